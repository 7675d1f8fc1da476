/*
 * Shows a dialog-styled activity built from a PayDlgVO passed in the intent, with OK, cancel and
 * neutral buttons whose clicks go to an IPayDlgCallback given to start. The callback cannot travel
 * in the intent, so it is parked in a static field. onCreate copies it into payCallback, which
 * lets onDestroy clear the static only when no later start has replaced it. Cancel and neutral
 * buttons with empty labels are hidden, and isCancel decides whether back and up navigation are
 * allowed.
 */
package com.evtatro.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.LogUtils;
import com.hacknife.immersive.Immersive;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.evtatro.sdk.payment.vo.PayDlgVO;

/**
 * 充值Dialog
 *
 */
public class PayDlgActivity extends BaseHandlerACActivity implements View.OnClickListener {
    private static final String TAG="PayDlgActivity";

    int logo_id=-1;
    String title;
    String content;
    String ok;
    String cancel;
    String neutral;
    boolean isCancel=true;

    ImageView ivLogo;
    TextView tvTitle;
    TextView tvContent;
    TextView tvOK;
    TextView tvCancel;
    TextView tvNeutral;

    /**
     * Shared by all instances; each call to start overwrites it, including with null.
     */
    static IPayDlgCallback sPayCallback;
    IPayDlgCallback payCallback;

    public static void start(Activity activity, PayDlgVO vo){
        start(activity,vo,null);
    }

    public static void start(Activity activity, PayDlgVO vo,IPayDlgCallback callback){
        Intent intent=new Intent(activity, PayDlgActivity.class);
        intent.putExtra("paydlgvo",vo);
        // Set before launching so the new instance's onCreate picks it up.
        sPayCallback=callback;
        BaseUtils.startActivity(activity,intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records which callback this instance was started with, for the ownership check in
        // onDestroy.
        payCallback=sPayCallback;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Immersive.setContentView(this, R.layout.xpay_activity_buy_vip_sucess,R.color.xpayHeadRed,R.color.white,false,false);
        }
        else{
            setContentView(R.layout.xpay_activity_buy_vip_sucess);
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        ivLogo=(ImageView)findViewById(R.id.iv_logo);
        tvTitle=(TextView)findViewById(R.id.tv_title);
        tvContent=(TextView)findViewById(R.id.tv_content);
        tvOK=(TextView)findViewById(R.id.tv_ok);
        tvCancel=(TextView)findViewById(R.id.tv_cancel);
        tvNeutral=(TextView)findViewById(R.id.tv_neutral);


        // Without a VO the defaults stay: no logo, no text, and the dialog remains cancelable.
        PayDlgVO vo=(PayDlgVO)getIntent().getSerializableExtra("paydlgvo");
        if(vo!=null){
            logo_id=vo.getLogo_id();
            title=vo.getTitle();
            content=vo.getContent();
            ok=vo.getOk();
            cancel=vo.getCancel();
            neutral=vo.getNeutral();
            isCancel=vo.isCancel();
        }

        // The default of -1, or any id of 0 or below, leaves the layout's own image.
        if(logo_id>0){
            ivLogo.setImageResource(logo_id);
        }

        setMyText(tvTitle,title);
        setMyText(tvContent,content);
        setMyText(tvOK,ok);

        setMyText(tvCancel,cancel);
        setMyText(tvNeutral,neutral);


        // Only cancel and neutral can be hidden; OK always stays visible.
        setMyVisibility(tvCancel,cancel);
        setMyVisibility(tvNeutral,neutral);

        tvOK.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvNeutral.setOnClickListener(this);

        // A non-cancelable dialog also loses its action bar, so it has no up control.
        if(isCancel){
            setDisplayHomeAsUpEnabled(true);
        }
        else{
            setDisplayHomeAsUpEnabled(false);
            hideActionBar();
        }
        if(Spu.isSucK(TAG))
            LogUtils.dTag(TAG,"onCreate is call");
    }

    /**
     * 如果字符占位符为空，则不设置文字
     */
    public void setMyText(final TextView textView, String values){
        if(StringUtils.noNullStr(values)){
            if(textView!=null){
                textView.setText(values);
            }
        }
    }

    /**
     * 如果字符占位符为空，则隐藏控件
     */
    public void setMyVisibility(final TextView textView, String values){
        if(textView!=null){
            textView.setVisibility(StringUtils.noNullStr(values)?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // With no callback, any button just closes the dialog; with one, the activity stays open
        // and the callback must act. Clicks use the current static, which a later start may have
        // replaced.
        if(sPayCallback==null){
            finish();
        }
        else if(v.getId()==R.id.tv_ok){
            sPayCallback.sure();
        }
        else if(v.getId()==R.id.tv_cancel){
            sPayCallback.cancel();
        }
        else if(v.getId()==R.id.tv_neutral){
            sPayCallback.neutral();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped on rotation or other recreation so the new instance still finds the callback,
        // and skipped when a newer start has installed a different one.
        if(!isChangingConfigurations()&&sPayCallback==payCallback){
            sPayCallback=null;
        }
    }

    @Override
    public void onBackPressed() {
        // When not cancelable the back press is swallowed and the dialog stays.
        if(isCancel) {
            super.onBackPressed();
        }
    }
}
