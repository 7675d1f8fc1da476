package com.torvino.utils;

import android.content.Context;

/**
 * Static JNI bindings; the "torvino" library is loaded the first time this class is used.
 */
public class TorvinoNativeLib {

    static {
        // Load the native library
        System.loadLibrary("torvino");
    }

    /**
     * Returns a status code, which AssetInstaller.install treats as success when it is 0.
     */
    public static native int extractLibs(
            Context context,
            String libPath,
            String destPath,
            String srcPath);

    public static native String getCpuTarget();

}
