/*
 * A splash screen that makes start-up wait for privacy-policy consent and a permission prompt
 * before opening the main screen. Without earlier consent, it opens DoubleAgreementActivity for a
 * result: accepting leads to doGrantPermission, cancelling exits through BaseUtils.onAutoExit, and
 * an earlier acceptance skips straight to next(). Permissions come from a string-array resource;
 * if any are not granted, an explanatory dialog offers to request them, and every outcome of that
 * dialog and request still ends in next(). next() reports consent, installs the crash handler,
 * waits one second when the online config has expired, then initialises the SDKs and opens the
 * main UI.
 */
package android.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.normedex.crash.utils.CustomOnCrash;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.Mtas;
import com.umeng.commonsdk.UMConfigure;
import com.valsavia.mta.util.XmbOnlineConfigAgent;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.util.List;

public class WelcomeActivity extends AppCompatActivity {

    private static final String TAG = WelcomeActivity.class.getSimpleName();
    private AlertDialog permissionDialog;
    private String permissions[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView because window features must be
        // requested before content is added.
        setFullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        hideActionBar();

        try {
            // If the resource is missing, the exception is only logged and permissions stays null.
            permissions = getResources().getStringArray(R.array.xmta_permission_array);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        boolean isAgree = AppUtils.hasAgreePrivacyPolicy();
        if (!isAgree) {
            DoubleAgreementActivity.startForResult(this);
        } else {
            next();
        }

        // Runs on every creation, whichever branch was taken above.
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
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010: 隐私协议页面的请求码
        if (requestCode == DoubleAgreementActivity.REQUEST_CODE) {
            // Any other result code is ignored, which leaves the splash screen showing.
            if (resultCode == Activity.RESULT_OK) {
                doGrantPermission();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                BaseUtils.onAutoExit(this);
            }
        }
    }

    /**
     * Reached only after fresh consent; a user who agreed earlier goes from onCreate to next()
     * without this check.
     */
    private void doGrantPermission() {
        if (!PermissionUtils.isGranted(permissions)) {
            showWhyNeedPermission();
        } else {
            next();
            if (Spu.isSucK(TAG)) {
                LogUtils.dTag(TAG, "doGrantPermission is sucess...");
            }
        }
    }

    private void getPermission() {
        PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                next();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // Even permanent denial proceeds to next(), so the app starts without the
                // permissions.
                next();
            }
        });
        permissionUtils.request();
    }

    private void showWhyNeedPermission() {
        // Returns early so a second dialog is not stacked over one that is already visible.
        if (permissionDialog != null) {
            if (permissionDialog.isShowing()) {
                return;
            }
        }

        String describe = getString(R.string.xmta_permission_describe);
        // The dialog is not cancelable, so the user must choose a button; "next" requests the
        // permissions, and "exit" also calls next().
        permissionDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.xmta_permission_title))
                .setMessage(describe)
                .setPositiveButton(getString(R.string.xmta_permission_next), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPermission();
                    }
                })
                .setNegativeButton(getString(R.string.xmta_permission_exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        next();
                    }
                }).setCancelable(false).create();
        permissionDialog.show();
    }

    public void next() {
        // 这里代表用户已同意隐私协议
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        CustomOnCrash.install(getApplicationContext());

        // 在线配置过期时先更新，并延迟进入主界面
        long delay = 0L;
        // When the config for the app key has expired, it is refreshed and ad info re-initialised
        // at once, and the rest waits 1000 ms; otherwise the delay is 0 and the runnable is only
        // posted to the UI thread.
        if (XmbOnlineConfigAgent.isExpire(XmbOnlineConfigAgent.getAppKey())) {
            XmbOnlineConfigAgent.updateOnlineConfig();
            BaseUtils.initAdInfo(getActivity());
            delay = 1000L;
        }

        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Config update and ad init run again here, even right after the expired branch
                // ran them; loadData, empty in this class, runs before gotoMainUI.
                XmbOnlineConfigAgent.updateOnlineConfig();
                BaseUtils.initAdInfo(getActivity());
                Mtas.init(getActivity());
                OrderBeanV2.updateOrderBean();

                loadData();
                BaseUtils.gotoMainUI(getActivity());
            }
        }, delay);
    }

    /**
     * Returns this so anonymous inner classes can pass the Activity rather than themselves.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * 加载数据
     */
    public void loadData() {
    }
}
