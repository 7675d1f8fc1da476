package com.umeng.umcrash;

import android.util.Log;

/**
 * Stand-in for the Umeng crash SDK (a service, not rebuilt): the custom log goes to logcat.
 */
public class UMCrash {
    public static void generateCustomLog(String log, String type) {
        Log.e("UMCrash", type + ": " + log);
    }
}
