/*
 * Vibrates the device for a default 50 ms or for a caller-given duration; a null Context does
 * nothing.
 */
package com.normedex.sdk.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {

	/**
	 * 时长
	 */
	private static final long SHORT_TIME = 50;

	public static void vibrate(Context context) {
		vibrate(context, SHORT_TIME);
	}

	/**
	 * 初始化 震动时长
	 */
	public static void vibrate(Context context, long milliseconds) {
		if (context == null)
			return;
		// Any exception from looking up or running the vibrator is printed and swallowed, so
		// callers never see it.
		try {
			Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			vib.vibrate(milliseconds);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
