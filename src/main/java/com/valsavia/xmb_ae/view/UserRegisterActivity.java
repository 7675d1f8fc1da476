/*
 * Shows a registration form, checks the entered username and passwords, and sends them to a remote
 * register-or-bind call. On success it saves the account locally and leads to the login screen.
 * The start overloads put a title and a bind flag into the Intent, and onCreate reads both to set
 * the screen title and the button text. callService turns the consent sentence into two tappable
 * links. A register click runs its checks in a fixed order before the request starts, and each
 * callback switches to the UI thread to hide the progress view and show the result.
 */
package com.valsavia.xmb_ae.view;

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

/**
 * 注册
 */
public class UserRegisterActivity extends BaseAppCompatActivity implements View.OnClickListener{
    private static final String TAG = "UserRegisterActivity";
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
    TextView tvRegisterSign;
    CheckBox cbRegisterSign;

    /**
     * Static, so it is shared by every instance of this screen. onCreate sets it from the
     * "is_bind_vip" extra, and it later picks both the button text and the success message.
     */
    private static boolean mIsBindViP;//是否绑定会员



    /**
     * Opens the screen with no title, so onCreate falls back to the default title string.
     */
    public static void start(Activity activity){
        start(activity,null);
    }
    /**
     * Opens the screen with bind mode off.
     */
    public static void start(Activity activity, String title) {
        start(activity, title,false);
    }

    /**
     * The two extra keys must match the ones read back in onCreate.
     */
    public static void start(Activity activity, String title,boolean isBindVip) {
        Intent intent = new Intent(activity, UserRegisterActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("is_bind_vip",isBindVip);
        BaseUtils.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(Bundle saveInsenceState){
        super.onCreate(saveInsenceState);
        setContentView(R.layout.xuser_activity_regiester);

        setDisplayHomeAsUpEnabled(true);

        ivUsername=findViewById(R.id.iv_username);
        etUsername=findViewById(R.id.et_username);
        vg1=findViewById(R.id.vg_1);
        ivPsk=findViewById(R.id.iv_psk);
        etPsk=findViewById(R.id.tv_psk);
        ivPsk2=findViewById(R.id.iv_psk2);
        etPsk2=findViewById(R.id.tv_psk2);
        btnRegister=findViewById(R.id.btn_register);
        btnLogin=findViewById(R.id.btn_login);
        //设置下划线
        btnLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        btnLogin.getPaint().setAntiAlias(true);
        progress=findViewById(R.id.progress);
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        // A title that fails StringUtils.noNullStr makes the screen use the default register
        // title.
        String title=getIntent().getStringExtra("title");
        if(StringUtils.noNullStr(title)){
            setTitle(title);
        }else {
            setTitle(getString(R.string.xuser_register_def_title));
        }
        mIsBindViP=getIntent().getBooleanExtra("is_bind_vip",false);
        btnRegister.setText(getString(mIsBindViP?
                R.string.xuser_register_and_bind_btn_text:
                R.string.xuser_register_btn_text));
        // Only in debug builds, a long press on the register button fills all three fields and
        // ticks the consent box. cbRegisterSign is assigned further down, but the listener only
        // runs after onCreate has finished, so the field is set by then.
        if (BaseUtils.getIsDebug(this)){//如果是调试模式，长按”注册“按钮，直接把用户名密码填充好。
            btnRegister.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    etUsername.setText("17766554433");
                    etPsk.setText("123456");
                    etPsk2.setText("123456");
                    cbRegisterSign.setChecked(true);
                    return true;
                }
            });
        }

