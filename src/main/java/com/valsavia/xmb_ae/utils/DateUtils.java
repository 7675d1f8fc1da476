package com.valsavia.xmb_ae.utils;

import java.util.Locale;

/**
 * 时长显示：时:分:秒
 */
public class DateUtils {

    /**
     * 微秒时长，如 5000000 为 "00:00:05"
     */
    public static String formatTime_billisecond(long us) {
        return formatTime_millisecond(us / 1000);
    }

    /**
     * 毫秒时长，如 65000 为 "00:01:05"
     */
    public static String formatTime_millisecond(long ms) {
        long s = Math.max(ms, 0) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
