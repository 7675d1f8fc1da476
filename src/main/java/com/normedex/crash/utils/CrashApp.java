/*
 * Sets up the application by storing the app context, running the third-party initialisers,
 * configuring logging from the debug flag, installing the crash handler and creating the
 * executors. It also exposes static helpers that post work to the main, network or disk executor.
 * init runs from onCreate but can also be called directly with another Application.
 */
package com.normedex.crash.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.android.core.XSEUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.normedex.vvv.utils.Mta2Um;

public class CrashApp extends Application
{
    private static AppExecutors appExecutors;
    public static Context CONTEXT;
    private static final String TAG = CrashApp.class.getSimpleName();

    @Override
    public void onCreate()
    {
        super.onCreate();
        init(this);
    }

    public static void init(Application app)
    {
        CONTEXT = app;
        XSEUtils.init(app);
        closeFileUriExposure();
        Utils.init(app);
        initDebugLog(app);
        CustomOnCrash.install(app);
        // The thread helpers below also create the executors when they are missing, so they work
        // even if init has not run.
        appExecutors = new AppExecutors();
        Mta2Um.preinit(app);
    }

    /**
     * Derives the log tag prefix through StringUtils.getValue from the two app id switches, with
     * TAG passed as the second value, and then reads the debug flag from the context.
     */
    public static void initDebugLog(Context context)
    {
        String appId = StringUtils.getValue(AdSwitchUtils.Vs.xmb_app_id.value, AdSwitchUtils.Vs.app_id.value);
        String debugPrefix = StringUtils.getValue(appId, TAG);
        initDebugLog(context, debugPrefix);
    }

    public static void initDebugLog(Context context, String debugPrefix)
    {
        boolean isDebug = BaseUtils.getIsDebug(context);
        initDebugLog(debugPrefix, isDebug);
    }

    /**
     * One flag drives all three outputs: in a debug build, logs go to console and file under the
     * prefix; otherwise logging is switched off.
     */
    public static void initDebugLog(String debugPrefix, boolean isDebug)
    {
        LogUtils.Config config = LogUtils.getConfig();
        config.setGlobalTag(debugPrefix);
        config.setLogSwitch(isDebug);
        config.setConsoleSwitch(isDebug);
        config.setLog2FileSwitch(isDebug);
    }

    /**
     * Applies a VM policy built with no detection rules; any exception is printed and swallowed,
     * so init continues.
     */
    public static void closeFileUriExposure()
    {
        try
        {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                // SDK 18 及以上
                builder.detectFileUriExposure();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 主线程
     */
    public static void mainThread(Runnable runnable)
    {
        if (appExecutors == null)
        {
            appExecutors = new AppExecutors();
        }
        appExecutors.mainThread().execute(runnable);
    }

    /**
     * 网络请求线程池
     *
     */
    public static void networkThread(Runnable runnable)
    {
        if (appExecutors == null)
        {
            appExecutors = new AppExecutors();
        }
        appExecutors.networkIO().execute(runnable);
    }


    /**
     * 磁盘操作线程池
     *
     */
    public static void diskThread(Runnable runnable)
    {
        if (appExecutors == null)
        {
            appExecutors = new AppExecutors();
        }
        appExecutors.diskIO().execute(runnable);
    }
}
