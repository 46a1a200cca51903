/*
 * Public popup contract: queue a text message or a label, or read a key's text-message count.
 */
package com.lorrinor.msgPopUp;

public interface IMsgPopService {
	public void showUpMessage(String myKey, String msgDesc, String backClassName);
	public void showUpLabel(LabelEntryConfig config);
	public int getMessageCount(String myKey);
}
