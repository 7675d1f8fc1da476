/*
 * Login screen that checks the username, the password and the agreement checkbox, then sends the
 * credentials through PayWebAPI.userLogin. onCreate binds the views and fills in saved
 * credentials. If UserLoginDb already holds a login it calls next right away, and it makes the two
 * agreement titles tappable. A successful response stores the encoded credentials and the parsed
 * login data, refreshes the order bean and leaves through next. The static logout helpers can
 * first clear the stored login and order data, then reopen this screen or the launcher.
 */
package com.valsavia.xmb_ae.view;

import android.app.Activity;
import android.app.ui.WebHtmlUI;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.android.core.XSEUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.nb.utils.NbKeyBoardUtil;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBGson;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.DataCheckUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.UserLoginVO;
import com.evtatro.sdk.payment.vo.UserVO;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户登录
 */

public class UserLoginActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = UserLoginActivity.class.getSimpleName();

    EditText etUsername;
    EditText etPsk;
    Button btnLogin;
    Button btnRegister;
    View progress;
    TextView tvRetrievePassword;

    ImageView ivAvatar;

    ImageView ivUsername;
    RelativeLayout vg1;
    ImageView ivPsk;

    /**
     * The start overloads all end in the three-argument form and pass null for the missing title
     * or UserVO. onCreate reads a null title as "use the default title" and a null UserVO as "read
     * from UserDb".
     */
    public static void start(Activity activity) {
        UserLoginActivity.start(activity, null);
    }

    public static void start(Activity activity, String title) {
        UserLoginActivity.start(activity, title, null);
    }

    public static void start(Activity activity, String title, UserVO userVO) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("UserVO", userVO);
        BaseUtils.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_login);
        setDisplayHomeAsUpEnabled(true);

        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        ivUsername = (ImageView) findViewById(R.id.iv_username);
        etUsername = (EditText) findViewById(R.id.et_username);
        vg1 = (RelativeLayout) findViewById(R.id.vg_1);
        ivPsk = (ImageView) findViewById(R.id.iv_psk);
        etPsk = (EditText) findViewById(R.id.et_psk);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnRegister = (Button) findViewById(R.id.btn_register);
        progress = findViewById(R.id.progress);
        tvRetrievePassword = (TextView) findViewById(R.id.tv_retrieve_password);
        tvRetrievePassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvRetrievePassword.getPaint().setAntiAlias(true);//抗锯齿

        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvRetrievePassword.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        if (StringUtils.noNullStr(title))
            setTitle(title);
        else
            setTitle(getString(R.string.xuser_login_def_title));
        // Fill-in order is the UserVO extra first, then the saved UserDb record. The password goes
        // through XSEUtils.mtaDecode because onBtnLoginClicked saves it through mtaEncode.
        UserVO userVO = (UserVO) getIntent().getSerializableExtra("UserVO");
        if (userVO == null)
            userVO = UserDb.get();
        if (userVO != null) {
            etUsername.setText(userVO.getUser_name());
            etPsk.setText(XSEUtils.mtaDecode(userVO.getUser_psk()));
        }

        // next only finishes this screen or opens the launcher activity. onCreate keeps running
        // after it, so the agreement text below is still built.
        if (UserLoginDb.get() != null)//已经登录，无需再登录直接跳转
            next();

        tvRegisterSign = (TextView) findViewById(R.id.tv_register_sign);
        cbRegisterSign = (CheckBox) findViewById(R.id.cb_register_sign);/*协议勾选*/
        String xuser_regiester_sign_tip = getString(R.string.xuser_regiester_sign_tip, getString(R.string.privacy_policy_title), getString(R.string.user_agreement_title));
        callService(xuser_regiester_sign_tip, tvRegisterSign);
    }

    TextView tvRegisterSign;
    CheckBox cbRegisterSign;

    /**
     * Turns the two 《…》 titles in strTips into links. The first opens the privacy policy page in
     * WebHtmlUI by a URL built from the app name, firm and contact string resources. The second
     * opens the user agreement HTML file from assets.
     */
    private void callService(String strTips, TextView tvTips) {
        final String PRIVACY_POLICY = "http://privacy.example/videoclip.html?n=" + getString(com.valsavia.xmb_ae.R.string.app_name) + "&gs=" + getString(com.valsavia.xmb_ae.R.string.app_firm) + "&qq=" + getString(com.valsavia.xmb_ae.R.string.app_qq);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(strTips);
        // Each span includes its brackets: dhr values point one past the closing 》. For "agree 《A》
        // and 《B》" the spans are 6–9 and 14–17. The second pair is searched from dhr1, so the tip
        // string is expected to hold two bracket pairs.
        int dhl1 = strTips.indexOf("《");
        int dhr1 = strTips.indexOf("》", dhl1) + 1;
        int dhl2 = strTips.indexOf("《", dhr1);
        int dhr2 = strTips.indexOf("》", dhr1) + 1;
        spannableString.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                WebHtmlUI.startWithURL(UserLoginActivity.this, getString(R.string.privacy_policy_title), PRIVACY_POLICY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        }, dhl1, dhr1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                WebHtmlUI.startWithAssets(getActivity(), getString(R.string.user_agreement_title),
                        getString(R.string.xmta_assets_html_file_name_user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        }, dhl2, dhr2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明，不能忘了
        tvTips.setText(spannableString);
        // ClickableSpan.onClick only fires when the TextView has this movement method. Without it
        // the links would show their color but ignore taps.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance()); // 开始响应点击事件
    }

    /**
     * The checks run in order (username, password, agreement box), and only the first one that
     * fails is reported. When all pass, the progress view is shown and the request is sent, using
     * this app's package name as the channel.
     */
    public void onBtnLoginClicked() {
        String channel = AppUtils.getPackageName(this);
        final String user_name = etUsername.getText().toString();
        final String psk = etPsk.getText().toString();
        if (!DataCheckUtils.isValidUserName(user_name)) {
            etUsername.setError(getString(R.string.xuser_error_user_name));
            DataCheckUtils.requestFocus(etUsername);
        } else if (!DataCheckUtils.isValidPsk(psk)) {
            etPsk.setError(getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(etPsk);
        } else if (!cbRegisterSign.isChecked()) {
            // The reminder toast repeats the whole agreement sentence as it is shown on screen.
            String xuser_tip = String.format("请勾选 %s", tvRegisterSign.getText().toString());
            BaseUtils.popMyToast(getActivity(), xuser_tip);
        } else {
            progress.setVisibility(View.VISIBLE);
            PayWebAPI.userLogin(new PayWebApiCallback<ResultBean>() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // Both callback branches post their work to runOnUiThread before they touch
                    // the progress view, toasts or dialogs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLong(R.string.xuser_connect_fail);
                            progress.setVisibility(View.INVISIBLE);
                        }
                    });
                }

                @Override
                public void onResponse(ResultBean resultBeen, Call call, Response response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Spu.isSucK(TAG)) {/*LOG*/
                                LogUtils.dTag(TAG, "登录：ResultBean=" + resultBeen + ",OrderBeanV2=" + OrderBeanV2.getOrderBean());
                            }
                            progress.setVisibility(View.INVISIBLE);
                            KeyboardUtils.hideSoftInput(getActivity());
                            NbKeyBoardUtil.getInstance(getActivity()).hide();

                            // A result code of 200 means success. The password is stored encoded,
                            // result_data is parsed as JSON into UserLoginVO for UserLoginDb, and
                            // loginSucConfig updates the order bean before next leaves. Any other
                            // code shows result_data as the message of an alert dialog.
                            if (resultBeen.getResult_code() == 200) {
                                /* 保存用户名和密码_登录数据 */ /*密码加密处理*/
                                UserDb.save(new UserVO(user_name, XSEUtils.mtaEncode(psk)));
                                UserLoginDb.save(XMBGson.getGson().fromJson(resultBeen.getResult_data(), UserLoginVO.class));

                                if (Spu.isSucK(TAG)) {/*LOG*/
                                    LogUtils.dTag(TAG, "登录：UserLoginDb=" + UserLoginDb.get());
                                }
                                loginSucConfig();/*登录成功配置*/
                                ToastUtils.showShort(R.string.xuser_login_success);
                                next();
                            } else {
                                // A dialog needs a live window, so no failure dialog is shown if
                                // the user has left or closed the screen while the request was
                                // running.
                                if (isFinishing() || isDestroyed()) return;
                                Activity activity = getActivity();
                                new SweetAlertDialog(activity, 3).setTitleText(activity.getString(R.string.xuser_login_fail)).setContentText(resultBeen.getResult_data()).setConfirmText(activity.getString(R.string.xuser_know_btn_text)).show();/*弹窗告知*/
                            }
                        }
                    });
                }
            }, channel, user_name, psk);
        }
    }

    /**
     * 跳转方式：
     * 仅剩当前页面时跳转到主界面(Launcher_Activity)，否则关闭当前页面
     */
    public void next() {
        // A list size of 1 means this login screen is the only open activity. Finishing it would
        // leave nothing on screen, so the launcher activity is opened instead.
        if (ActivityUtils.getActivityList().size() <= 1) {/*仅剩当前页面，跳转到主界面*/
            BaseUtils.gotoActivity(this, ActivityUtils.getLauncherActivity());
        } else {
            finish();
        }
    }

    /**
     * 登录成功配置
     */
    public void loginSucConfig() {
        OrderBeanV2.updateOrderBean();/*更新 OrderBean*/
    }

    /**
     * 退出到登录页面
     */
    public static void logoutToLoginUI() {
        logoutToLoginUI(true);
    }

    /**
     * With isClearUserDb, the login record and both copies of the order bean (the in-memory one
     * and the "OrderBean" cache entry) are removed. UserDb credentials are kept, so the reopened
     * login screen can fill them in. finishToActivity with true also closes the existing login
     * screen before a new one is started.
     */
    public static void logoutToLoginUI(boolean isClearUserDb) {
        if (isClearUserDb) {/*清除登录信息_Db*/
            UserLoginDb.delete();/*删除数据库 UserLoginDb*/
            OrderBeanV2.removeOrderBean();/*删除缓存 OrderBean*/
            ACacheUtils.removeObject("OrderBean");
        }
        ActivityUtils.finishToActivity(UserLoginActivity.class, true);
        BaseUtils.startActivity(UserLoginActivity.class);
    }

    public static void logoutToLauncherUI(Activity activity) {
        logoutToLauncherUI(activity, true);
    }

    /**
     * Unlike logoutToLoginUI, this closes every open activity, opens the launcher activity from
     * the given activity and then shows the log-off toast.
     */
    public static void logoutToLauncherUI(Activity activity, boolean isClearUserDb) {
        if (isClearUserDb) {/*清除登录信息_Db*/
            UserLoginDb.delete();/*删除数据库 UserLoginDb*/
            OrderBeanV2.removeOrderBean();/*删除缓存 OrderBean*/
            ACacheUtils.removeObject("OrderBean");
        }
        ActivityUtils.finishAllActivities();
        BaseUtils.gotoActivity(activity, ActivityUtils.getLauncherActivity());
        ToastUtils.showLong(R.string.xuser_logoff_success_tip);
    }

    /**
     * The keyboard is hidden for every click. Register starts the registration screen and finishes
     * this one. Retrieve-password passes the activity to the email helper.
     */
    @Override
    public void onClick(View v) {
        KeyboardUtils.hideSoftInput(v);
        if (v.getId() == R.id.btn_register) {
            BaseUtils.startActivity(UserRegisterActivity.class);
            finish();
        } else if (v.getId() == R.id.btn_login) {
            onBtnLoginClicked();
        } else if (v.getId() == R.id.tv_retrieve_password) {
            BaseUtils.sendEmailRetrievePassword(getActivity());
        }
    }
}
