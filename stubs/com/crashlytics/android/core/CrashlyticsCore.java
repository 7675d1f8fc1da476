/*
 * Stand-in for the Crashlytics crash-reporting kit (com.crashlytics.android.core.CrashlyticsCore),
 * not served by any registry this project reaches. A crash-reporting service is not rebuilt: what
 * would be sent is written to the log instead, and custom keys are kept in memory.
 */
package com.crashlytics.android.core;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.HashMap;
import java.util.Map;

public class CrashlyticsCore extends Kit<Void> {
    private final Map<String, String> keys = new HashMap<>();

    public void logException(Throwable throwable) {
        Log.w("CrashlyticsCore", "non-fatal: " + throwable);
    }

    public void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public void log(String msg) {
        Log.d("CrashlyticsCore", msg);
    }

    public void setString(String key, String value) {
        keys.put(key, value);
    }
}
