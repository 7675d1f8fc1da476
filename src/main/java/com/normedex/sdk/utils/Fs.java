package com.normedex.sdk.utils;

/**
 * 按类名查找或创建类
 */
public class Fs {

    public static boolean findMyClass(String className) {
        if (StringUtils.isNullStr(className)) {
            return false;
        }
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static Object getObjectByClassName(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Throwable e) {
            return null;
        }
    }
}
