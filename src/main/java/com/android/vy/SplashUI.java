/*
 * Full-screen activity that shows a splash ad and then leaves, either to the main screen or by
 * finishing. onCreate reads the auto_finish and isStartAsCP extras, preinitialises the enabled
 * SDKs, and builds a main splash ad (Csj when its flag is on, else Gdt) with an optional Gdt
 * backup, whose callbacks route into gotoNext and gotoMainUI. The canJump flag makes the activity
 * leave only while it is in the foreground: pausing clears it, and an ad that finishes meanwhile
 * is acted on at the next resume.
 */
package com.android.vy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.android.OpenAdSDK.R;
import com.android.vy.csj.CsjSplashAd;
import com.android.vy.gdt.GdtSplashAd;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Fs;
import com.normedex.sdk.utils.Gid;
import com.normedex.sdk.utils.NetworkUtils;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;

public class SplashUI extends BaseAppCompatActivity {
    private static final String TAG = "SplashUI";

    AbstractSplashAd mainSplashAd;
    AbstractSplashAd resSplashAd;

    /**
     * isStartAsCP makes gotoMainUI finish instead of opening the main screen, which returns the
     * caller to onActivityResult with START_AS_CP_REQUEST_CODE.
     */
    public static void startAsCP(Activity activity, boolean autoFinish) {
        Intent intent = new Intent(activity, SplashUI.class);
        intent.putExtra("isStartAsCP", true);
        intent.putExtra("auto_finish", autoFinish);
        ActivityUtils.startActivityForResult(activity, intent, START_AS_CP_REQUEST_CODE);
    }

    /**
     * A failure to start is logged and swallowed.
     */
    public static void start(Context context, boolean autoFinish) {
        try {
            Intent intent = new Intent(context, SplashUI.class);
            intent.putExtra("auto_finish", autoFinish);
            BaseUtils.startActivity(context, intent);
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context, so it can run before any SplashUI exists.
     */
    public static void preInit() {
        preInitGdt(Utils.getApp());
    }
    public static void preInitGdt(Context context) {
        // The two flags are checked independently, so both SDKs can be preinitialised.
        if (AdSwitchUtils.Ads.Csj.flag) {
            CsjSplashAd.getInstance().preInit(context);
        }

        if (AdSwitchUtils.Ads.Qq.flag) {
            GdtSplashAd.getInstance().preInit(context);
        }
    }

    public static final int START_AS_CP_REQUEST_CODE = 1040;
    private boolean mIsAutoFinish = false;
    private boolean isStartAsCP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIsAutoFinish = getIntent().getBooleanExtra("auto_finish", false);
        isStartAsCP = getIntent().getBooleanExtra("isStartAsCP", false);
        // Preinit runs again here with this activity as context.
        preInitGdt(getActivity());
        BarUtils.setStatusBarVisibility(this, false);/**** 隐藏时间、WIFI等 */

        if (mIsAutoFinish)
            BaseUtils.popDebugToast("回到APP，进入定时闪屏>>");
        setFullScreen();
        setContentView(R.layout.splash_ui);
        hideActionBar();

        View decorView = getWindow().getDecorView();

        if (AdSwitchUtils.Ads.Csj.flag) {
            mainSplashAd = new CsjSplashAd(this, decorView, new AbstractSplashAd.SplashAdCallback() {
                @Override
                public void next() {
                    gotoNext();
                }

                @Override
                public void nextMainUI() {
                    gotoMainUI();
                }

                @Override
                public void nextReserve() {
                    // Falls back to the Gdt ad only when one was built and the network is up;
                    // otherwise goes straight to the main screen.
                    if (resSplashAd != null && NetworkUtils.isNetworkAvailable(getActivity())) {
                        resSplashAd.loadMyAd();
                    } else {
                        gotoMainUI();
                    }

                }
            });
            // A backup exists only in the Csj branch.
            if (AdSwitchUtils.Ads.Qq.flag) {
                resSplashAd = new GdtSplashAd(this, decorView, new AbstractSplashAd.SplashAdCallback() {
                    @Override
                    public void next() {
                        gotoNext();
                    }

                    @Override
                    public void nextMainUI() {
                        gotoMainUI();
                    }
                });
            }
        } else {
            // No backup here, so nextReserve keeps its default and calls gotoMainUI.
            mainSplashAd = new GdtSplashAd(this, decorView, new AbstractSplashAd.SplashAdCallback() {
                @Override
                public void next() {
                    gotoNext();
                }

                @Override
                public void nextMainUI() {
                    gotoMainUI();
                }
            });
        }

        // Both branches assign mainSplashAd, so it is set by this point.
        mainSplashAd.loadMyAd();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back and Home so the splash cannot be left by those keys.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转到主页面
     */
    public void gotoMainUI() {
        // auto_finish takes precedence: the activity just finishes and uncovers whatever started
        // it.
        if (mIsAutoFinish) {
            finish();
        } else {
            if (!isStartAsCP) {
                // The main activity's class name comes from the main_activity string resource; if
                // it is empty, TransferUI is opened only when that class exists, else nothing
                // happens.
                String activity = Gid.getS(this, R.string.main_activity);
                if (StringUtils.noNullStr(activity))
                    BaseUtils.gotoActivity(this, activity, 0L);
                else if (Fs.findMyClass("android.app.ui.TransferUI")) {
                    BaseUtils.gotoActivity(this, "android.app.ui.TransferUI", 0L);
                }
            } else {
                finish();
            }
        }

    }

    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转
     */
    private boolean canJump;

    /**
     * Called when an ad is done; it leaves only when canJump is already true, otherwise it arms
     * the flag. Trace: in the foreground onResume has set canJump true, so the call leaves at
     * once; after onPause set it false, the call only sets it true, and the next onResume sees
     * true, calls this again and leaves.
     */
    private void gotoNext() {
        if (canJump) {
            gotoMainUI();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An ad that finishes while in the background therefore only arms the jump.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True here only if gotoNext ran during the pause, so the pending jump is taken now.
        if (canJump) {
            gotoNext();
        }
        // Armed so that an ad finishing while the activity is visible leaves at once.
        canJump = true;
    }

}
