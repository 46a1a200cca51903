/*
 * Defines the text and label message kind codes, the abstract event base posted on EventBus, and a
 * no-op event.
 */
package com.lorrinor.msgPopUp;

public class EventType {

	/*
	 * 消息提醒类别：
	 * 1:文本消息
	 * 2:标签消息
	 */
	public static final int TextMsg = 1;
	public static final int LabelMsg = 2;
	

	public abstract static class Event_MsgToKj implements MsgRequestCallBack {

	}

	public static class Event_Null {
		String Desc = "Do Nothing...";

		public String toString() {
			return Desc;
		}
	}

}
