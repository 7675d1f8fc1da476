/*
 * Shows an account-deletion screen in two stages. The first stage is an info panel with the app's
 * name, package and version, plus an agreement checkbox. The second is a form for account name,
 * password and reason. The apply button switches to the form only when the checkbox is ticked, and
 * the confirm button runs gotoLogout. gotoLogout validates the input and sends the deletion
 * request through PayWebAPI, then handles the reply on the UI thread. Result code 200 reports a
 * success event and runs onLogoutFinish, while any other code reports a failure event and shows a
 * warning dialog with the server's text.
 */
package com.evtatro.sdk.payment;

import android.app.Activity;
import android.app.ui.WebHtmlUI;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.android.core.XSEUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.sdk.utils.XMBEventUtils;
import com.valsavia.mta.util.ResultBean;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.utils.DataCheckUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注销活动界面
 */
public class UserDestroyActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static boolean mIsBindViP;

    public static void start(Activity activity) {
        start(activity, null);
    }

    /**
     * A null title is still stored as an extra, and onCreate then replaces it with the default
     * title string.
     */
    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, UserDestroyActivity.class);
        intent.putExtra("title", title);
        BaseUtils.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_user_destroy);
        setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // Falls back to the default title whenever StringUtils.noNullStr rejects the extra, which
        // includes the case of no title passed at all.
        if (StringUtils.noNullStr(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.xuser_destroy_def_title));
        }

        tv_appContent = findViewById(R.id.tv_appContent);
        et_username = findViewById(R.id.et_username);
        et_psk = findViewById(R.id.et_psk);
        et_reason = findViewById(R.id.et_reason);

        // Produces three lines of the form name, package and version, taken from AppUtils for the
        // running app, so the user sees which app's account the request targets.
        String appContent = String.format("名称：%s\n包名：%s\n版本：%s",
                AppUtils.getAppName(this), AppUtils.getPackageName(this), AppUtils.getVersionName(this));
        tv_appContent.setText(appContent);

        progress = findViewById(R.id.progress);
        // Hidden at start, shown by gotoLogout once validation passes, and set back to INVISIBLE
        // by both network callbacks.
        progress.setVisibility(View.GONE);

        ll_apply_for_user_destroy_info = findViewById(R.id.ll_apply_for_user_destroy_info);
        // The screen always opens on the info panel; onClick swaps to the form only after the
        // agreement checkbox is ticked.
        ll_apply_for_user_destroy_info.setVisibility(View.VISIBLE);

        ll_user_destroy_form = findViewById(R.id.ll_user_destroy_form);
        ll_user_destroy_form.setVisibility(View.GONE);

        btn_apply_for_user_destroy = findViewById(R.id.btn_apply_for_user_destroy);

        btn_confirm_user_destroy = findViewById(R.id.btn_confirm_user_destroy);
        btn_cancel_user_destroy = findViewById(R.id.btn_cancel_user_destroy);

        btn_apply_for_user_destroy.setOnClickListener(this);
        btn_confirm_user_destroy.setOnClickListener(this);
        btn_cancel_user_destroy.setOnClickListener(this);
        // In debug builds a long press on cancel fills the form with the stored user name, the
        // stored password run through XSEUtils.mtaDecode, and a fixed test reason. Returning true
        // consumes the long press, so no ordinary click and no finish() follows it.
        if (BaseUtils.getIsDebug(this)) {
            btn_cancel_user_destroy.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    et_username.setText(UserDb.getUserName());
                    et_psk.setText(XSEUtils.mtaDecode(UserDb.getUserPsk()));
                    et_reason.setText("账号注销-测试");
                    return true;
                }
            });

        }

        tv_user_destroy_sign = findViewById(R.id.tv_user_destroy_sign);
        cb_user_destroy_sign = findViewById(R.id.cb_user_destroy_sign);
        // The tip has the agreement title formatted into it, and callService turns its first 《…》
        // section into a link.
        callService(getString(R.string.xuser_destroy_sign_tip, getString(R.string.xuser_destroy_agreement_title)), tv_user_destroy_sign);
        tv_user_destroy_agreement_tip = findViewById(R.id.tv_user_destroy_agreement_tip);
        String userDestroyAgreement = getString(R.string.xuser_destroy_agreement_tip, getString(R.string.xuser_destroy_agreement_title));
        tv_user_destroy_agreement_tip.setText(userDestroyAgreement);
    }


    /**
     * Links the span from the first 《 to the first 》 after it, including both brackets, because
     * index2 is one past the closing bracket. For example, in 同意《协议》 index1 is 2, the 》 sits at 5,
     * so the span is [2,6). The text must contain a 《 followed later by a 》. Otherwise setSpan
     * receives a negative index and throws.
     */
    private void callService(String text, TextView textView) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        int index1 = text.indexOf("《");
        int index2 = text.indexOf("》", index1) + 1;
        int index3 = text.indexOf("《", index2);
        int index4 = text.indexOf("》", index2) + 1;

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the deletion agreement as an HTML file from assets, titled with the same
                // agreement title used in the tip.
                WebHtmlUI.startWithAssets(getActivity(),
                        getString(R.string.xuser_destroy_agreement_title),
                        getString(R.string.xmta_assets_html_file_name_user_destroy_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));// 设置链接文字颜色
                ds.setUnderlineText(true);
            }
        }, index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setHighlightColor(Color.TRANSPARENT); // 背景变色为透明
        textView.setText(style);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not open.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 去注销
     */
    public void gotoLogout() {
        // Reads all fields before validating, and the callbacks below capture user_name and reason
        // for the event report.
        String packageName = AppUtils.getPackageName(this);
        String user_name = et_username.getText().toString();
        String user_psk = et_psk.getText().toString();
        String reason = et_reason.getText().toString();

        // The account must pass isValidMobile, unlike login, which uses isValidUserName. On
        // failure the field gets an error and focus, and no request is sent.
        if (!DataCheckUtils.isValidMobile(user_name)) {
            et_username.setError(getString(R.string.xuser_error_account));
            DataCheckUtils.requestFocus(et_username);
            return;
        }

        if (!DataCheckUtils.isValidPsk(user_psk)) {
            et_psk.setError(getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(et_psk);
            return;
        }

        // The spinner appears only after both checks pass, so a rejected input never leaves it
        // visible.
        progress.setVisibility(View.VISIBLE);

        PayWebAPI.userDestroy(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception error) {
                // Views are touched only inside runOnUiThread, whichever thread delivers the
                // callback. A failure shows a connection toast and hides the spinner, and the form
                // stays as entered for a retry.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(R.string.xuser_connect_fail);
                        progress.setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(ResultBean resultBean, Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Spu.isSucK(TAG)) {
                            LogUtils.dTag(TAG, "账号注销：" + "ResultBean=" + resultBean + ",OrderBeanV2=" + OrderBeanV2.getOrderBean());
                        }
                        progress.setVisibility(View.INVISIBLE);
                        KeyboardUtils.hideSoftInput(getActivity());

                        // The event payload is user_name, a pipe, then reason; for example name u1
                        // with reason moving gives u1|moving.
                        String reportData = String.format("%s|%s", user_name, reason);
                        // Only code 200 counts as success; every other code falls to the failure
                        // branch with result_data shown as the message.
                        if (resultBean.getResult_code() == 200) {
                            XMBEventUtils.send(XMBEventUtils.EventType.user_destroy_success, reportData);
                            onLogoutFinish();
                        } else {
                            XMBEventUtils.send(XMBEventUtils.EventType.user_destroy_fail, reportData);
                            // The dialog needs a live window, so it is skipped if the activity is
                            // finishing or destroyed by the time the reply arrives.
                            if (isFinishing() || isDestroyed()) return;
                            Activity activity = getActivity();
                            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_destroy_fail))
                                    .setContentText(resultBean.getResult_data())
                                    .setConfirmText(activity.getString(R.string.xuser_know_btn_text))
                                    .show();
                        }
                    }
                });
            }
        }, packageName, user_name, user_psk, reason);
    }

    /**
     * 注销成功后调用该方法
     */
    public void onLogoutFinish() {
        // Clears cached objects first, then finishes every activity, then opens the main UI with
        // the flag set to true, and finally shows the success toast.
        ACacheUtils.clearObject();
        ActivityUtils.finishAllActivities();
        BaseUtils.gotoMainUI(this, true);
        ToastUtils.showLong(R.string.xuser_destroy_success);
    }

    View ll_apply_for_user_destroy_info;

    Button btn_apply_for_user_destroy;
    View ll_user_destroy_form;

    Button btn_confirm_user_destroy;
    Button btn_cancel_user_destroy;
    CheckBox cb_user_destroy_sign;
    View progress;
    EditText et_username;
    EditText et_psk;
    EditText et_reason;
    TextView tv_appContent;

    TextView tv_user_destroy_sign;
    TextView tv_user_destroy_agreement_tip;
    private static final String TAG = UserDestroyActivity.class.getSimpleName();

    @Override
    public void onClick(View view) {
        // The apply button requires the checkbox and quotes the sign label's text in the toast.
        // Confirm starts the deletion request, and cancel simply closes the screen.
        if (view.getId() == R.id.btn_apply_for_user_destroy) {
            if (!cb_user_destroy_sign.isChecked()) {
                String message = String.format("请勾选 %s", tv_user_destroy_sign.getText().toString());
                ToastUtils.showShort(message);
                return;
            }
            ll_apply_for_user_destroy_info.setVisibility(View.GONE);
            ll_user_destroy_form.setVisibility(View.VISIBLE);

        } else if (view.getId() == R.id.btn_confirm_user_destroy) {
            gotoLogout();

        } else if (view.getId() == R.id.btn_cancel_user_destroy) {
            finish();
        }

    }
}
