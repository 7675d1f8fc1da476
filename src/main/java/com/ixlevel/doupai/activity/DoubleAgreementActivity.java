/*
 * Shows a consent screen whose text contains two 《…》 agreement titles, each turned into a link
 * that opens XyActivity. The first title passes type 2 and the second passes type 1. Agreeing
 * saves "suc" under the agreement key through Spu and returns RESULT_OK. Exiting returns
 * RESULT_CANCELED. Back is ignored, so one of the two buttons must be chosen. Callers open it with
 * startForResult and match REQUEST_CODE.
 */
package com.ixlevel.doupai.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixlevel.doupai.R;
import com.normedex.sdk.utils.Spu;

// 双协议弹窗页面
public class DoubleAgreementActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 1010;

    private TextView tv_link;

    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, DoubleAgreementActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_agreement);
        hideActionBar();
        tv_link = findViewById(R.id.tv_link);
        callService(getString(R.string.double_agreement_link), tv_link);
    }

    public void hideActionBar() {
        try {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * requestWindowFeature only works before content is added, so this must run before
     * setContentView. If it runs later, the exception is caught and printed.
     */
    public void setFullScreen() {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置分割字符串
    private void callService(String content, TextView editText) {
        // Turns both bracketed titles in content into tappable, blue, underlined spans. The
        // content must contain two 《…》 pairs; with fewer, an index turns into -1 and setSpan
        // rejects the range.
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        //整段内容分割字符串（前面部分 与协议内容）
        String str1 = "《";
        String str2 = "》";
        // Worked example for "x《A》y《B》": a1=1 and the first 》 is at 3, so b2=4; a2=5 and b3=7+1=8.
        // The spans [1,4) and [5,8) therefore cover "《A》" and "《B》" including the brackets.
        int a1 = content.indexOf(str1);
        int b2 = content.indexOf(str2, a1) + 1;
        int a2 = content.indexOf(str1, b2);
        int b3 = content.indexOf(str2, b2) + 1;

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                XyActivity.startIntent(DoubleAgreementActivity.this, 2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(getResources().getColor(R.color.colorBlue));
                //设置下划线
                ds.setUnderlineText(true);
            }
        }, a1, b2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                XyActivity.startIntent(DoubleAgreementActivity.this, 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(getResources().getColor(R.color.colorBlue));
                //设置下划线
                ds.setUnderlineText(true);
            }
        }, a2, b3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The transparent highlight stops a tapped link from flashing a coloured background.
        // LinkMovementMethod is what lets ClickableSpan receive taps at all.
        editText.setHighlightColor(Color.TRANSPARENT);
        editText.setText(style);
        editText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void onClickAgree(View view) {
        // The agreement flag is stored before the result is set, so the caller can read it as soon
        // as RESULT_OK arrives.
        Spu.saveV(getActivity(), Spu.VSpu.agreement.name(), "suc");
        setResult(RESULT_OK);
        finish();
    }

    public void onClickExit(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Left empty on purpose, so the back key cannot close the screen without a choice.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Returns this activity so it can serve as the Context for Spu.saveV.
     */
    public Activity getActivity() {
        return this;
    }
}
