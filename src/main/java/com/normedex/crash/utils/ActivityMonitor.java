/*
 * Tracks when the whole app moves between foreground and background by counting started activities
 * through an Application lifecycle callback, and forwards every lifecycle event to a single
 * IActivityMonitor listener. The singleton holds the Application, the listener, the
 * started-activity count, the time the app last went to background and the gap in seconds that
 * must pass before a return shows the splash. getInstance must first be called with a non-null
 * Application, or addActivityMonitor returns without registering anything. On each resume the gap
 * is reloaded from a remote switch, and on each return to foreground bootSplash fires when the app
 * was away longer than that gap.
 */
package com.normedex.crash.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;

/**
 * 监听器，监听每个界面的生命周期
 */
public class ActivityMonitor
{
    protected static ActivityMonitor activityMonitor;

    /**
     * Only the first call stores the Application; later calls return the existing instance and
     * ignore their argument, so a first call with null leaves mApp null.
     */
    public static ActivityMonitor getInstance(Application app)
    {
        if (activityMonitor == null)
        {
            activityMonitor = new ActivityMonitor();
            mApp = app;
        }
        return activityMonitor;
    }

    /**
     * Receives the raw lifecycle events plus three app-level events derived from the started
     * count: bootSplash when the app returns after more than the gap, backApp on every return to
     * foreground, and leaveApp when the last started activity stops.
     */
    public interface IActivityMonitor
    {
        void onActivityCreated(Activity activity, Bundle savedInstanceState);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivitySaveInstanceState(Activity activity, Bundle bundle);

        void onActivityDestroyed(Activity activity);

        void onActivityStarted(Activity activity);

        void onActivityStopped(Activity activity);

        void bootSplash(Application app, Activity activity);

        void backApp(Application app, Activity activity);

        void leaveApp(Application app, Activity activity);
    }

    /**
     * 设置回调接口并注册界面生命周期监听
     *
     * @param iVActivityOnWay 回调接口
     */
    public void addActivityMonitor(IActivityMonitor iVActivityOnWay)
    {
        if (mApp == null)
        {
            return;
        }
        // Replaces any earlier listener, since only one listener is held at a time.
        mActivityMonitor = iVActivityOnWay;
        addActivityMonitor();
    }

