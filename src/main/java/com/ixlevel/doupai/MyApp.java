package com.ixlevel.doupai;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.vy.SplashUI;
import com.normedex.crash.utils.ActivityMonitor;
import com.normedex.crash.utils.CrashApp;

public class MyApp extends CrashApp {
    public static Context ctx;

    @Override
    public void onCreate() {
        super.onCreate();
        com.blankj.utilcode.util.BusPlugin.init();
        new com.android.vy.JlspBusUtil().onAppStart();
        ctx = this;
        // 回到前台超过间隔时间且开屏广告条件满足时，显示开屏
        ActivityMonitor.getInstance(this).addActivityMonitor(new ActivityMonitor.DefActivityMonitor() {
            @Override
            public void bootSplash(Application app, Activity activity) {
                SplashUI.start(activity, true);
            }
        });
    }
}
