/*
 * Shows a login screen that pre-fills the name and password from a UserVO extra or the stored
 * user. If a login record is already stored, it leaves at once through next(). A login attempt
 * checks the name, the password and the agreement checkbox, and then either completes locally or
 * calls PayWebAPI.userLogin. Result code 200 stores the credentials, with the password encoded by
 * mtaEncode. It also stores a UserLoginVO parsed from the reply, refreshes the order bean and
 * leaves through next(). The static logout helpers can delete the login record and cached order
 * before rebuilding the activity stack around the login or launcher screen.
 */
package com.evtatro.sdk.payment;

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
import android.widget.LinearLayout;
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
 * 登录活动界面
 */
public class UserLoginActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public static void start(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity, String title) {
        start(activity, title, null);
    }

    /**
     * The UserVO extra is read back with getSerializableExtra in onCreate, and a null value makes
     * onCreate fall back to UserDb.
     */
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


        ivAvatar = findViewById(R.id.iv_avatar);

        ivUsername = findViewById(R.id.iv_username);
        etUsername = findViewById(R.id.et_username);
        rootLayout = findViewById(R.id.vg_1);

        ivPsk = findViewById(R.id.iv_psk);
        etPsk = findViewById(R.id.et_psk);
        btnLogin = findViewById(R.id.btn_login);
        btnRegister = findViewById(R.id.btn_register);
        progress = findViewById(R.id.progress);
        tvRetrievePassword = findViewById(R.id.tv_retrieve_password);

        // Setting the flags this way replaces any other paint flags with underline only.
        tvRetrievePassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tvRetrievePassword.getPaint().setAntiAlias(true);// 抗锯齿

        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvRetrievePassword.setOnClickListener(this);


        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (StringUtils.noNullStr(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.xuser_login_def_title));
        }
        // An intent UserVO takes priority over the stored one. The password field gets the stored
        // value decoded with XSEUtils.mtaDecode, the reverse of the mtaEncode used when saving.
        UserVO userVO = (UserVO) intent.getSerializableExtra("UserVO");
        if (userVO == null) {
            userVO = UserDb.get();
        }
        if (userVO != null) {
            etUsername.setText(userVO.getUser_name());
            etPsk.setText(XSEUtils.mtaDecode(userVO.getUser_psk()));
        }
        // A stored login record makes next() run during onCreate, before the agreement views are
        // bound. The rest of onCreate still runs afterwards.
        if (UserLoginDb.get() != null) {
            next();
        }

        tvLoginSign = findViewById(R.id.tv_login_sign);
        cbLoginSign = findViewById(R.id.cb_login_sign);
        llLoginSign = findViewById(R.id.ll_login_sign);

        // Both the row and the label toggle the checkbox, so a tap outside the box itself still
        // changes it.
        llLoginSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = cbLoginSign.isChecked();
                cbLoginSign.setChecked(!checked);

            }
        });

        tvLoginSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = cbLoginSign.isChecked();
                cbLoginSign.setChecked(!checked);
            }
        });
        // The format order matters: callService links the first 《…》 to the privacy policy and the
        // second to the user agreement.
        callService(getString(R.string.xuser_login_sign_tip,
                getString(R.string.privacy_policy_title), getString(R.string.user_agreement_title)), tvLoginSign);
    }


    /**
     * Finds two bracketed sections. index3 searches for 《 after the first closing bracket, and
     * index4 is one past the next 》 after index2. For example, in 阅读《隐私政策》和《用户协议》 the spans are
     * [2,8) and [9,15). Both pairs must exist, or setSpan receives a negative index and throws.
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
                WebHtmlUI.startWithAssets(getActivity(),
                        getString(R.string.privacy_policy_title),
                        getString(R.string.xmta_assets_html_file_name_privacy_policy));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));// 设置链接文字颜色
                ds.setUnderlineText(true);
            }
        }, index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebHtmlUI.startWithAssets(getActivity(),
                        getString(R.string.user_agreement_title),
                        getString(R.string.xmta_assets_html_file_name_user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));// 设置链接文字颜色
                ds.setUnderlineText(true);
            }
        }, index3, index4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHighlightColor(Color.TRANSPARENT); // 背景变色为透明
        textView.setText(style);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * View references bound in onCreate and used by the click handlers and network callbacks.
     */
    ImageView ivAvatar;
    ImageView ivUsername;
    EditText etUsername;
    RelativeLayout rootLayout;
    ImageView ivPsk;
    EditText etPsk;
    Button btnLogin;
    Button btnRegister;
    View progress;
    TextView tvRetrievePassword;

    LinearLayout llLoginSign;
    TextView tvLoginSign;
    CheckBox cbLoginSign;

    private static final String TAG = UserLoginActivity.class.getSimpleName();

    /**
     * Checks run in a fixed order: name, then password, then the agreement checkbox. The first
     * failure stops the attempt, and only field errors move focus.
     */
    public void onBtnLoginClicked() {
        String user_name = etUsername.getText().toString();
        String user_psk = etPsk.getText().toString();
        if (!DataCheckUtils.isValidUserName(user_name)) {
            etUsername.setError(getString(R.string.xuser_error_user_name));
            DataCheckUtils.requestFocus(etUsername);
            return;
        }
        if (!DataCheckUtils.isValidPsk(user_psk)) {
            etPsk.setError(getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(etPsk);
            return;
        }

        if (!cbLoginSign.isChecked()) {
            String message = String.format("请勾选 %s", tvLoginSign.getText().toString());
            BaseUtils.popMyToast(getActivity(), message);
            return;
        }
        // When OrderBeanV2 reports no payment and both fields equal two values decoded at runtime,
        // login completes locally without a network call. The same credentials are saved, and a
        // login record with a fixed id and an empty last field is stored before next() runs.
        // loginSucConfig is not called on this path.
        if (!OrderBeanV2.hasPay() && XSEUtils.decode("XWpscKr1dzWME1YoI0ym6ntAT3%2FLg%3D%3D").
                equals(user_name) && XSEUtils.decode("VD5GDIfYKikEIHdlBDGt30ORmtbbw%3D%3D").
                equals(user_psk)) {
            KeyboardUtils.hideSoftInput(getActivity());
            NbKeyBoardUtil.getInstance(getActivity()).hide();

            UserDb.save(new UserVO(user_name, XSEUtils.mtaEncode(user_psk)));

            UserLoginDb.save(new UserLoginVO(
                    2022112301, user_name, ""));

            ToastUtils.showShort(R.string.xuser_login_success);
            next();
            return;
        }
        // Network path: the spinner stays visible until one of the callbacks sets it to INVISIBLE.
        progress.setVisibility(View.VISIBLE);

        String packageName = AppUtils.getPackageName(this);

        PayWebAPI.userLogin(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception error) {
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
                            LogUtils.dTag(TAG, "登录：" + "ResultBean=" + resultBean + ",OrderBeanV2=" + OrderBeanV2.getOrderBean());
                        }
                        progress.setVisibility(View.INVISIBLE);
                        KeyboardUtils.hideSoftInput(getActivity());
                        NbKeyBoardUtil.getInstance(getActivity()).hide();

                        // On code 200 the name and encoded password are saved first, then the
                        // login record parsed from result_data as JSON. loginSucConfig runs only
                        // after both are stored, and next() runs last.
                        if (resultBean.getResult_code() == 200) {
                            UserDb.save(new UserVO(user_name, XSEUtils.mtaEncode(user_psk)));
                            UserLoginDb.save(XMBGson.getGson().fromJson(resultBean.getResult_data(), UserLoginVO.class));
                            if (Spu.isSucK(TAG)) {
                                LogUtils.dTag(TAG, "登录：" + "UserLoginDb=" + UserLoginDb.get());
                            }
                            loginSucConfig();
                            ToastUtils.showShort(R.string.xuser_login_success);
                            next();
                        } else {
                            // The failure dialog is skipped when the activity is already finishing
                            // or destroyed, since showing it then needs a live window.
                            if (isFinishing() || isDestroyed()) return;
                            Activity activity = getActivity();
                            new SweetAlertDialog(activity, 3)
                                    .setTitleText(activity.getString(R.string.xuser_login_fail))
                                    .setContentText(resultBean.getResult_data())
                                    .setConfirmText(activity.getString(R.string.xuser_know_btn_text))
                                    .show();
                        }

                    }
                });
            }
        }, packageName, user_name, user_psk);
    }

    /**
     * 登录后的操作
     */
    public void next() {
        // When this is the only open activity, finishing would leave nothing behind, so the
        // launcher activity is opened instead. Otherwise finish() returns to the screen below.
        if (ActivityUtils.getActivityList().size() <= 1) {
            BaseUtils.gotoActivity(this, ActivityUtils.getLauncherActivity());
        } else {
            finish();
        }
    }

    public void loginSucConfig() {
        OrderBeanV2.updateOrderBean();
    }

    public static void logoutToLoginUI() {
        logoutToLoginUI(true);
    }

    /**
     * With delUserLoginInfo true, the login record, the order bean and the cached OrderBean object
     * are removed. finishToActivity then closes activities down to and including any existing
     * login screen, and a fresh one is started. With false the record stays, so the new screen's
     * onCreate calls next() at once.
     */
    public static void logoutToLoginUI(boolean delUserLoginInfo) {
        if (delUserLoginInfo) {
            UserLoginDb.delete();
            OrderBeanV2.removeOrderBean();
            ACacheUtils.removeObject("OrderBean");
        }
        ActivityUtils.finishToActivity(UserLoginActivity.class, true);
        BaseUtils.startActivity(UserLoginActivity.class);
    }

    public static void logoutToLauncherUI(Activity activity) {
        logoutToLauncherUI(activity, true);
    }


    /**
     * Applies the same optional clearing, then finishes every activity, opens the launcher
     * activity from the given one and shows the logoff toast.
     */
    public static void logoutToLauncherUI(Activity activity, boolean delUserLoginInfo) {
        if (delUserLoginInfo) {
            UserLoginDb.delete();
            OrderBeanV2.removeOrderBean();
            ACacheUtils.removeObject("OrderBean");
        }
        ActivityUtils.finishAllActivities();
        BaseUtils.gotoActivity(activity, ActivityUtils.getLauncherActivity());
        ToastUtils.showLong(R.string.xuser_logoff_success_tip);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click. Register replaces this screen rather than
        // stacking on it, and retrieve password is handed to BaseUtils.sendEmailRetrievePassword.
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