    /**
     * Each call registers another callback object with the Application, so repeated calls make
     * every event counted and forwarded once per registration.
     */
    public void addActivityMonitor()
    {
        if (mApp == null)
        {
            return;
        }
        mApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
                if (mActivityMonitor != null)
                {
                    mActivityMonitor.onActivityCreated(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivityResumed(Activity activity)
            {
                if (mActivityMonitor != null)
                {
                    mActivityMonitor.onActivityResumed(activity);
                }
                // The gap is reloaded on every resume, so a changed switch value takes effect at
                // the next resume; if the value is not an integer, the previous gap is kept.
                try
                {
                    mGapSecond = Integer.parseInt(AdSwitchUtils.Vs.kp_gap_second.value);
                }
                catch (NumberFormatException e)
                {
                    if (Spu.isSucK(TAG))
                    {
                        LogUtils.dTag(TAG, StringUtils.getExcetionInfo(e));
                    }
                }
                // Outside debug builds the gap cannot stay below 30 seconds: a switch value of 10
                // becomes 120, while 45 stays 45.
                if (mGapSecond < 30 && !BaseUtils.getIsDebug(mApp))
                {
                    mGapSecond = 120;
                }
            }

            @Override
            public void onActivityPaused(Activity activity)
            {
                if (mActivityMonitor != null)
                {
                    mActivityMonitor.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState)
            {
                if (mActivityMonitor != null)
                {
                    mActivityMonitor.onActivitySaveInstanceState(activity, outState);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity)
            {
                if (mActivityMonitor != null)
                {
                    mActivityMonitor.onActivityDestroyed(activity);
                }
                // Destroying the main screen clears the background timestamp, so the next start is
                // treated like a fresh launch and cannot trigger bootSplash.
                if (BaseUtils.isMainUI(activity))
                {
                    mStartTime = -1;
                }
            }

            @Override
            public void onActivityStarted(Activity activity)
            {
                if (mActivityMonitor != null)
                {
                    mActivityMonitor.onActivityStarted(activity);
                }
                if (Spu.isSucK(TAG))
                {
                    LogUtils.dTag(TAG, mFinalCount + "-->" + activity.getClass().getName());
                }
                // The count is the number of activities started and not yet stopped, and a change
                // from 0 to 1 means the app came to the foreground.
                mFinalCount++;
                // 应用程序从后台恢复到前台
                if (mFinalCount == 1)
                {
                    // A value of -1 means no background time is recorded, as on the first launch,
                    // so no gap is measured.
                    if (mStartTime != -1)
                    {
                        // This gives whole seconds since the last move to background; for example,
                        // leaving at 10000 ms and returning at 160500 ms gives 150, which exceeds
                        // the default 120.
                        long secondGap = (System.currentTimeMillis() - mStartTime) / 1000;
                        // The splash also needs the permission check to pass, and the timestamp is
                        // reset only when a listener received bootSplash, so without a listener
                        // the next return is measured from the same earlier time.
                        if (AppUtils.hasGdtKpPermission(mApp) && secondGap > mGapSecond)
                        {
                            if (mActivityMonitor != null)
                            {
                                mActivityMonitor.bootSplash(mApp, activity);
                                mStartTime = -1;
                            }
                        }
                        String activityName = activity.getClass().getSimpleName();
                        BaseUtils.popDebugToast(activityName + "回到App-->" + secondGap + "/" + mGapSecond);
                        if (Spu.isSucK(TAG))
                        {
                            LogUtils.dTag(TAG, activityName + "回到App-->" + secondGap + "/" + mGapSecond);
                        }
                    }
                    // backApp is called on every move to foreground, including the first launch,
                    // whether or not the splash was shown.
                    if (mActivityMonitor != null)
                    {
                        mActivityMonitor.backApp(mApp, activity);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity)
            {
                if (mActivityMonitor != null)
                {
                    mActivityMonitor.onActivityStopped(activity);
                }
                // Reaching 0 means no activity of the app is started any more, which is treated as
                // leaving the app.
                mFinalCount--;
                if (Spu.isSucK(TAG))
                {
                    LogUtils.dTag(TAG, mFinalCount + "-->" + activity.getClass().getName());
                }
                // 应用程序从前台进入到后台
                if (mFinalCount == 0)
                {
                    String activityName = activity.getClass().getSimpleName();
                    BaseUtils.popDebugToast(activityName + "离开App" + "-->/间隔：" + mGapSecond + "秒");
                    if (Spu.isSucK(TAG))
                    {
                        LogUtils.dTag(TAG, activityName + "离开APP-->/间隔：" + mGapSecond + "秒");
                    }
                    // This time is read by the next foreground transition in onActivityStarted to
                    // compute the gap.
                    mStartTime = System.currentTimeMillis();
                    if (mActivityMonitor != null)
                    {
                        mActivityMonitor.leaveApp(mApp, activity);
                    }
                }
            }
        });
    }

    /**
     * Supplies empty defaults for every callback, so a subclass must implement only bootSplash.
     */
    public static abstract class DefActivityMonitor implements IActivityMonitor
    {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState)
        {

        }

        public void onActivityResumed(Activity activity)
        {

        }

        public void onActivityPaused(Activity activity)
        {

        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
        {

        }

        public void onActivityDestroyed(Activity activity)
        {

        }

        public void onActivityStarted(Activity activity)
        {

        }

        public void onActivityStopped(Activity activity)
        {

        }

        public abstract void bootSplash(Application app, Activity activity);

        public void backApp(Application app, Activity activity)
        {

        }

        public void leaveApp(Application app, Activity activity)
        {

        }

    }

    /**
     * Passes null as the Application, so in a fresh process addActivityMonitor returns at its mApp
     * check without registering anything.
     */
    public static void main(String[] args)
    {
        getInstance(null).addActivityMonitor(new ActivityMonitor.DefActivityMonitor()
        {
            @Override
            public void bootSplash(Application app, Activity activity)
            {
            }
        });
    }

    /**
     * app引用
     */
    protected static Application mApp;
    protected final static String TAG = ActivityMonitor.class.getSimpleName();
    /**
     * 计数
     */
    protected int mFinalCount = 0;
    /**
     * 进入后台的时间
     */
    protected long mStartTime = -1;
    /**
     * 用来判断回到App启动开屏广告的间隔，只有间隔一定的时间才启动
     */
    protected long mGapSecond = 120;

    /**
     * Holds the single listener that receives forwarded events; every forwarding site checks it
     * for null, so events before a listener is set are only counted.
     */
    protected IActivityMonitor mActivityMonitor;

}
