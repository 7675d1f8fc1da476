package com.normedex.sdk.nb.utils;

import com.google.gson.Gson;
import com.normedex.sdk.utils.ACacheUtils;

import java.lang.reflect.Type;

/**
 * 应用文件缓存中的对象：缓存的可能是对象本身，也可能是它的 JSON
 */
public class NbDataUtils {

    public static <T> T getMyAppFileCacheObject(String key, Class<T> cls) {
        return getMyType(ACacheUtils.getAppFileCacheObject(key), cls);
    }

    public static Object getMyAppFileCacheObject(String key, Type type) {
        Object obj = ACacheUtils.getAppFileCacheObject(key);
        if (obj instanceof String) {
            try {
                return new Gson().fromJson((String) obj, type);
            } catch (Exception e) {
                return null;
            }
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getMyType(Object obj, Class<T> cls) {
        if (obj == null) {
            return null;
        }
        if (cls.isInstance(obj)) {
            return (T) obj;
        }
        try {
            return new Gson().fromJson(obj instanceof String ? (String) obj : new Gson().toJson(obj), cls);
        } catch (Exception e) {
            return null;
        }
    }
}
