package com.ixlevel.util;

import java.util.Locale;

public class TimeUtil {

    //毫秒 -> 00:00
    public static String getTimeStrByMillis(int millis) {
        int totalSeconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    //微秒 -> 00:00.0
    public static String generateTime(long micros) {
        long tenths = micros / 100000;
        long totalSeconds = tenths / 10;
        return String.format(Locale.getDefault(), "%02d:%02d.%d", totalSeconds / 60, totalSeconds % 60, tenths % 10);
    }
}