        //设置底部的《隐私政策》和《用户协议》链接
        tvRegisterSign = (TextView) findViewById(R.id.tv_register_sign);
        cbRegisterSign=(CheckBox)findViewById(R.id.cb_register_sign) ;
        // The formatted tip must contain two 《》 pairs, privacy policy first and user agreement
        // second, because callService finds the link ranges by these markers.
        callService(getString(R.string.xuser_regiester_sign_tip,
                getString(R.string.privacy_policy_title),
                getString(R.string.user_agreement_title)),tvRegisterSign);

    }
    /**
     * Builds a SpannableStringBuilder over content, adds one ClickableSpan for each 《》 pair, and
     * installs the result on textView.
     */
    private void callService(String content, TextView textView) {
        // 隐私政策 网址
        final String PRIVACY_POLICY = "http://privacy.example/videoclip.html?n="
                +getString(com.valsavia.xmb_ae.R.string.app_name) + "&gs=" + getString(com.valsavia.xmb_ae.R.string.app_firm)
                +"&qq="+getString(com.valsavia.xmb_ae.R.string.app_qq);
        SpannableStringBuilder spanText = new SpannableStringBuilder(content);
        //第一对《》为隐私政策，开始位置为《的位置，结束位置为》之后
        int begin= content.indexOf("《");
        int end= content.indexOf("》",begin)+1 ;
        //  用户协议
        int begin2= content.indexOf("《",end) ;
        int end2= content.indexOf("》",end)+1 ;

        // The privacy link opens the web URL built above, titled with the privacy policy string.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策--web网页--点击事件
                WebHtmlUI.startWithURL(UserRegisterActivity.this,
                        getString(R.string.privacy_policy_title),//标题
                        PRIVACY_POLICY//网址
                );
            }


            // Both links are drawn in colorBlue with an underline, instead of the default link
            // look.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        };

        spanText.setSpan(clickableSpan1,
                begin,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //用户协议--web网页--点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebHtmlUI.startWithAssets(getActivity(),
                        getString(R.string.user_agreement_title),      //标题
                        getString(R.string.xmta_assets_html_file_name_user_agreement)     //网页路径                      assets目录下
                );
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        };

        spanText.setSpan(clickableSpan2,
                begin2,
                end2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight stops a colored background from flashing on the tapped link.
        textView.setHighlightColor(Color.TRANSPARENT); //点击后，背景颜色透明色
        textView.setText(spanText);
        // Without LinkMovementMethod the TextView would pass touches to nothing, and the spans
        // would never receive clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance()); //超链接  ， 这一行必须加上
    }
    /**
     * The checks run in order and stop at the first one that fails. A failed field check puts an
     * error on that field and moves focus to it.
     */
    public void onBtnRegisterClicked() {
        String packageName = AppUtils.getPackageName(this);
        String user_name = etUsername.getText().toString();
        String psk = etPsk.getText().toString();
        String psk2 = etPsk2.getText().toString();

        // Only the minimum length is checked here. For example, a 5-character name is rejected and
        // a 6-character name goes on to the password check.
        if(user_name.length()<6){
            etUsername.setError("请输入6-20位用户名");
            DataCheckUtils.requestFocus(etUsername);
            return;
        }

        if (!DataCheckUtils.isValidPsk(psk)) {
            etPsk.setError(getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(etPsk);
            return;
        }
        // The confirmation must be an exact string match with the first password.
        if(!psk2.equals(psk)){
            etPsk2.setError(getString(R.string.xuser_error_psk2));
            DataCheckUtils.requestFocus(etPsk2);
            return;
        }

        // The toast repeats the whole consent sentence, so the user sees what they have to tick.
        if(!cbRegisterSign.isChecked()){
            String tip = String.format("请勾选 %s",tvRegisterSign.getText().toString());
            BaseUtils.popMyToast(getActivity(),tip);
            return;
        }

        // The progress view stays visible until one of the two callbacks hides it.
        progress.setVisibility(View.VISIBLE);

        // The request sends the package name, the username and the plain password. Both callbacks
        // use runOnUiThread because they touch views.
        PayWebAPI.registerOrBindViP(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(R.string.xuser_connect_fail);
                        progress.setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(final ResultBean resultBean,Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Logging here is turned on only through Spu.isSucK for this tag.
                        if (Spu.isSucK(TAG)) {
                            LogUtils.dTag(TAG,"注册：ResultBean="+String.valueOf(resultBean)+",OrderBeanV2="+OrderBeanV2.getOrderBean());
                        }
                        progress.setVisibility(View.INVISIBLE);
                        KeyboardUtils.hideSoftInput(getActivity());
                        // Only result code 200 counts as success. Any other code shows the failure
                        // dialog with the server's result_data as its text.
                        if(resultBean.getResult_code() == 200){
                            // Saves the account before the finishing check, so the user is stored
                            // even when no dialog can be shown. The password is stored in its
                            // XSEUtils.mtaEncode form.
                            UserDb.save(new UserVO(user_name, XSEUtils.mtaEncode(psk)));
                            // A dialog cannot be shown on an activity that is finishing or
                            // destroyed, so the callback stops here in that case.
                            if (isFinishing() || isDestroyed()) return;
                            final Activity activity=getActivity();
                            new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_register_suc_title))
                                    .setContentText(mIsBindViP?
                                            getString(R.string.xuser_register_and_bind_success):
                                            getString(R.string.xuser_register_success))
                                    .setConfirmText(activity.getString(R.string.xuser_register_suc_okbtn_text))

                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // Confirming goes to login, which also finishes this
                                            // activity, and then closes the dialog.
                                            UserRegisterActivity.this.onBtnLoginClicked();
                                            sweetAlertDialog.dismiss();

                                        }
                                    })
                                    .show();
                        }else {
                            // Same guard as on the success path, so the failure dialog is not
                            // shown on a dead activity.
                            if (isFinishing() || isDestroyed()) return;
                            final Activity activity=getActivity();
                            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_register_fail))
                                    .setContentText(resultBean.getResult_data())
                                    .setConfirmText(activity.getString(R.string.xuser_know_btn_text))
                                    .show();
                        }
                    }
                });
            }
        },packageName,user_name,psk);
    }

    /**
     * Finishing after starting login keeps the Back button from returning to this form.
     */
    public void onBtnLoginClicked() {
        UserLoginActivity.start(this);
        finish();
    }

    /**
     * The keyboard is hidden before dispatching, so it is already closed when a dialog, a toast or
     * the login screen appears.
     */
    @Override
    public void onClick(View v) {
        KeyboardUtils.hideSoftInput(v);
        if (v.getId() == R.id.btn_login) {
            onBtnLoginClicked();
        } else if (v.getId() == R.id.btn_register) {
            onBtnRegisterClicked();
        }
    }
}
