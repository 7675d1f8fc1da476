/*
 * Shows a Csj splash ad inside the splash_container of the given view and moves on through the
 * navigation methods of AbstractSplashAd. preInit sets up TTAdManagerHolder. loadMyAd reads the
 * fifth "##" field of the online Csj config and checks privacy consent and the ID length; then
 * loadSplashAd requests the ad and attaches the rendered view. Failures end in gotoNextReserve,
 * gotoMainUI or a bounded retry of loadMyAd counted by errNums. The static csjErr and isRetry
 * helpers are shared with CsjRewardVideo.
 */
package com.android.vy.csj;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.OpenAdSDK.R;
import com.android.vy.AbstractSplashAd;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.PropertiesUtil;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;

/**
 * CSJ开屏广告
 */
public class CsjSplashAd extends  AbstractSplashAd{
    private static final String TAG="CsjSplashAd";
    private static CsjSplashAd sCsjSplashAd;
    /**
     * Creates one instance with the private constructor on the first call and returns it
     * afterwards. Instances made with the public constructor are separate from it.
     */
    public static CsjSplashAd getInstance(){
        if (null==sCsjSplashAd)
            sCsjSplashAd=new CsjSplashAd();
        return sCsjSplashAd;
    }
    private CsjSplashAd(){}
    public CsjSplashAd(Activity act, View view, SplashAdCallback callback){
        super(act,view,callback);
    }
    @Override
    public void preInit(Context ctx) {
        // Uses the application context of ctx, or of Utils.getApp() when ctx is null. Any
        // exception is printed and swallowed.
        try {
            TTAdManagerHolder.init(
                    (null != ctx ? ctx : Utils.getApp()).getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void loadMyAd(){
        String onlineValue=AdSwitchUtils.getInstance(Utils.getApp())
                .getOnlineValue(AdSwitchUtils.Ads.Csj.getKey(),R.string.csj_id);
        String[] idVals=onlineValue==null?null:onlineValue.split("##");

        // With fewer than five fields there is no splash ID, so control moves straight to the
        // reserve.
        if (null==idVals || idVals.length<5){
            gotoNextReserve();
            return;
        }
        String splashID=StringUtils.getAdPosID(idVals[4]);
        BaseUtils.addMap("CsjSplashAd.loadMyAd",splashID);
        // Without privacy consent no ad is requested and the main UI opens directly; the ID length
        // is not checked in that case.
        if (!AppUtils.hasAgreePrivacyPolicy()) {
            gotoMainUI();
        } else {
            // Unlike the reward video check, this length test applies to the ID after getAdPosID.
            if(splashID.length() <9) {
                gotoNextReserve();
            }else {//获取开屏广告的值,启用穿山甲的开屏sdk
                loadSplashAd(splashID);
                // Records errNums as it stands when the request is sent, so the value reflects the
                // retries made so far.
                BaseUtils.addMap("csjkp.errNums",errNums);
            }
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd(String codeId){
        // The ad native is built from the activity, whereas CsjRewardVideo builds it from the
        // application.
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(activity);
        int timeOut = AD_TIME_OUT;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // The container is looked up before the request so that the render callback can attach the
        // view to it.
        splashContainer = (ViewGroup) view.findViewById(R.id.splash_container);

        // Both load failure and render failure go through onMyHandleFail; AD_TIME_OUT is passed as
        // the last argument.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                if(Spu.isSucK(TAG))
                    LogUtils.iTag(TAG,"开屏广告加载成功");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                if(Spu.isSucK(TAG))
                    LogUtils.iTag(TAG,"开屏广告加载失败");
                onMyHandleFail(csjAdError);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if(Spu.isSucK(TAG))
                    LogUtils.iTag(TAG,"开屏广告渲染请求成功");
                if (csjSplashAd == null) {
                    gotoNextReserve();
                    return;
                }
                View splashView = csjSplashAd.getSplashView();
                // A missing splash view, a missing container or a finishing activity sends control
                // to the reserve instead of showing the ad.
                if (splashView == null || splashContainer == null || activity.isFinishing()) {
                    gotoNextReserve();
                    return;
                }
                splashContainer.setVisibility(View.VISIBLE);
                // The container is emptied first, so only this splash view sits inside it.
                splashContainer.removeAllViews();
                splashContainer.addView(splashView);

                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        if(Spu.isSucK(TAG))
                            LogUtils.iTag(TAG,"开屏广告展示");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        if(Spu.isSucK(TAG))
                            LogUtils.iTag(TAG,"开屏广告点击");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        if(Spu.isSucK(TAG))
                            LogUtils.iTag(TAG,"开屏广告关闭");
                        // Close type 1 and any type not listed open the main UI; types 2 and 3
                        // call gotoNext.
                        if(closeType==1) gotoMainUI();
                        else if(closeType==2) gotoNext();
                        else if(closeType==3) gotoNext();
                        else gotoMainUI();
                    }
                });
                // 4: download-type interaction
                if (csjSplashAd.getInteractionType() == 4) {
                    csjSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        // Nothing resets this flag, so this listener logs the download-active
                        // message at most once.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                if(Spu.isSucK(TAG))
                                    LogUtils.iTag(TAG,"下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"安装完成...");
                        }
                    });
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                if(Spu.isSucK(TAG))
                    LogUtils.iTag(TAG,"开屏广告渲染请求失败");
                onMyHandleFail(csjAdError);
            }
            // A null error cannot be classified, so it goes straight to the reserve.
            public void onMyHandleFail(CSJAdError adError) {
                if(null==adError){
                    gotoNextReserve();
                    return;
                }
                int err=adError.getCode();
                String msg=adError.getMsg();
                //发生错误后获取错误码和消息
                LogUtils.eTag(TAG,String.valueOf(msg));
                BaseUtils.addMap("CsjSplashAd.loadSplashAd.onMyHandleFail",
                        "err="+csjErr(err)+",id="+codeId);
                // Code 23 is logged as a load timeout and goes to the reserve without any retry.
                if (err == 23) {
                    LogUtils.wTag(TAG,"开屏广告加载超时");
                    gotoNextReserve();
                } else if(isRetry(err) && errNums++<MaxNums) {
                    loadMyAd();
                }else{
                    gotoNextReserve();
                }
            }
        }, timeOut);
    }

    /**
     * Codes above -1000 become the code plus "::" plus its entry from the raw csj_error_code
     * resource; for example, -5 gives "-5::" followed by that entry. Codes of -1000 and below give
     * "err is null".
     */
    public static String csjErr(int errCode){
        return errCode>-1000?errCode+"::"+PropertiesUtil.getInstance().getValue(R.raw.csj_error_code,""+errCode):"err is null";
    }
    public static boolean isRetry(int err) {
        return isRetryCode(err);
    }
    private static boolean isRetryCode(int code) {
        // Builds a fresh array on each call and checks only whether the code is one of its eight
        // entries.
        for (int s : new int[]{20001, -5, -6, -7, -10, -11, -12, 123456789}) {
            if (s == code) {
                return true;
            }
        }
        return false;
    }
}
