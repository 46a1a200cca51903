/*
 * Accessors for a popup event's key, text, callback, kind and config.
 */
package com.lorrinor.msgPopUp;

interface MsgRequestCallBack{

	public String getHashKey();
	public String getCallBack();
	public String getMsgDesc();
	public int getMsgDspType();
	public Object getMsgBeanObject(); 
}
