/*
 * Registers a new account with a mobile number and a password typed twice, after the user ticks a
 * consent box whose label links to the privacy policy and user agreement. onCreate builds the form
 * and the linked label, and reads an is_bind_vip extra that here changes only the button text and
 * the success message. onBtnRegisterClicked validates input and calls PayWebAPI.registerOrBindViP;
 * on success the credentials go to UserDb and a dialog leads to UserLoginActivity, which reads
 * them back from UserDb to prefill its fields. Each hop between the two screens finishes the
 * current one.
 */
package com.obvivo.vedit;

import android.app.Activity;
import android.content.Intent;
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

import com.android.core.XSEUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.x1.vrd.R;
import com.obvivo.util.PublicUtil;
import com.valsavia.mta.util.ResultBean;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.utils.DataCheckUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.UserVO;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import okhttp3.Call;
import okhttp3.Response;

public class UserRegisterActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = UserRegisterActivity.class.getSimpleName();

    ImageView ivUsername;
    EditText etUsername;
    RelativeLayout vg1;
    ImageView ivPsk;
    EditText etPsk;
    ImageView ivPsk2;
    EditText etPsk2;
    Button btnRegister;
    TextView btnLogin;
    View progress;

    /**
     * Static, so it outlives this activity and is shared by all instances: each onCreate
     * overwrites it, and the response callback reads whatever value the last created instance set.
     */
    private static boolean mIsBindViP = false;

    public static void start(Activity a) {
        start(a, null);
    }

    public static void start(Activity a, String title) {
        start(a, title, false);
    }

    /**
     * is_bindVip defaults to false through the shorter overloads; a null title falls back to the
     * default register title.
     */
    public static void start(Activity a, String title, boolean is_bindVip) {
        Intent in = new Intent(a, UserRegisterActivity.class);
        in.putExtra("title", title);
        in.putExtra("is_bind_vip", is_bindVip);
        ActivityUtils.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_regiester);
        setDisplayHomeAsUpEnabled(true);
        ivUsername = (ImageView) findViewById(R.id.iv_username);
        etUsername = (EditText) findViewById(R.id.et_username);
        vg1 = (RelativeLayout) findViewById(R.id.vg_1);
        ivPsk = (ImageView) findViewById(R.id.iv_psk);
        etPsk = (EditText) findViewById(R.id.tv_psk);
        ivPsk2 = (ImageView) findViewById(R.id.iv_psk2);
        etPsk2 = (EditText) findViewById(R.id.tv_psk2);
        btnRegister = (Button) findViewById(R.id.btn_register);
        btnLogin = (TextView) findViewById(R.id.btn_login);
        {
            btnLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            btnLogin.getPaint().setAntiAlias(true);//抗锯齿
        }
        progress = findViewById(R.id.progress);
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        if (StringUtils.noNullStr(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.xuser_register_def_title));
        }
        boolean is_bindVip = getIntent().getBooleanExtra("is_bind_vip", false);
        mIsBindViP = is_bindVip;

        // Reads the local extra here; the response code later reads the static copy instead.
        btnRegister.setText(getString(is_bindVip ? R.string.xuser_register_and_bind_btn_text : R.string.xuser_register_btn_text));

        // Debug builds only: a long press on register fills a sample number, matching passwords
        // and a ticked consent box.
        if (BaseUtils.getIsDebug(this)) {
            btnRegister.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    etUsername.setText("13000000000");
                    etPsk.setText("123456");
                    etPsk2.setText("123456");
                    // cbRegisterSign is assigned further down in onCreate; this runs only on a
                    // later long press, by which time it is set.
                    cbRegisterSign.setChecked(true);
                    return true;
                }
            });
        }

        tvRegisterSign = (TextView) findViewById(R.id.tv_register_sign);
        cbRegisterSign = (CheckBox) findViewById(R.id.cb_register_sign);

        // The formatted tip must end up with two 《…》 pairs, as callService places its links by
        // those brackets.
        callService(getString(R.string.xuser_regiester_sign_tip, getString(R.string.privacy_policy_title), getString(R.string.user_agreement_title)), tvRegisterSign);
    }

    CheckBox cbRegisterSign;
    TextView tvRegisterSign;

    /**
     * Links each 《…》 pair, brackets included: st0 is the first 《, et0 one past the next 》, and the
     * second pair is searched from et0. For "Read 《A》 and 《B》": st0=5, et0=8, st2=13, et2=16. Both
     * pairs must be present, since the offsets go to setSpan unchecked.
     */
    private void callService(String content, TextView tv) {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        int st0 = content.indexOf("《");
        int et0 = content.indexOf("》", st0) + 1;

        int st2 = content.indexOf("《", et0);
        int et2 = content.indexOf("》", et0) + 1;
        sb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                WebHtmlUI.startWithURL(getActivity(), getString(R.string.privacy_policy_title),
                        PublicUtil.getPrivacyPolicyUrl());
            }
        }, st0, et0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                WebHtmlUI.startWithAssets(getActivity(), getString(R.string.user_agreement_title),
                        getString(R.string.xmta_assets_html_file_name_user_agreement));
            }
        }, st2, et2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Transparent highlight, so taps leave no colored box; LinkMovementMethod below is what
        // makes the spans receive clicks.
        tv.setHighlightColor(0);
        tv.setText(sb);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checks in order: valid mobile number, valid password, matching repeat, ticked consent box;
     * the first failure shows its error and returns before any request is sent.
     */
    public void onBtnRegisterClicked() {
        final String package_name = AppUtils.getPackageName(this);
        final String user_name = etUsername.getText().toString();
        final String user_psk = etPsk.getText().toString();
        final String user_psk2 = etPsk2.getText().toString();
        if (!DataCheckUtils.isValidMobile(user_name)) {
            etUsername.setError(getString(R.string.xuser_error_phone));
            DataCheckUtils.requestFocus(etUsername);
            return;
        }
        if (!DataCheckUtils.isValidPsk(user_psk)) {
            etPsk.setError(getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(etPsk);
            return;
        }
        if (!user_psk2.equals(user_psk)) {
            etPsk2.setError(getString(R.string.xuser_error_psk2));
            DataCheckUtils.requestFocus(etPsk2);
            return;
        }
        if (!cbRegisterSign.isChecked()) {
            // The message repeats the whole consent label text after the prefix, not just the link
            // names.
            String msg = String.format("请勾选 %s", tvRegisterSign.getText().toString());
            BaseUtils.popMyToast(getActivity(), msg);
            return;
        }
        progress.setVisibility(View.VISIBLE);

        // Only the name and first password are sent; the repeated password and the bind flag stay
        // local.
        PayWebAPI.registerOrBindViP(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Callbacks are posted to the UI thread because they touch views and show dialogs.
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
                            LogUtils.dTag(TAG, "注册：" + "ResultBean=" + obj + "," + "OrderBeanV2=" + OrderBeanV2.getOrderBean());
                        }
                        progress.setVisibility(View.INVISIBLE);
                        KeyboardUtils.hideSoftInput(getActivity());
                        // 200 is the sole success code; any other code shows result_data in an
                        // error dialog.
                        if (obj.getResult_code() == 200) {
                            // Credentials are saved before the finishing check, so they persist
                            // even if the dialog is skipped, and the login screen will prefill
                            // them.
                            UserDb.save(new UserVO(user_name, XSEUtils.mtaEncode(user_psk)));
                            if (isFinishing() || isDestroyed()) return;
                            {
                                Activity a = getActivity();
                                SweetAlertDialog dialog = new SweetAlertDialog(a, 2).setTitleText(a.getString(R.string.xuser_register_suc_title));
                                int text_id = R.string.xuser_register_success;
                                // Bind mode swaps in the combined register-and-bind success
                                // message.
                                if (mIsBindViP) {
                                    text_id = R.string.xuser_register_and_bind_success;
                                }
                                dialog.setContentText(getString(text_id))
                                        .setConfirmText(a.getString(R.string.xuser_register_suc_okbtn_text))
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // Confirming goes to login, which finishes this
                                                // screen; UserLoginActivity then loads the saved
                                                // UserVO from UserDb.
                                                onBtnLoginClicked();
                                                sweetAlertDialog.dismiss();
                                            }
                                        }).show();
                            }
                        } else {
                            if (isFinishing() || isDestroyed()) return;
                            Activity a = getActivity();
                            new SweetAlertDialog(a, 3).setTitleText(a.getString(R.string.xuser_register_fail))
                                    .setContentText(obj.getResult_data())
                                    .setConfirmText(a.getString(R.string.xuser_know_btn_text)).show();
                        }
                    }
                });
            }
        }, package_name, user_name, user_psk);
    }

    /**
     * Starts the login screen without extras and finishes this one, so UserLoginActivity falls
     * back to UserDb for its prefill.
     */
    public void onBtnLoginClicked() {
        UserLoginActivity.start(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            onBtnLoginClicked();
        } else if (v.getId() == R.id.btn_register) {
            onBtnRegisterClicked();
        }
    }
}
