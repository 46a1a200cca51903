/*
 * Drives SpeakUtil against the synthesizer and reads its lines under tag 语音合成: a normal phrase
 * logs a successful start, an empty string an error start, and after ttsDestroy no new success
 * appears.
 */
package com.lorrinor.msgPopUp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SpeakUtilTest {

	private static boolean logged(String start) {
		return ShadowLog.getLogsForTag("语音合成").stream().anyMatch(log -> log.msg.startsWith(start));
	}

	@Test
	public void speakStartsAndEmptyTextOrReleasedEngineIsAnError() {
		SpeakUtil speakUtil = new SpeakUtil(RuntimeEnvironment.getApplication());
		speakUtil.speak("你好");
		assertTrue(logged("start speak success."));

		speakUtil.speak("");
		assertTrue(logged("start speak error : "));

		// Clearing first means the last assertFalse sees only the speak made after ttsDestroy.
		ShadowLog.clear();
		speakUtil.ttsDestroy();
		speakUtil.speak("再见");
		assertFalse(logged("start speak success."));
	}
}
