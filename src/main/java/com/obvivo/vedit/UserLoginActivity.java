/*
 * Logs a user in with a name and password through PayWebAPI, then moves on to the main screen.
 * onCreate fills the fields from a passed UserVO or the stored UserDb record, and skips the form
 * entirely when UserLoginDb already holds a session. A successful login stores the encoded
 * credentials in UserDb and the parsed session in UserLoginDb, runs loginSucConfig and opens the
 * main UI; logoutToLoginUI can clear that state and return here. The register button and
 * UserRegisterActivity swap into each other, each finishing itself, so the two screens do not
 * stack.
 */
package com.obvivo.vedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.x1.vrd.R;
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

public class UserLoginActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = UserLoginActivity.class.getSimpleName();

    RelativeLayout vg1;
    ImageView ivAvatar;
    ImageView ivUsername;
    EditText etUsername;
    ImageView ivPsk;
    EditText etPsk;
    Button btnLogin;
    Button btnRegister;
    TextView tvRetrievePassword;
    View progress;

    public static void start(Activity a) {
        start(a, null);
    }

    public static void start(Activity a, String title) {
        start(a, title, null);
    }

    /**
     * Title and UserVO are both optional; null extras fall back in onCreate to the default title
     * and the stored user.
     */
    public static void start(Activity a, String title, UserVO user) {
        Intent in = new Intent(a, UserLoginActivity.class);
        in.putExtra("title", title);
        in.putExtra("UserVO", user);
        ActivityUtils.startActivity(in);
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
        {
            tvRetrievePassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvRetrievePassword.getPaint().setAntiAlias(true);//抗锯齿
        }
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvRetrievePassword.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        if (StringUtils.noNullStr(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.xuser_login_def_title));
        }
        // An explicitly passed user wins over the one saved after the last successful login or
        // registration.
        UserVO u = (UserVO) getIntent().getSerializableExtra("UserVO");
        if (u == null) {
            u = UserDb.get();
        }
        if (u != null) {
            etUsername.setText(u.getUser_name());
            // The stored password is kept encoded, so it goes through XSEUtils.mtaDecode before
            // being shown.
            etPsk.setText(XSEUtils.mtaDecode(u.getUser_psk()));
        }
        // An existing session means the user is already logged in: go straight to the main UI and
        // close this screen.
        if (UserLoginDb.get() != null) {
            next();
        }
    }

    /**
     * Validates the name first, then the password, stopping at the first failure with an inline
     * error and focus on that field; only after both pass does it show the progress view and send
     * the request.
     */
    public void onBtnLoginClicked() {
        final String package_name = AppUtils.getPackageName(this);
        final String user_name = etUsername.getText().toString();
        final String user_psk = etPsk.getText().toString();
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
        progress.setVisibility(View.VISIBLE);
        PayWebAPI.userLogin(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The callback may arrive off the main thread, so view changes are posted with
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(R.string.xuser_connect_fail);
                        progress.setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(final ResultBean obj, Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Spu.isSucK(TAG)) {
                            LogUtils.dTag(TAG, "登录：" + "ResultBean=" + obj + "," + "OrderBeanV2=" + OrderBeanV2.getOrderBean());
                        }
                        progress.setVisibility(View.INVISIBLE);
                        KeyboardUtils.hideSoftInput(getActivity());
                        NbKeyBoardUtil.getInstance(getActivity()).hide();
                        // Result code 200 is the only success case; any other code shows
                        // result_data as the error message.
                        if (obj.getResult_code() == 200) {
                            UserDb.save(new UserVO(user_name, XSEUtils.mtaEncode(user_psk)));
                            // On success result_data holds the session as JSON, parsed into
                            // UserLoginVO; on failure the same field carries the text shown in the
                            // dialog.
                            UserLoginDb.save(XMBGson.getGson().fromJson(obj.getResult_data(), UserLoginVO.class));
                            if (Spu.isSucK(TAG)) {
                                LogUtils.dTag(TAG, "登录：" + "UserLoginDb=" + UserLoginDb.get());
                            }
                            // loginSucConfig runs before next(), so its order update happens
                            // before this activity finishes and the main UI starts.
                            loginSucConfig();
                            ToastUtils.showShort(R.string.xuser_login_success);
                            next();
                        } else {
                            // The response can land after the user has left; a dialog on a
                            // finishing or destroyed activity cannot be shown, so it is skipped.
                            if (isFinishing() || isDestroyed()) return;
                            Activity a = getActivity();
                            new SweetAlertDialog(a, 3).setTitleText(a.getString(R.string.xuser_login_fail))
                                    .setContentText(obj.getResult_data())
                                    .setConfirmText(a.getString(R.string.xuser_know_btn_text)).show();
                        }
                    }
                });
            }
        }, package_name, user_name, user_psk);

    }

    /**
     * Opens the main UI and finishes this screen so back does not return to the login form.
     */
    public void next() {
        BaseUtils.gotoMainUI(this);
        finish();
    }

    public void loginSucConfig() {
        OrderBeanV2.updateOrderBean();
    }

    public static void logoutToLoginUI() {
        logoutToLoginUI(true);
    }

    public static void logoutToLoginUI(boolean clear) {
        // Clearing removes the session from UserLoginDb and both cached order copies, so the
        // restarted login screen shows the form instead of jumping to next(); with clear false
        // only the activity stack is reset.
        if (clear) {
            UserLoginDb.delete();
            OrderBeanV2.removeOrderBean();
            ACacheUtils.removeObject("OrderBean");
        }

        // Closes activities back to any existing login screen, that screen included, then starts a
        // fresh one, leaving a single login screen on top.
        ActivityUtils.finishToActivity(UserLoginActivity.class, true);
        ActivityUtils.startActivity(UserLoginActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Register swaps screens: it starts UserRegisterActivity and finishes this one.
        if (v.getId() == R.id.btn_register) {
            ActivityUtils.startActivity(UserRegisterActivity.class);
            finish();
        } else if (v.getId() == R.id.btn_login) {
            onBtnLoginClicked();
        } else if (v.getId() == R.id.tv_retrieve_password) {
            BaseUtils.sendEmailRetrievePassword(getActivity());
        }
    }
}
