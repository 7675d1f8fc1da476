/*
 * Shows a consent screen whose text holds two tappable links, the privacy policy opened by URL and
 * the user agreement opened from bundled assets, and hands the user's choice back to the caller.
 * Callers open it through startForResult and check REQUEST_CODE with RESULT_OK or RESULT_CANCELED;
 * agreeing also stores a flag in Spu before closing.
 */
package com.obvivo.vedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.utils.Spu;
import com.x1.vrd.R;
import com.obvivo.util.PublicUtil;

public class DoubleAgreementActivity extends BaseAppCompatActivity {
    /**
     * Request code passed to startActivityForResult; the caller's result handler matches against
     * it.
     */
    public static final int REQUEST_CODE = 1010;
    private TextView tv_link;

    public static void startForResult(Activity a) {
        a.startActivityForResult(new Intent(a, DoubleAgreementActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_agreement);
        hideActionBar();
        tv_link = (TextView) findViewById(R.id.tv_link);
        callService(getString(R.string.double_agreement_link), tv_link);
    }

    /**
     * Links the first two 《…》 pairs of content, brackets included, and the text must hold both
     * pairs because the offsets go to setSpan unchecked. For "同意《A》和《B》": st0=2, et0=5, st2=6,
     * et2=9, so the spans cover 《A》 and 《B》.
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
        // Highlight color 0 is transparent, so a tapped link is not painted with a selection box.
        tv.setHighlightColor(0);
        tv.setText(sb);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links only
        // look clickable.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Empty, so the back key does nothing and the screen closes only through agree or exit.
     */
    @Override
    public void onBackPressed() {
    }

    public void onClickAgree(final View view) {
        // The stored "suc" value keeps the agreement recorded after this screen closes; RESULT_OK
        // then tells the caller.
        Spu.saveV(getActivity(), Spu.VSpu.agreement.name(), "suc");
        setResult(RESULT_OK);
        finish();
    }

    public void onClickExit(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }
}
