/*
 * Initializes the ad SDK and hands out its manager. init() reads a "##"-separated string from the
 * online switch config. Only when the privacy policy is agreed and the first segment has at least
 * 5 characters does it call TTAdSdk.init, with a config built from that segment. The static sInit
 * flag is set by the SDK's callback, true on success and false on failure, so a failed attempt
 * lets the next init() try again. get() simply returns the SDK's manager.
 */
package com.android.vy.csj;

import android.content.Context;
import android.util.Log;

import com.android.OpenAdSDK.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;

public class TTAdManagerHolder {
    private static final String TAG = "TTAdManagerHolder";
    private static boolean sInit = false;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    //step1:接入网盟广告sdk的初始化操作，详情见接入文档和穿山甲平台说明
    private static void doInit(Context context) {
        if (!sInit) {
            String csjs = AdSwitchUtils.getInstance(context).getOnlineValue(AdSwitchUtils.Ads.Csj.getKey(), R.string.csj_id);
            String[] csj = StringUtils.isNullStr(csjs) ? null : csjs.split("##");
            // Example: a config of "abc##..." has a 3-character first segment, so nothing is
            // initialized and sInit stays false.
            if (AppUtils.hasAgreePrivacyPolicy() && csj != null && csj[0].length() >= 5) {
                TTAdSdk.init(context, buildConfig(StringUtils.getAdPosID(csj[0])), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        TTAdManagerHolder.sInit = true;

                        Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                        BaseUtils.addMap("TTAdManagerHolder.doInit", "success");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        TTAdManagerHolder.sInit = false;
                        Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                        BaseUtils.addMap("TTAdManagerHolder.doInit", "fail=" + CsjSplashAd.csjErr(code));
                    }
                });
            }
        }
    }

    /**
     * The app ID passed in is the processed first config segment, and debug logging follows
     * BaseUtils.getIsDebug().
     */
    private static TTAdConfig buildConfig(String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示,默认false
                .debug(BaseUtils.getIsDebug()) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }


}
