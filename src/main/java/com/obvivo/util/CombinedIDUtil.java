/*
 * Static pass-through to ACacheUtils for the combined ID, the machine code, string key-value cache
 * entries and the cache path. Each method only forwards its arguments and returns ACacheUtils'
 * result unchanged.
 */
package com.obvivo.util;

import com.normedex.sdk.utils.ACacheUtils;

public class CombinedIDUtil {
    private static final String TAG = "CombinedIDUtil";

    public static String getCombinedID() {
        return ACacheUtils.getCombinedID();
    }

    public static String getCode() {
        return ACacheUtils.getCode();
    }

    public static void setCacheValue(String key, String value) {
        ACacheUtils.setCacheValue(key, value);
    }

    public static String getCacheValue(String key) {
        return ACacheUtils.getCacheValue(key);
    }

    public static String getCachePath() {
        return ACacheUtils.getCachePath();
    }

}
