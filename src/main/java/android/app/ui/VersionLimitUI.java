/*
 * Blocks use of the app with a version-limit screen. It offers an update check, a contact number
 * to copy, a machine code to view and copy, and an exit. start puts this screen in place of the
 * caller, and both the close button and the back key route to BaseUtils.onExit instead of just
 * finishing it.
 */
package android.app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.AutoUpdateUtil;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;

public class VersionLimitUI extends BaseAppCompatActivity implements View.OnClickListener {
    Button btn_version_limit_check_update;
    Button btn_version_limit_contact_us;
    Button btn_version_limit_app_code;
    Button btn_version_limit_close_app;
    TextView tv_appInfo;

    public static void start(Activity context) {
        try {
            Intent intent = new Intent(context, VersionLimitUI.class);
            // Finishing the caller right after the launch means the user cannot go back to it.
            // CLEAR_TOP also removes any activities above an existing instance of this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseUtils.startActivity(context, intent);
            context.finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmta_version_limit);
        this.hideActionBar();
        btn_version_limit_check_update = (Button) findViewById(R.id.btn_version_limit_check_update);
        btn_version_limit_contact_us = (Button) findViewById(R.id.btn_version_limit_contact_us);
        btn_version_limit_app_code = (Button) findViewById(R.id.btn_version_limit_app_code);
        btn_version_limit_close_app = (Button) findViewById(R.id.btn_version_limit_close_app);
        btn_version_limit_check_update.setOnClickListener(this);
        btn_version_limit_contact_us.setOnClickListener(this);
        btn_version_limit_app_code.setOnClickListener(this);
        btn_version_limit_close_app.setOnClickListener(this);
        tv_appInfo = (TextView) findViewById(R.id.tv_appInfo);
        // Long press on the version line opens BaseUtils.showInnerLog. Returning true consumes the
        // event, so no normal click follows.
        tv_appInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BaseUtils.showInnerLog(getActivity());
                return true;
            }
        });
        // Shows something like MyApp | Version 1.2.0, built from the app name and version name.
        tv_appInfo.setText(String.format("%s | Version %s", AppUtils.getAppName(getActivity()), AppUtils.getVersionName(getActivity())));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_version_limit_check_update) {
            AutoUpdateUtil.checkUpdate(this.getActivity(), false);
        } else if (v.getId() == R.id.btn_version_limit_contact_us) {
            // Copies the contact number from AdSwitchUtils or, through StringUtils.getValue, the
            // fixed default, then tells the user it was copied.
            ClipboardUtils.copyText(StringUtils.getValue(AdSwitchUtils.Vs.kf_qq.value, "100000001"));
            ToastUtils.showLong("QQ号已经复制成功，请到手机QQ添加好友咨询");
        } else if (v.getId() == R.id.btn_version_limit_app_code) {
            // The dialog shows ACacheUtils.getCode(). Confirming reads the code again, copies it
            // through the system ClipboardManager and dismisses the dialog. The cancel button has
            // no listener of its own.
            new SweetAlertDialog(this.getActivity(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("机器码")
                    .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:\n" + ACacheUtils.getCode())
                    .setConfirmText("复制机器码")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("text", ACacheUtils.getCode());
                            cm.setPrimaryClip(mClipData);
                            ToastUtils.showLong("机器码已经复制");
                            sDialog.dismiss();
                        }
                    })
                    .setCancelText("取消")
                    .show();
        } else if (v.getId() == R.id.btn_version_limit_close_app) {
            // Routed through onBackPressed so the button and the back key share one exit path.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back handling, so the back key never simply finishes this screen
        // to reveal another.
        BaseUtils.onExit(this);
    }
}
