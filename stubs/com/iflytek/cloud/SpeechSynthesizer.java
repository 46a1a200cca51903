/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves.
 * Only what SpeakUtil uses; see README.md. It makes no sound: it prints the text with its
 * voice_name and drives the listener as the text is spoken.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
	/** Returned by startSpeaking when there is nothing to speak or the synthesizer is released. */
	public static final int ERROR_INVALID_TEXT = 20001;

	private final Map<String, String> params = new HashMap<String, String>();
	private boolean destroyed = false;

	private SpeechSynthesizer() {
	}

	public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
		SpeechSynthesizer synthesizer = new SpeechSynthesizer();
		listener.onInit(0);
		return synthesizer;
	}

	public void setParameter(String key, String value) {
		params.put(key, value);
	}

	public int startSpeaking(String text, SynthesizerListener listener) {
		if (destroyed || text == null || text.isEmpty())
			return ERROR_INVALID_TEXT;
		System.out.println("[" + params.get("voice_name") + "] " + text);
		// Every listener callback runs on the caller's thread before startSpeaking returns, unlike
		// the real SDK, which speaks asynchronously and reports progress afterwards.
		listener.onSpeakBegin();
		int length = text.length();
		for (int done = 1; done <= length; done++) {
			int percent = done * 100 / length;
			listener.onBufferProgress(percent, 0, done, null);
			listener.onSpeakProgress(percent, 0, done);
		}
		listener.onCompleted(null);
		return 0;
	}

	/** Speaking ends within startSpeaking, so nothing is left playing to stop. */
	public void stopSpeaking() {
	}

	public void destroy() {
		params.clear();
		destroyed = true;
	}
}
