package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for the GDT ad SDK (an ad service, not rebuilt): it never delivers an ad. */
public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
