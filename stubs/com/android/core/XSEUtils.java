package com.android.core;

import android.app.Application;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the SDK's string and data coder.
 * decode() is where the code hides its own strings: this stand-in decodes none of them and gives
 * an empty string. mtaEncode/mtaDecode (stored passwords) and dataEncode/dataDecode (the data
 * parameter of server requests and answers) are a reversible URL-safe Base64 of UTF-8 text, the
 * same coding the local server in stubs/ speaks.
 */
public class XSEUtils {
    protected static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static String decode(String hidden) {
        return "";
    }

    public static String mtaEncode(String text) {
        return dataEncode(text);
    }

    public static String mtaDecode(String text) {
        return dataDecode(text);
    }

    public static String dataEncode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String dataDecode(String data) {
        if (data == null) {
            return null;
        }
        try {
            return new String(Base64.decode(data.trim(), Base64.URL_SAFE), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
