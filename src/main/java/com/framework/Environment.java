/*
 * Holds one shared Environment whose needDebug reports whether Android logging allows DEBUG for
 * the tag "Environment"; callers check it before writing debug lines.
 */
package com.framework;

import android.util.Log;

/*
 * 应用运行环境：是否输出调试日志
 */
public class Environment {
	private static final String TAG = "Environment";
	private static final Environment instance = new Environment();

	private Environment() {
	}

	public static Environment getInstance() {
		return instance;
	}

	/**
	 * Debug logging is on when Log.isLoggable allows DEBUG for this class's tag.
	 */
	public boolean needDebug() {
		return Log.isLoggable(TAG, Log.DEBUG);
	}
}
