/*
 * Static helpers that write info-level messages to the Android log under a caller's tag, turning
 * int, float and double values into decimal strings first.
 */
package com.nordano.lib.utils;

import android.util.Log;

/**
 * Info messages to the Android log under a tag.
 */
public class DebugLog {
	protected DebugLog() {
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void i(String tag, int msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void i(String tag, float msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void i(String tag, double msg) {
		Log.i(tag, String.valueOf(msg));
	}
}
