package com.ixlevel.doupai;

import android.content.Context;

import com.normedex.crash.utils.CrashApp;

public class MyApp extends CrashApp {
    public static Context ctx;

    @Override
    public void onCreate() {
        super.onCreate();
        com.blankj.utilcode.util.BusPlugin.init();
        new com.android.vy.JlspBusUtil().onAppStart();
        ctx = this;
    }
}
