/*
 * Uses each test instance as an EventBus subscriber: Event_MsgToKj events land in a blocking
 * queue, and next waits up to five seconds for one, since delivery may come on another thread. The
 * tests cover the singleton, the fields of text and label events, per-key message counts, and the
 * printout for Event_Null.
 */
package com.lorrinor.msgPopUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MsgPopServiceTest {
	/**
	 * A concurrent queue because onEvent may run on a thread other than the test's.
	 */
	private final BlockingQueue<EventType.Event_MsgToKj> received = new LinkedBlockingQueue<EventType.Event_MsgToKj>();
	private IMsgPopService service;

	/**
	 * EventBus finds this handler by the onEvent name and its parameter type; register needs at
	 * least one such method on the class.
	 */
	public void onEvent(EventType.Event_MsgToKj event) {
		received.add(event);
	}

	@Before
	public void subscribe() {
		service = MsgPopServiceProxy.getInstance();
		EventBus.getDefault().register(this);
	}

	@After
	public void unsubscribe() {
		// Unregistering after each test keeps earlier test instances from collecting events posted
		// by later ones.
		EventBus.getDefault().unregister(this);
	}

	private EventType.Event_MsgToKj next() throws InterruptedException {
		EventType.Event_MsgToKj event = received.poll(5, TimeUnit.SECONDS);
		// poll gives null when the five seconds pass, so the test fails here instead of continuing
		// with null.
		assertTrue("no event reached the subscriber", event != null);
		return event;
	}

	@Test
	public void getInstanceGivesTheSameService() {
		assertSame(service, MsgPopServiceProxy.getInstance());
	}

	@Test
	public void textMessageReachesSubscribers() throws Exception {
		service.showUpMessage("k1", "hello", "com.app.Back");
		EventType.Event_MsgToKj event = next();
		assertEquals(EventType.TextMsg, event.getMsgDspType());
		assertEquals("k1", event.getHashKey());
		assertEquals("hello", event.getMsgDesc());
		assertEquals("com.app.Back", event.getCallBack());
		assertNull(event.getMsgBeanObject());
	}

	@Test
	public void labelReachesSubscribersWithBuilderValuesAndDefaults() throws Exception {
		LabelEntryConfig config = new LabelEntryConfig.Builder().setmMsgContent("fire").build();
		service.showUpLabel(config);
		EventType.Event_MsgToKj event = next();
		assertEquals(EventType.LabelMsg, event.getMsgDspType());
		assertSame(config, event.getMsgBeanObject());
		assertEquals("fire", config.getmMsgContent());
		// Fields not set on the Builder show its defaults: label name 警报, 500 animation, 60000
		// hold, clickable and notifying when the screen is locked.
		assertEquals("警报", config.getmLabelName());
		assertEquals(500, config.getAniDuration());
		assertEquals(60000, config.getmHoldDuration());
		assertTrue(config.isClickable() && config.ifNotifyWhenScreenLocked());
	}

	@Test
	public void messageCountIsKeptPerKey() throws Exception {
		// Keys no other test uses, since the service is one shared instance across tests.
		service.showUpMessage("count-a", "1", null);
		service.showUpMessage("count-a", "2", null);
		service.showUpMessage("count-b", "3", null);
		assertEquals(2, service.getMessageCount("count-a"));
		assertEquals(1, service.getMessageCount("count-b"));
		assertEquals(0, service.getMessageCount("count-unused"));
		// Waits for all three posted events, which also checks that each call produced one.
		for (int i = 0; i < 3; i++)
			next();
	}

	@Test
	public void nullEventPrintsDoNothing() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Redirects System.out so the handler's printout for Event_Null can be read back; the
		// finally restores it even if post throws.
		System.setOut(new PrintStream(printed, true));
		try {
			EventBus.getDefault().post(new EventType.Event_Null());
		} finally {
			System.setOut(out);
		}
		// The output is read right after post returns, so this relies on the Event_Null handler
		// running during post.
		assertTrue(printed.toString().contains("Do Nothing..."));
	}
}
