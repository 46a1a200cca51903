/*
 * Checks that stopMsgPopService undoes what getInstance starts. It finds the dispatch thread by
 * its class simple name MsgDispatch, stops the service, then expects the thread to end, a "Stopped
 * normally" line under tag MsgDispatch-Thread, and no EventBus subscriber left for Event_Null.
 */
package com.lorrinor.msgPopUp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MsgPopServiceStopTest {

	@Test
	public void stopUnregistersAndEndsTheDispatchThread() throws Exception {
		// Called only so the dispatch thread is running; if no MsgDispatch thread is found,
		// dispatch stays null.
		MsgPopServiceProxy.getInstance();
		Thread dispatch = null;
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getClass().getSimpleName().equals("MsgDispatch"))
				dispatch = thread;

		assertTrue(MsgPopServiceProxy.stopMsgPopService());
		dispatch.join(5000);
		assertFalse(dispatch.isAlive());
		assertTrue(ShadowLog.getLogsForTag("MsgDispatch-Thread").stream()
				.anyMatch(log -> log.msg.contains("Stopped normally")));
		assertFalse(EventBus.getDefault().hasSubscriberForEvent(EventType.Event_Null.class));
	}
}
