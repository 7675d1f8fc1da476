package com.normedex.sdk.utils;

import android.content.Context;

/**
 * 通过 "R.type.name" 或资源ID 取资源；资源不存在时返回 null 或 0
 */
public class Gid {

    public static int getID(Context context, String rName) {
        try {
            String[] parts = rName.split("\\.");
            if (parts.length == 3) {
                return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getS(Context context, Object res) {
        try {
            if (res instanceof Integer) {
                return (Integer) res > 0 ? context.getString((Integer) res) : null;
            } else if (res instanceof String) {
                int id = getID(context, (String) res);
                return id > 0 ? context.getString(id) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object getValue(Context context, String rName) {
        int id = getID(context, rName);
        if (id <= 0) {
            return null;
        }
        try {
            String type = context.getResources().getResourceTypeName(id);
            if ("array".equals(type)) {
                return context.getResources().getStringArray(id);
            }
            return context.getResources().getText(id).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
