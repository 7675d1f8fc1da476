/*
 * Drives a splash ad from the SplashAD SDK class and holds static helpers that the rewarded-video
 * code also uses. preInit() initializes the SDK with the app ID from the first "##" segment of the
 * online config. loadMyAd() takes the splash position ID from the fifth segment, then goes to the
 * main UI, moves to the reserve ad, or fetches and shows the ad in splash_container. The SDK then
 * calls back into this class: onADDismissed() continues with gotoNext(), while onNoAD() retries
 * loadMyAd() within a 5-second budget and an error cap, or else moves to the reserve. gdtErr()
 * formats errors for logs, isRetry() picks retryable codes, and addDownloadConfirmListener()
 * attaches a confirm dialog to downloads.
 */
package com.android.vy.gdt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.OpenAdSDK.R;
import com.android.vy.AbstractSplashAd;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyTipDialog;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.PropertiesUtil;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

@SuppressLint("StaticFieldLeak")
public class GdtSplashAd extends AbstractSplashAd implements SplashADListener {
    private static final String TAG = GdtSplashAd.class.getSimpleName();
    /**
     * Built by the private no-argument constructor, so it holds no activity or view.
     */
    private static GdtSplashAd sGdtSplashAd;
    private SplashAD splashAD;
    /**
     * Compared in onNoAD against a 5000 ms budget.
     */
    private long fetchSplashADTime = 0;

    private GdtSplashAd() {
        super();
    }

    public GdtSplashAd(Activity activity, View view, SplashAdCallback clickAdCallback) {
        super(activity, view, clickAdCallback);
    }

    public static GdtSplashAd getInstance() {
        if (sGdtSplashAd == null) {
            sGdtSplashAd = new GdtSplashAd();
        }
        return sGdtSplashAd;
    }

    @Override
    public void preInit(Context context) {
        try {
            // A null context falls back to the application, and the SDK is always given the
            // application context.
            context = null == context ? Utils.getApp() : context;
            String adStr = AdSwitchUtils.getInstance(context).getOnlineValue(AdSwitchUtils.Ads.Qq.getKey(), R.string.qq_id);
            String[] qq = StringUtils.isNullStr(adStr) ? null : adStr.split("##");
            String appID = null == qq ? null : StringUtils.getAdPosID(qq[0]);
            // Initialization needs privacy agreement and an app ID of at least 10 characters. When
            // it is skipped nothing is recorded, and "fail" is recorded only if an exception is
            // thrown.
            if (AppUtils.hasAgreePrivacyPolicy() && StringUtils.noNullStr(appID) && appID.length() >= 10) {
                GlobalSetting.setAgreePrivacyStrategy(false);
                GDTAdSdk.init(context.getApplicationContext(), appID);
                BaseUtils.addMap("GdtSplashAd.preInit", "success");
            }
        } catch (Exception e) {
            e.printStackTrace();
            BaseUtils.addMap("GdtSplashAd.preInit", "fail");
        }
    }

    public static void addDownloadConfirmListener(ApkDownloadComplianceInterface adCompliance) {
        // Attaches nothing unless the app is in debug mode or the Gdt2 switch is set, and ignores
        // a null ad.
        if ((BaseUtils.getIsDebug(Utils.getApp()) || AdSwitchUtils.Sws.Gdt2.flag)) {
            if (null != adCompliance)
                adCompliance.setDownloadConfirmListener(new GdtDownloadConfirmListener());
        }
    }

    public static class GdtDownloadConfirmListener implements DownloadConfirmListener {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack downloadConfirmCallBack) {
            if (Spu.isSucK(TAG))
                LogUtils.iTag(TAG, "scenes:" + scenes + " info url:" + infoUrl);

