/*
 * Implements the popup service by handing each request to a background thread: showUpMessage and
 * showUpLabel wrap the input in a MsgEventMaker and push it onto a bounded last-in first-out
 * queue, and the thread pops events and posts them on the default EventBus. Construction starts
 * the thread and registers this object on EventBus; stopThisService undoes both by unregistering
 * and interrupting the thread. Per-key text counts live in a map guarded by its own lock.
 */
package com.lorrinor.msgPopUp;

import android.util.Log;

import com.framework.Environment;
import com.lorrinor.msgPopUp.EventType.Event_MsgToKj;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class MsgPopServiceImp implements IMsgPopService{

	private MsgDispatch back_thread = null;
	private final Map<String, Integer> messageCounts = new HashMap<String, Integer>();
	
	public MsgPopServiceImp(){
		super();
		this.initThisService();
	}
	
	private void initThisService(){
		this.back_thread = new MsgDispatch();
		this.back_thread.start();
		
		EventBus.getDefault().register(this);
	}
	
	public void stopThisService(){
		EventBus.getDefault().unregister(this);
		
		this.back_thread.stopRunning();
	}
	
    public void onEventMainThread(EventType.Event_Null event) {
        System.out.println(event);
    }
    
	/**
	 * How many text messages showUpMessage has taken under myKey, 0 for a key never used.
	 */
	public int getMessageCount(String myKey) {
		synchronized (messageCounts) {
			Integer count = messageCounts.get(myKey);
			return count == null ? 0 : count;
		}
	}

	/*
	 * 文本消息放入调度线程的队列，再由调度线程发送到EventBus
	 */
	public void showUpMessage(String myKey, String msgDesc, String backClassName) {
		Event_MsgToKj mr = new MsgEventMaker(myKey,msgDesc,backClassName);
		// Blocks the caller while the queue holds 20 events; the count is raised only after the
		// event is queued.
		back_thread.enqueue(mr);
		synchronized (messageCounts) {
			// getMessageCount re-enters the same monitor, which Java allows; a null key is counted
			// too, because HashMap accepts it.
			messageCounts.put(myKey, getMessageCount(myKey) + 1);
		}
	}

	/*
	 * 标签更新消息
	 */
	@Override
	public void showUpLabel(LabelEntryConfig config) {
		Event_MsgToKj mr = new MsgEventMaker(config);
		back_thread.enqueue(mr);
	}

	/*
	 * 后台消息调度线程，从队列中取消息发送到EventBus
	 */
	private class MsgDispatch extends Thread{
		private static final String TAG = "MsgDispatch-Thread";
		private ActiveQueue<Event_MsgToKj> _queue = null;
		
		public MsgDispatch(){
			super();
			_queue = new ActiveQueue<Event_MsgToKj>();
		}

		public void enqueue(Event_MsgToKj mr){
			_queue.enqueue(mr);
		}

		@Override
		public void run() {
			boolean running_flag = true;
			Environment appEnvironment = Environment.getInstance();
	        
	        if(appEnvironment.needDebug())
	            Log.d(TAG, "MsgDispatch-Thread begin running...");

			// An interrupt ends the loop: one arriving while blocked in dequeue makes it return null
			// with the interrupt kept, so sleep(10) then throws.
			while (running_flag) {
				Event_MsgToKj event = _queue.dequeue();

				try {
					// Runs after every dequeue, even one that returned null, and spaces posts at
					// least 10 ms apart.
					sleep(10);
				} catch (InterruptedException e) {
					running_flag = false;
					Log.e(TAG, "MsgDispatch-Thread is Stopped normally by Interrupt");
				}
				
				if (event != null)
					EventBus.getDefault().post(event);
			}

		}

		public void stopRunning() {
			this.interrupt();

		}
	}

	
}
