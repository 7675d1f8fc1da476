/*
 * Splash screen that shows full screen and then decides whether to go on. If the privacy policy
 * has not been accepted, it waits for a result from DoubleAgreementActivity; otherwise it calls
 * next() at once. next() refreshes the online config, sets up ads, runs the other initialisers and
 * loads the app config, optionally after a delay. It then goes to the main screen. The flags
 * isToMain and isLive make navigation happen only while the activity is resumed; if setup finishes
 * while it is paused, onResume performs the navigation instead.
 */
package com.ixlevel.doupai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.ixlevel.doupai.R;
import com.ixlevel.doupai.bean.AppConfigVO;
import com.ixlevel.vedit.db.LocalCache;
import com.ixlevel.vedit.web.WebAPI;
import com.obvivo.vedit.web.WebApiCallback;
import com.android.vy.SplashUI;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.normedex.crash.utils.CustomOnCrash;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.Mtas;
import com.valsavia.mta.util.XmbOnlineConfigAgent;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import okhttp3.Call;
import okhttp3.Response;

public class WelcomeActivity extends AppCompatActivity {
    private static final String TAG = "WelcomeActivity";
    /**
     * Set once setup in next() has finished; onResume navigates whenever this is true.
     */
    private boolean isToMain;
    /**
     * True between onResume and onPause; the delayed task navigates only when it is true.
     */
    private boolean isLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView because requestWindowFeature must be
        // called before any content is added.
        setFullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        hideActionBar();
        if (!AppUtils.hasAgreePrivacyPolicy()) {
            DoubleAgreementActivity.startForResult(WelcomeActivity.this);
        } else {
            next();
        }
        // Requested on every creation, whether or not the privacy policy has been accepted yet.
        XmbOnlineConfigAgent.updateOnlineConfig();
    }

    public void hideActionBar() {
        try {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFullScreen() {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 隐私协议页面的返回结果
        if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                doGrantPermission();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            }
        }
    }

    private void doGrantPermission() {
        next();
        if (Spu.isSucK(TAG)) {
            LogUtils.dTag(TAG, "doGrantPermission is sucess...");
        }
    }

    public void next() {
        CustomOnCrash.install(getApplicationContext());
        long delayMillis = 0;
        // When the config has expired, the refresh and ad setup start immediately and the rest
        // waits 1000 ms; otherwise the delay is 0, but the task is still posted, not run inline.
        if (XmbOnlineConfigAgent.isExpire(XmbOnlineConfigAgent.getAppKey())) {
            XmbOnlineConfigAgent.updateOnlineConfig();
            BaseUtils.initAdInfo(getActivity());
            delayMillis = 1000;
        }
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // On the expired path, updateOnlineConfig and initAdInfo each run twice: once
                // before the delay and once here.
                XmbOnlineConfigAgent.updateOnlineConfig();// 在线参数
                BaseUtils.initAdInfo(getActivity());
                Mtas.init(getActivity());
                OrderBeanV2.updateOrderBean();
                loadData();
                // Set before the isLive check, so a splash paused at this moment still reaches the
                // main screen on its next onResume.
                isToMain = true;
                if (!isLive) {
                    return;
                }
                BaseUtils.gotoMainUI(getActivity());
            }
        }, delayMillis);
    }

    public void loadData() {
        loadAPPConfig();// 加载APP配置
        SplashUI.preInitGdt(getApplicationContext());
    }

    private void loadAPPConfig() {
        WebAPI.loadAPPConfig(new WebApiCallback<AppConfigVO>() {
            @Override
            public void onFailure(Call call, Exception exception) {
                LogUtils.e(exception);
            }

            @Override
            public void onResponse(AppConfigVO respVO, Call call, Response response) {
                // The received config is stored in LocalCache; a failure is only logged and
                // nothing is cached.
                LocalCache.setAppConfigVO(getActivity(), respVO);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLive = true;
        // Navigates on every resume while isToMain stays true, not just the first one.
        if (isToMain) {
            BaseUtils.gotoMainUI(getActivity());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isLive = false;
    }

    public Activity getActivity() {
        return this;
    }
}
