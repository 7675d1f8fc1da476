/*
 * Builds a registration screen that checks a mobile number, a password typed twice and a ticked
 * consent box, then sends the data to PayWebAPI.registerOrBindViP. onCreate binds the views, picks
 * the title and button text from the Intent extras, and turns the two bracketed titles in the
 * consent text into links to bundled HTML pages. Network callbacks come in off the UI thread and
 * are moved back with runOnUiThread before any view is touched. On success the account is saved
 * through UserDb with its password passed through XSEUtils.mtaEncode, and the confirm button of
 * the success dialog hands off to the login screen.
 */
package com.evtatro.sdk.payment;

import android.app.Activity;
import android.app.ui.WebHtmlUI;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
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

	/**
	 * Used both as the log tag and as the key passed to Spu.isSucK, which decides whether the
	 * response is logged.
	 */
	private static final String TAG = "UserRegisterActivity";
	TextView btnLogin;
    ImageView ivUsername;
    EditText etUsername;
    RelativeLayout rootLayout;
    ImageView ivPsk;
    EditText etPsk;
    ImageView ivPsk2;
    EditText etPsk2;
    Button btnRegister;
    View progress;
    TextView tvRegisterSign;
    CheckBox cbRegisterSign;
    LinearLayout llRegisterSign;
    /**
     * Static, so it is shared by every instance; onCreate overwrites it from the "is_bind_vip"
     * extra, and the success dialog reads it later to choose its message.
     */
    private static boolean mIsBindViP = false;

    /**
     * Opens the screen with the default title and in plain register mode (not bind).
     */
    public static void start(Activity pActivity) {
		start(pActivity, null);
	}

	public static void start(Activity pActivity, String title) {
        start(pActivity, title, false);
	}
	/**
	 * The extra keys "title" and "is_bind_vip" must match the keys read in onCreate.
	 */
	public static void start(Activity pActivity, String title, boolean isBindVip) {
		Intent intent = new Intent(pActivity, UserRegisterActivity.class);
		intent.putExtra("title", title);
        intent.putExtra("is_bind_vip", isBindVip);
		BaseUtils.startActivity(pActivity, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xuser_activity_regiester);
		setDisplayHomeAsUpEnabled(true);
		//content layout
        ivUsername = (ImageView) findViewById(R.id.iv_username);
        etUsername = (EditText) findViewById(R.id.et_username);
        rootLayout = (RelativeLayout) findViewById(R.id.vg_1);
        ivPsk = (ImageView) findViewById(R.id.iv_psk);
        etPsk = (EditText) findViewById(R.id.tv_psk);
        ivPsk2 = (ImageView) findViewById(R.id.iv_psk2);
        etPsk2 = (EditText) findViewById(R.id.tv_psk2);
        btnRegister = (Button) findViewById(R.id.btn_register);
        btnLogin = (TextView) findViewById(R.id.btn_login);
		// Setting the flags replaces the paint flags, so anti-aliasing is turned back on in the
		// next line.
		btnLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        btnLogin.getPaint().setAntiAlias(true);
		progress = findViewById(R.id.progress);
		
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

		String title = getIntent().getStringExtra("title");
		// A null or empty title falls back to the default registration title.
		if (StringUtils.noNullStr(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.xuser_register_def_title));
        }
        mIsBindViP = getIntent().getBooleanExtra("is_bind_vip", false);
        btnRegister.setText(getString(mIsBindViP? R.string.xuser_register_and_bind_btn_text : R.string.xuser_register_btn_text));

        // Only in debug builds, a long press fills the phone field and both password fields with
        // values decoded by XSEUtils and ticks the consent box. cbRegisterSign is assigned further
        // down in onCreate, which works because the listener cannot run before onCreate returns.
        if (BaseUtils.getIsDebug(this)) btnRegister.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String myn = "C1ApTYut8FN0Os9qyDLXe7FR4xtUw%3D%3D";
                etUsername.setText(XSEUtils.decode(myn));
                String mye = "VD5GDIfYKikEIHdlBDGt30ORmtbbw%3D%3D";
                etPsk.setText(XSEUtils.decode(mye));
                etPsk2.setText(XSEUtils.decode(mye));
                cbRegisterSign.setChecked(true);
                return true;
            }
        });


        tvRegisterSign = (TextView) findViewById(R.id.tv_register_sign);

        cbRegisterSign = (CheckBox) findViewById(R.id.cb_register_sign);

        llRegisterSign = (LinearLayout) findViewById(R.id.ll_register_sign);
        // Tapping the row or its text toggles the checkbox, so the whole row acts as one tap
        // target.
        llRegisterSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean c = cbRegisterSign.isChecked();
                cbRegisterSign.setChecked(!c);
            }
        });
        tvRegisterSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean c = cbRegisterSign.isChecked();
                cbRegisterSign.setChecked(!c);
            }
        });
        // The tip must hold two 《…》 titles, privacy policy first and user agreement second,
        // because callService links them in that order.
        callService(getString(R.string.xuser_regiester_sign_tip, getString(R.string.privacy_policy_title), getString(R.string.user_agreement_title)), tvRegisterSign);
    }
	/**
	 * Finds the first and second 《…》 pairs, brackets included, and puts a blue underlined
	 * ClickableSpan on each. For example, with "agree 《P》 and 《U》" the spans are 6–9 and 14–17, so
	 * end2 is found by searching from end1 = 9 and lands on the second 》 at 16.
	 */
	private void callService(String tip, TextView view) {
        // 生成一个SpannableStringBuilder对象，并以tip字符串传进来的内容作为要显示的文字
        SpannableStringBuilder style = new SpannableStringBuilder(tip);
        int start1 = tip.indexOf("《");
        int end1 = tip.indexOf("》", start1) + 1;
        int start2 = tip.indexOf("《", end1);
        int end2 = tip.indexOf("》", end1) + 1;
        // 设置事件
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 打开隐私政策
                WebHtmlUI.startWithAssets(getActivity(), getString(R.string.privacy_policy_title), getString(R.string.xmta_assets_html_file_name_privacy_policy));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));    // 设置文本颜色
                ds.setUnderlineText(true);  // 设置下划线
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置事件
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 打开用户服务
                WebHtmlUI.startWithAssets(getActivity(), getString(R.string.user_agreement_title), getString(R.string.xmta_assets_html_file_name_user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));    // 设置文本颜色
                ds.setUnderlineText(true);  // 设置下划线
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置给TextView
        view.setHighlightColor(Color.TRANSPARENT);  // 设置点击后的颜色为透明，否则会一直出现高亮
        view.setText(style);
        // LinkMovementMethod is needed for the ClickableSpans to get taps; without it the links
        // are drawn but do nothing.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checks run in order and stop at the first failure: phone format, password rules, match of
     * the two passwords, then consent. Only the first bad field gets an error and focus.
     */
    public void onBtnRegisterClicked() {
        String mAppId = AppUtils.getPackageName(this);
        final String _user_name = etUsername.getText().toString();
        final String _user_psk = etPsk.getText().toString();
        String _user_psk2 = etPsk2.getText().toString();
        if (!DataCheckUtils.isValidMobile(_user_name)) {
			etUsername.setError(getString(R.string.xuser_error_phone));
			DataCheckUtils.requestFocus(etUsername);
		} else if (!DataCheckUtils.isValidPsk(_user_psk)) {
			etPsk.setError(getString(R.string.xuser_error_psk));
			DataCheckUtils.requestFocus(etPsk);
		} else if (!_user_psk2.equals(_user_psk)) {
			etPsk2.setError(getString(R.string.xuser_error_psk2));
			DataCheckUtils.requestFocus(etPsk2);
		} else if (!cbRegisterSign.isChecked()) {
            // The toast says "please tick" followed by the whole consent text.
            String tip = String.format("请勾选 %s", tvRegisterSign.getText().toString());
            BaseUtils.popMyToast(getActivity(), tip);
		} else {
			// The progress view stays visible until one of the two callbacks hides it.
			progress.setVisibility(View.VISIBLE);
            PayWebAPI.registerOrBindViP(new PayWebApiCallback<ResultBean>() {
				@Override
				public void onFailure(Call call, Exception pE) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtils.showLong(R.string.xuser_connect_fail);
							progress.setVisibility(View.INVISIBLE);
						}
					});
				}

				@Override
				public void onResponse(final ResultBean pResp, Call call, Response pResponse) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
                            if (Spu.isSucK(TAG)) LogUtils.dTag(TAG, "注册：ResultBean=" + String.valueOf(pResp) + ",OrderBeanV2=" + OrderBeanV2.getOrderBean());
							progress.setVisibility(View.INVISIBLE);
							KeyboardUtils.hideSoftInput(getActivity());

							// Only result code 200 counts as success; any other code shows the
							// server's result_data as the failure message.
							if (pResp.getResult_code() == 200) {//注册成功
                                // The account is stored locally before the finishing check, so it
                                // is saved even when the screen has already closed.
                                final UserVO user = new UserVO(_user_name, XSEUtils.mtaEncode(_user_psk));
                                //保存用户
                                UserDb.save(user);
								// Showing a dialog on a finishing or destroyed Activity would fail
								// because its window is gone, so the dialog is skipped then.
								if (isFinishing() || isDestroyed()) return;
								//content build
								final Activity activity = getActivity();
								SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
                                dialog.setTitleText(activity.getString(R.string.xuser_register_suc_title))
										.setContentText(activity.getString(mIsBindViP ? R.string.xuser_register_and_bind_success : R.string.xuser_register_success))
										.setConfirmText(activity.getString(R.string.xuser_register_suc_okbtn_text))
										.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(SweetAlertDialog sDialog) {
												//to login
                                                onBtnLoginClicked();
												sDialog.dismiss();
											}
										})
										.show();
							} else {//注册失败
								if (isFinishing() || isDestroyed()) return;
								final Activity activity = getActivity();
								new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
										.setTitleText(activity.getString(R.string.xuser_register_fail))
										.setContentText(pResp.getResult_data())
										.setConfirmText(activity.getString(R.string.xuser_know_btn_text))
										.show();
							}
						}
					});
				}
            }, mAppId, _user_name, _user_psk);
		}
	}

    /**
     * Finishing after starting the login screen takes this screen off the back stack.
     */
    public void onBtnLoginClicked() {
		UserLoginActivity.start(this);
		finish();
    }


	@Override
	public void onClick(View pView) {
		// The keyboard is hidden on every click, whichever button was pressed.
		KeyboardUtils.hideSoftInput(pView);
		if (pView.getId() == R.id.btn_login) {
            onBtnLoginClicked();
        } else if (pView.getId() == R.id.btn_register) {
            onBtnRegisterClicked();
        }
	}

}
