/*
 * Speaks text aloud with the iFlytek speech synthesizer created in the constructor. Each speak
 * call first reapplies fixed engine, voice, speed, pitch and volume parameters, then starts
 * synthesis with a listener that writes buffering and playback progress, or the completion result,
 * into one reused Toast. ttsDestroy stops and releases the synthesizer.
 */
package com.lorrinor.msgPopUp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class SpeakUtil {
	private static String TAG = "语音合成";
	// 语音合成对象
	private SpeechSynthesizer mTts;
	private Toast mToast;
	/**
	 * Last percentages reported by the two listener callbacks; each callback prints both values,
	 * so the Toast text shows the latest of each.
	 */
	private int mPercentForBuffering = 0;
	private int mPercentForPlaying = 0;

	@SuppressLint("ShowToast")
	public SpeakUtil(Context context) {
		// 初始化合成对象
		mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
		mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}

	public void speak(String content) {
		setParam();
		// A nonzero code is only logged, so callers cannot tell whether speaking started.
		int code = mTts.startSpeaking(content, mTtsListener);

		if (code != 0) {
			Log.e(TAG, "start speak error : " + code);
		} else {
			Log.d(TAG, "start speak success.");
		}
	}

	/**
	 * 提示显示（只更新文字，不弹出）
	 * 
	 * @param str
	 */
	private void showTip(final String str) {
		mToast.setText(str);
	}

	/**
	 * 初始化监听器。
	 */
	private InitListener mTtsInitListener = new InitListener() {
		@Override
		public void onInit(int code) {
			Log.d(TAG, "InitListener init() code = " + code);
			// A nonzero init code only goes into the Toast text; speak does not check it before
			// calling startSpeaking.
			if (code != 0) {
				showTip("初始化失败,错误码：" + code);
			}
		}
	};

	/**
	 * 参数设置
	 */
	private void setParam() {
		// 引擎类型：本地
		mTts.setParameter("engine_type", "local");
		// 设置发音人
		mTts.setParameter("voice_name", "xiaoyan");

		// 设置合成语速
		mTts.setParameter("speed", "50");
		// 设置合成音调
		mTts.setParameter("pitch", "50");
		// 设置合成音量
		mTts.setParameter("volume", "80");
	}

	public void ttsDestroy() {
		mTts.stopSpeaking();
		mTts.destroy();
	}

	/**
	 * 合成回调监听。
	 */
	private SynthesizerListener mTtsListener = new SynthesizerListener() {
		@Override
		public void onSpeakBegin() {
		}

		@Override
		public void onSpeakPaused() {
		}

		@Override
		public void onSpeakResumed() {
		}

		@Override
		public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
			// 合成进度提示
			mPercentForBuffering = percent;
			// e.g. buffering reported at 40 while playback is at 10 gives the text with 40 first
			// and 10 second.
			String text = "缓冲进度为" + mPercentForBuffering + "," + "播放进度为" + mPercentForPlaying;
			showTip(text);
		}

		@Override
		public void onSpeakProgress(int percent, int beginPos, int endPos) {
			// 播放进度提示
			mPercentForPlaying = percent;
			String text = "缓冲进度为" + mPercentForBuffering + "," + "播放进度为" + mPercentForPlaying;
			showTip(text);
		}

		@Override
		public void onCompleted(SpeechError error) {
			if (error == null) {
				showTip("播放完成");
			} else if (error != null) {
				showTip(error.getPlainDescription(true));
			}
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
		}
	};
}
