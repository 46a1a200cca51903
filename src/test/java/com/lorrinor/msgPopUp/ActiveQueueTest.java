/*
 * Exercises ActiveQueue under Robolectric: it hands out the newest element first, makes enqueue
 * wait once twenty elements are held, returns null from a dequeue interrupted while waiting, and
 * writes enqueue and dequeue lines under tag ActiveQueue only when the Environment tag allows
 * DEBUG.
 */
package com.lorrinor.msgPopUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import android.util.Log;

@RunWith(RobolectricTestRunner.class)
public class ActiveQueueTest {

	@Test
	public void newestIsHandedOutFirst() {
		ActiveQueue<String> queue = new ActiveQueue<String>();
		queue.enqueue("old");
		queue.enqueue("new");
		assertEquals("new", queue.dequeue());
		assertEquals("old", queue.dequeue());
	}

	@Test
	public void enqueueWaitsOnceTwentyAreHeldUntilADequeue() throws Exception {
		final ActiveQueue<Integer> queue = new ActiveQueue<Integer>();
		for (int i = 0; i < 20; i++)
			queue.enqueue(i);
		Thread producer = new Thread() {
			public void run() {
				queue.enqueue(20);
			}
		};
		producer.start();
		// The 300 ms join gives the producer time to block; if it is still alive afterwards, the
		// twenty-first enqueue waited.
		producer.join(300);
		assertTrue("enqueue did not wait on a full queue", producer.isAlive());

		// 19 is the last of 0..19 enqueued, so newest-first order yields it, and taking it frees
		// the slot the producer's enqueue of 20 is waiting for.
		assertEquals(Integer.valueOf(19), queue.dequeue());
		producer.join(5000);
		assertFalse(producer.isAlive());
		assertEquals(Integer.valueOf(20), queue.dequeue());
	}

	@Test
	public void interruptEndsAWaitingDequeueWithNull() throws Exception {
		final ActiveQueue<String> queue = new ActiveQueue<String>();
		// Starts non-null so assertNull proves dequeue returned null rather than the thread never
		// writing.
		final Object[] result = { "unset" };
		Thread consumer = new Thread() {
			public void run() {
				result[0] = queue.dequeue();
			}
		};
		consumer.start();
		// The pause lets the consumer reach its wait on the empty queue before the interrupt.
		Thread.sleep(100);
		consumer.interrupt();
		consumer.join(5000);
		assertFalse(consumer.isAlive());
		assertNull(result[0]);
	}

	@Test
	public void debugLinesAreLoggedOnlyWhenDebugIsOn() {
		ActiveQueue<String> queue = new ActiveQueue<String>();
		queue.enqueue("quiet");
		queue.dequeue();
		// With no loggable level set for Environment, the first enqueue and dequeue write nothing.
		assertTrue(ShadowLog.getLogsForTag("ActiveQueue").isEmpty());

		// Enables DEBUG for the Environment tag, which Environment.needDebug checks, not for
		// ActiveQueue's own tag.
		ShadowLog.setLoggable("Environment", Log.DEBUG);
		queue.enqueue("loud");
		queue.dequeue();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ActiveQueue");
		assertEquals("message enqueue.", logs.get(0).msg);
		assertEquals("message dequeue.", logs.get(1).msg);
	}
}
