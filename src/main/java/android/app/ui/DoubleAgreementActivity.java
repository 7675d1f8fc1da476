/*
 * Shows a two-link agreement screen that can only be left through its exit or agree buttons,
 * because back is ignored. onCreate binds the views, lets both the tip row and its label toggle
 * the confirmation checkbox, and turns the two 《…》 titles in the link string into tappable spans.
 * Each span opens a bundled HTML page through WebHtmlUI. Agreeing needs the box to be checked; it
 * then stores "suc" under the agreement key and finishes with RESULT_OK, while exit finishes with
 * RESULT_CANCELED.
 */
package android.app.ui;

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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;

public class DoubleAgreementActivity extends AppCompatActivity {
    /**
     * Request code given to startActivityForResult; the caller uses it in onActivityResult to pick
     * out this screen's result.
     */
    public static final int REQUEST_CODE = 1010;
    /**
     *  启动并回调
     */
    public static void startForResult(Activity cxt){
        Intent starter = new Intent(cxt,DoubleAgreementActivity.class);
        cxt.startActivityForResult(starter,REQUEST_CODE);
    }

    LinearLayout llConfirmTip;
    TextView tvConfirmTip;
    CheckBox cbConfirmTip;
    private TextView tv_link;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_agreement);
        hideActionBar();
        tv_link = (TextView) findViewById(R.id.tv_link);
        tvConfirmTip = (TextView) findViewById(R.id.tv_confirm_tip);
        cbConfirmTip = (CheckBox) findViewById(R.id.cb_confirm_tip);
        llConfirmTip = (LinearLayout) findViewById(R.id.ll_confirm_tip);
        // The row and its text both flip the checkbox, so a tap anywhere on the tip toggles it
        // once.
        llConfirmTip.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isChecked = cbConfirmTip.isChecked();
                        cbConfirmTip.setChecked(!isChecked);
                    }
                }
        );
        tvConfirmTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = cbConfirmTip.isChecked();
                cbConfirmTip.setChecked(!isChecked);
            }
        });

        // The link string from resources must contain two 《…》 titles for callService to place its
        // spans.
        callService(getString(R.string.double_agreement_link),tv_link);
    }

    /**
     * Left empty so back cannot dismiss the screen; the user must choose exit or agree.
     */
    @Override
    public void onBackPressed() {}
    /**
     * 隐藏actionbar
     */
    public void hideActionBar(){
        // Any exception while hiding the support action bar is caught, and a null bar is skipped.
        try {ActionBar actionBar = getSupportActionBar();if (actionBar != null) {actionBar.hide();}}catch (Exception e){e.printStackTrace();}
    }
    public void setFullScreen(){
        // requestWindowFeature only takes effect before content is set, and errors are caught
        // rather than thrown.
        try {requestWindowFeature(Window.FEATURE_NO_TITLE);getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);}catch (Exception e){e.printStackTrace();}
    }
    /**
     * Finds the first 《…》 pair and the next 《 after it, and makes the first span open the privacy
     * policy and the second the user agreement. For 同意《A》和《B》: first=2, firstE=5, last=6, lastE=9,
     * so the spans cover 《A》 at [2,5) and 《B》 at [6,9), each including its brackets. If the titles
     * are missing, the computed indices give an invalid range and setSpan throws.
     */
    private void callService(String message, TextView textView) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(message);
        int first = message.indexOf("《");
        int firstE = message.indexOf("》", first) + 1;
        int last = message.indexOf("《", firstE);
        int lastE = message.indexOf("》", firstE) + 1;
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebHtmlUI.startWithAssets(getActivity(),getString(R.string.privacy_policy_title),getString(R.string.xmta_assets_html_file_name_privacy_policy));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Colours and underlines each link; super is called first so the default
                        // link styling is applied before it is overridden.
                        ds.setColor(getResources().getColor(R.color.colorBlue));
                        ds.setUnderlineText(true);
                    }
                },
                first, firstE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebHtmlUI.startWithAssets(getActivity(),getString(R.string.user_agreement_title),getString(R.string.xmta_assets_html_file_name_user_agreement));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.colorBlue));
                        ds.setUnderlineText(true);
                    }
                },
                last, lastE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        textView.setText(spannableString);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Lets the anonymous span classes pass this activity as a context, in the same way fragment
     * code calls getActivity.
     */
    public Activity getActivity(){return this;}
    //  退出
    public void onClickExit(View v) {setResult(RESULT_CANCELED);finish();}

    public void onClickAgree(View v) {
        if(!cbConfirmTip.isChecked()){
            // The toast repeats the tip's own label text inside the format, so it always matches
            // what is displayed.
            String tip = String.format("请勾选 %s",tvConfirmTip.getText().toString());
            BaseUtils.popMyToast(getActivity(),tip);
            return;
        }
        // The flag is saved before the result is set, so the caller can already read the agreement
        // when it receives RESULT_OK.
        Spu.saveV(getActivity(), Spu.VSpu.agreement.name(),"suc");
        setResult(RESULT_OK);
        finish();
    }
}
