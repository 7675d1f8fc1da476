package com.normedex.sdk.utils;

import android.os.Environment;

public class FunUtils {

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String concatString(String sep, String... strs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strs.length; i++) {
            if (i > 0) {
                sb.append(sep);
            }
            sb.append(strs[i]);
        }
        return sb.toString();
    }
}
