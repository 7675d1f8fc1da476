/*
 * Static helpers turn durations and byte counts into short display strings, truncate doubles, and
 * flag certain older device models and Pro package names. The adapters in this package call
 * formatTime and formatSize for each list or grid row. isLegacyDevice computes its answer once and
 * keeps it in a static field for later calls.
 */
package com.torvino.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class FormatUtils {

    /**
     * -1 means not yet checked, 1 means legacy, 0 means not legacy.
     */
    private static int deviceCheckResult = -1;

    /**
     * Example: 3723456 ms gives h=01, m=02, s=03 and tenths 4, so "01:02:03.4" with millis and
     * "01:02:03" without. Hours are dropped when zero and are not wrapped at 24.
     */
    public static String formatTime(long millis, boolean formatWithMillis) {
        StringBuilder sb = new StringBuilder();
        String pattern = "%%0%dd";
        int digits = 2;
        // Builds the format "%02d", so each field is zero-padded to two digits.
        pattern = String.format(Locale.ENGLISH, pattern, digits);

        long ms = millis % 1000;
        // tenths of a second
        ms = ms / 100;
        millis /= 1000;
        long s = millis % 60;
        String sfmt = String.format(Locale.ENGLISH, pattern, s);
        millis /= 60;
        String m = String.format(Locale.ENGLISH, pattern, millis % 60);
        millis /= 60;
        String h = String.format(Locale.ENGLISH, pattern, millis);

        if (!h.equals("00")) {
            sb.append(h);
            sb.append(":");
        }
        sb.append(m);
        sb.append(":");
        sb.append(sfmt);
        if (formatWithMillis) {
            sb.append(".");
            sb.append(ms);
        }

        return sb.toString();
    }

    public static String formatTime(long millis) {
        return formatTime(millis, false);
    }

    public static String formatSize(long bytes) {

        String size;

        int partDenom;
        String unit;

        //choose dimension
        if (bytes > 1024 * 1024 * 1024) {
            partDenom = 1024 * 1024 * 1024;
            unit = "gb";
        }
        else if (bytes > 1024 * 1024) {
            partDenom = 1024 * 1024;
            unit = "mb";
        }
        else {
            partDenom = 1024;
            unit = "kb";
        }

        long part = (bytes / partDenom);
        // Values below 10 units keep one truncated decimal. For 5,500,000 bytes the whole part is
        // 5 mb, so 55,000,000/1,048,576 = 52 gives "5.2 mb". For 500 bytes the result is "0.4 kb".
        if (part >= 10)
            //only integer part
            size = (int) part + " " + unit;
        else {
            //integer and decimal part with correct decimal point
            part = (bytes * 10L) / partDenom; //avoid using floats
            size = ((int) part / 10f) + " " + unit;
        }

        return size;
    }

    public static double truncate(double value, int decimals) {
        double divide = Math.pow(10, decimals);
        // Drops extra digits toward zero instead of rounding: truncate(3.149, 2) gives 3.14.
        return ((int) (value * divide)) / divide;
    }

    public static boolean isLegacyDevice() {
        if (deviceCheckResult == -1) {
            if (Build.MODEL.contains("Desire HD") || Build.MODEL.contains("Desire Z") || Build.MODEL.contains("Vision") || Build.DEVICE.equalsIgnoreCase("ace") || Build.DEVICE.equalsIgnoreCase("vision") || Build.DEVICE.equalsIgnoreCase("mecha") || Build.MODEL.equalsIgnoreCase("DROIDX") || Build.MODEL.equalsIgnoreCase("MotoroiX") || Build.MODEL.equalsIgnoreCase("HTC G2") || Build.MODEL.equalsIgnoreCase("HTC ThunderBolt") || Build.MODEL.equalsIgnoreCase("ADR6400L") || Build.MODEL.equalsIgnoreCase("T-Mobile G2") || Build.MODEL.equalsIgnoreCase("Triumph"))
                deviceCheckResult = 1;
            else
                deviceCheckResult = 0;
        }

        return (deviceCheckResult != 0);
    }

    public static boolean isProBuild(Context context) {
        return context.getPackageName().contains("Pro");
    }
}