            BaseUtils.addMap("GdtSplashAd.onDownloadConfirm", "scenes:" + scenes + " info url:" + infoUrl);
            // The dialog texts come from the online value gdt_confirm_text, as four "##"-separated
            // parts passed in order to popDialog. When fewer than four parts result, the built-in
            // four-part text is used.
            String confirm = AdSwitchUtils.getInstance(activity).getOnlineValue("gdt_confirm_text");
            confirm = StringUtils.getValue(confirm, "温馨提示##确认前往下载该应用？##确认##取消");
            String[] msg = confirm.split("##");
            if (null == msg || msg.length < 4) {
                msg = "温馨提示##确认前往下载该应用？##确认##取消".split("##");
            }
            // sure() maps to onConfirm and cancel() to onCancel on the SDK callback, each skipped
            // when that callback is null.
            MyTipDialog.popDialog(activity, msg[0], msg[1], msg[2], msg[3], new MyTipDialog.DialogMethod() {
                @Override
                public void sure() {
                    if (downloadConfirmCallBack != null) {
                        downloadConfirmCallBack.onConfirm();
                    }
                }

                @Override
                public void cancel() {
                    if (downloadConfirmCallBack != null) {
                        downloadConfirmCallBack.onCancel();
                    }
                }
            });
        }
    }

    public static String gdtErr(AdError adError) {
        if (null == adError) {
            return "err is null";
        }
        // Example: code 5004 with a message "text：KEY" splits on the full-width colon into two
        // parts and yields "5004#KEY::" followed by the value looked up for KEY in the raw
        // gdt_error_code properties. A message without that colon gives "5004::" plus the whole
        // message.
        String chaNum = "" + adError.getErrorCode();
        String msg = adError.getErrorMsg();
        String[] newmsg = msg.split("：");
        if (newmsg.length <= 1) {
            return chaNum + "::" + msg;
        }
        return chaNum + "#" + newmsg[1].trim() + "::" + PropertiesUtil.getInstance().getValue(R.raw.gdt_error_code, newmsg[1].trim());
    }

    public static boolean isRetry(AdError adError) {
        // A null error counts as retryable, so callers retry when the SDK gives no error object.
        if (null == adError) {
            return true;
        }
        return isRetryCode(adError.getErrorCode());
    }

    private static boolean isRetryCode(int errCode) {
        // A linear scan of a fixed list; any code not in it, for example 6000, is not retried.
        int[] isRetryErrCode = {5001, 5002, 5003, 5004, 5007, 5008, 5012, 5022, 4011, 4015, 123456789};
        boolean isRetryFlag = false;

        for (int i : isRetryErrCode) {
            if (i == errCode) {
                isRetryFlag = true;
                break;
            }
        }
        return isRetryFlag;
    }

    /**
     * 开屏广告位ID取自在线配置的第5段
     */
    @Override
    public void loadMyAd() {
        String adStr = AdSwitchUtils.getInstance(Utils.getApp()).getOnlineValue(AdSwitchUtils.Ads.Qq.getKey(), R.string.qq_id);
        String[] gdt = null == adStr ? null : adStr.split("##");
        // A config with fewer than five segments moves straight to the reserve ad.
        if (null == gdt || gdt.length < 5) {
            gotoNextReserve();
            return;
        }

        String posId = StringUtils.getAdPosID(gdt[4]);
        BaseUtils.addMap("GdtSplashAd.loadMyAd", posId);
        // Without privacy agreement the reserve is skipped and the main UI opens; a position ID
        // shorter than 16 characters moves to the reserve instead.
        if (!AppUtils.hasAgreePrivacyPolicy())
            gotoMainUI();
        else if (posId.length() < 16)
            gotoNextReserve();
        else {
            // The container and placeholder are looked up from the view on every attempt, since
            // retries from onNoAD come back through here.
            splashContainer = view.findViewById(R.id.splash_container);
            splashHolder = view.findViewById(R.id.splash_holder);
            fetchSplashAD(activity, splashContainer, StringUtils.getAdPosID(gdt[4]), this);
            BaseUtils.addMap("gdtkp.errNums", errNums);
        }
    }

    /**
     * 拉取开屏广告。
     *
     * @param activity      展示广告的activity
     * @param splashAdView  展示广告的容器
     * @param adId          广告位ID
     * @param adListener    广告状态监听器
     */
    private void fetchSplashAD(Activity activity, ViewGroup splashAdView, String adId, SplashADListener adListener) {
        // Start time for the 5-second budget checked in onNoAD, taken on the first attempt only.
        if (errNums == 0) {
            this.fetchSplashADTime = System.currentTimeMillis();
        }
        splashAD = new SplashAD(activity, adId, adListener);
        splashAD.fetchAndShowIn(splashAdView);
    }


    /**
     * 开屏广告成功展示
     */
    @Override
    public void onADPresent() {
        if (Spu.isSucK(TAG))
            LogUtils.iTag(TAG, "SplashADPresent");
        splashHolder.setVisibility(View.INVISIBLE); // 广告展示后一定要把预设的开屏图片隐藏起来
    }

    /**
     * 广告被点击
     */
    @Override
    public void onADClicked() {
        if (Spu.isSucK(TAG))
            LogUtils.iTag(TAG, "SplashADClicked");
        BaseUtils.addMap("onADClicked", "SplashADClicked");
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        if (Spu.isSucK(TAG))
            LogUtils.iTag(TAG, "SplashADTick " + millisUntilFinished + "ms");
    }

    /**
     * 广告展示结束，跳到下一步
     */
    @Override
    public void onADDismissed() {
        if (Spu.isSucK(TAG))
            LogUtils.iTag(TAG, "SplashADDismissed");
        gotoNext();
    }

    /**
     * 广告拉取失败的回调，未超时且错误可重试时重新拉取，否则走保底
     */
    @Override
    public void onNoAD(AdError adError) {
        // Runs SDK initialization again before deciding what to do next.
        preInit(activity);
        if (Spu.isSucK(TAG))
            LogUtils.iTag(TAG, String.format(
                    "LoadSplashADFail, eCode=%s", gdtErr(adError)));
        BaseUtils.addMap("GdtSplashAd.onNoAD", "err=" + gdtErr(adError));
        // Example: a failure 1200 ms after the first fetch leaves 3800 ms, so a retryable error
        // retries; at 6000 ms the delay is 0 and the reserve is used.
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//计算已经过去了多少时间，如果超过了5s 则不延迟跳转，如果不足，则延迟5s-已过实际。
        long shouldDelayMills = alreadyDelayMills > 5000 ? 0 : 5000 - alreadyDelayMills;//延迟时间
        // errNums is incremented only when the error is retryable, and before the time check, so a
        // late retryable failure still counts toward MaxNums.
        if (isRetry(adError) && (errNums++ < MaxNums) && shouldDelayMills > 0) {//如果出错了并且不会超时才可以重试其他广告，否则直接跳未保底
            loadMyAd();
        } else {
            gotoNextReserve();
        }
    }

    /**
     * 广告曝光时的回调
     */
    @Override
    public void onADExposure() {
        if (Spu.isSucK(TAG))
            LogUtils.iTag(TAG, "SplashADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // Attaches the download confirmation once the ad is loaded, subject to the debug or Gdt2
        // check in addDownloadConfirmListener.
        addDownloadConfirmListener(splashAD);
    }
}
