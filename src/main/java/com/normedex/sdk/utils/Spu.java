package com.normedex.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * SharedPreferences 工具：标志位以 "suc" 表示开启
 */
public class Spu {
    public static final String SP_NAME = "xmta_spu";
    public static final String SUC = "suc";
    public static final String NO = "no";

    public enum VSpu {
        agreement, debug, ads, close_push_ad
    }

    private final SharedPreferences sp;

    public Spu(Context context, String prefsName) {
        sp = (context != null ? context : Utils.getApp()).getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public String loadStringSharedPreference(String key) {
        return sp.getString(key, null);
    }

    public void saveSharedPreferences(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public static void saveV(Context context, String key, String value) {
        new Spu(context, SP_NAME).saveSharedPreferences(key, value);
    }

    public static void saveV(Context context, String key) {
        saveV(context, key, SUC);
    }

    public static String loadV(Context context, String key) {
        try {
            return new Spu(context, SP_NAME).loadStringSharedPreference(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isSucV(String value) {
        return SUC.equals(value);
    }

    public static boolean isFailV(String value) {
        return NO.equals(value);
    }

    public static boolean isSucK(String key) {
        return isSucV(loadV(null, key));
    }
}
