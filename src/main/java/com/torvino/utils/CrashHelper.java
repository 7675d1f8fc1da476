/*
 * Sends exceptions, log lines and custom keys to the Crashlytics core kit when Fabric has one, and
 * otherwise writes them to logcat at debug level under one tag. Each method looks up the kit on
 * every call, so calls made before Fabric starts fall back to logcat and later calls reach the
 * kit.
 */
package com.torvino.utils;

import android.util.Log;

public class CrashHelper {

    public static void logException(Throwable throwable) {
        com.crashlytics.android.core.CrashlyticsCore kit = io.fabric.sdk.android.Fabric.getKit(com.crashlytics.android.core.CrashlyticsCore.class);
        if ( kit != null) {
            kit.logException(throwable);
        } else {
            Log.d("Torvino.CrashHelper", throwable.toString());
        }
    }

    /**
     * The level reaches only the kit. The logcat fallback always logs at debug and puts the tag
     * into the message text.
     */
    public static void logWithLevel(int level, String tag, String message) {
        com.crashlytics.android.core.CrashlyticsCore kit = io.fabric.sdk.android.Fabric.getKit(com.crashlytics.android.core.CrashlyticsCore.class);
        if ( kit != null) {
            kit.log(level, tag, message);
        } else {
            Log.d("Torvino.CrashHelper", tag + ": " + message);
        }
    }

    public static void logMessage(String message) {
        com.crashlytics.android.core.CrashlyticsCore kit = io.fabric.sdk.android.Fabric.getKit(com.crashlytics.android.core.CrashlyticsCore.class);
        if ( kit != null) {
            kit.log(message);
        } else {
            Log.d("Torvino.CrashHelper", message);
        }
    }

    /**
     * Without the kit the key is dropped, with no logcat fallback.
     */
    public static void setCustomKey(String key, String value) {
        com.crashlytics.android.core.CrashlyticsCore kit = io.fabric.sdk.android.Fabric.getKit(com.crashlytics.android.core.CrashlyticsCore.class);
        if ( kit != null) {
            kit.setString(key, value);
        }
    }
}
