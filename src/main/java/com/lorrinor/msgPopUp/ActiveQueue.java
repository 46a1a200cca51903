package com.lorrinor.msgPopUp;

import android.util.Log;

import com.framework.Environment;

import java.util.Stack;

/*
 * 缓存T类型对象的阻塞队列（后进先出）
 */
class ActiveQueue<T> {

	/**
	 * The queue is last-in first-out, so the newest message is handed out first. enqueue blocks
	 * once QUEUE_SIZE items are held. An interrupt ends a wait in dequeue, which then returns null.
	 */
	private static final String TAG = "ActiveQueue";
	private Environment mEnvironment;

	private Stack<T> _queue = new Stack<T>();

	private static final int QUEUE_SIZE = 20;

	public ActiveQueue() {

	}

	public synchronized void enqueue(T mr) {
		while (_queue.size() >= QUEUE_SIZE) {
			try {
				// An interrupt here is caught and the loop waits again, so interrupting a blocked
				// caller does not end the wait.
				wait();
			} catch (InterruptedException e) {
				System.out.println("waiting stopped normally...");
			}
		}

		_queue.push(mr);
		// Wakes a consumer blocked in dequeue on an empty queue.
		notifyAll();

		mEnvironment = Environment.getInstance();
		if (mEnvironment.needDebug())
			Log.d(TAG, "message enqueue.");
	}

	public synchronized T dequeue() {
		while (_queue.empty()) {
			try {
				wait();
			} catch (InterruptedException e) {
				System.out.println("waiting stopped normally...");
				Thread.currentThread().interrupt();
				return null;
			}
		}

		T mr = _queue.pop();
		// Wakes producers blocked on a full queue.
		notifyAll();

		mEnvironment = Environment.getInstance();
		if (mEnvironment.needDebug())
			Log.d(TAG, "message dequeue.");
		return mr;
	}
}
