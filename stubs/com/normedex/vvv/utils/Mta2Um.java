package com.normedex.vvv.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the SDK's wrapper of the Umeng analytics service (a service, not rebuilt): page,
 * event and error reports go to logcat.
 */
public class Mta2Um {
    private static final String TAG = "Mta2Um";

    public static void preinit(Application app) {
    }

    public static void init(Context context) {
        Mtas.IIB.Um.flag = true;
    }

    public static void onResume(Activity act) {
    }

    public static void onPause(Activity act) {
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void reportError(Context context, String error) {
        Log.e(TAG, error);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    public static void onKillProcess(Context context) {
    }
}
