/*
 * Wraps one popup request as the event object that is queued and posted on EventBus; the text
 * constructor fills the key, description and callback class, while the label constructor fills
 * only the config, leaving those getters null.
 */
package com.lorrinor.msgPopUp;

import static com.lorrinor.msgPopUp.EventType.LabelMsg;
import static com.lorrinor.msgPopUp.EventType.TextMsg;

import com.lorrinor.msgPopUp.EventType.Event_MsgToKj;

class MsgEventMaker extends Event_MsgToKj {
		private String keyString = null;
		private String className = null;
		private String msgDesc = null;
		private int msgType = TextMsg;

		private Object mMsgBeanObject = null;

		MsgEventMaker(String keyString, String msgDesc, String className) {
			this.keyString = keyString;
			this.className = className;
			this.msgDesc = msgDesc;
			this.msgType = TextMsg;
		}

		/**
		 * Key, description and callback stay null here; getMsgDspType returns LabelMsg to mark
		 * that the config is in getMsgBeanObject.
		 */
		MsgEventMaker (LabelEntryConfig labelConfig) {
			this.msgType = LabelMsg;
			mMsgBeanObject = labelConfig;
		}

		public String getHashKey() {
			return keyString;
		}

		public String getCallBack() {
			return className;
		}

		public String getMsgDesc() {
			return msgDesc;
		}

		public int getMsgDspType() {
			return this.msgType;
		}

		public Object getMsgBeanObject() {
			return mMsgBeanObject;
	}
}
