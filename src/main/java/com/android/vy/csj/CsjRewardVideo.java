/*
 * Loads and shows a rewarded video from the Csj ad SDK, forwarding its events to the callback kept
 * by AbstractRewardVideo. initAd reads the online Csj config, takes its sixth "##" field as the
 * slot ID and asks TTAdNative for a video. The loaded ad is held in sRewardVideoAD until showAd
 * plays it once and clears it. Retryable load failures rerun initAd up to MAX_ERROR_NUMS times,
 * then hand over to res if set, else report onError. Closing the main video calls initAd again, so
 * a fresh ad is loaded for the next showAd.
 */
package com.android.vy.csj;

import android.app.Activity;
import android.os.Bundle;

import com.android.OpenAdSDK.R;
import com.android.vy.AbstractRewardVideo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class CsjRewardVideo extends AbstractRewardVideo {
    private static final String TAG="CsjRewardVideo";
    /**
     * Holds the ad from onRewardVideoAdLoad until showAd. Null means nothing is ready, which makes
     * showAd fall back to res or onNotReady. It is cleared after each show and when load failures
     * hand over to res.
     */
    private TTRewardVideoAd sRewardVideoAD = null;
    /**
     * Shared with the download listener so that only the first onDownloadActive of a download run
     * logs; onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Passes act, isOnlyload and callback to the superclass; showAd and the listeners read act and
     * callback from there.
     */
    public CsjRewardVideo(Activity act, boolean isOnlyload, XmbRewardVideoADListener callback){
        super(act,isOnlyload,callback);
    }
    @Override
    public void initAd() {
        // The value comes from the online switch for the Csj key, with R.string.csj_id as the
        // fallback resource, and holds several IDs joined by "##".
        final String onlineValue = AdSwitchUtils.getInstance(Utils.getApp()).getOnlineValue(AdSwitchUtils.Ads.Csj.getKey(),R.string.csj_id);
        final String[] spl = onlineValue == null ? null : onlineValue.split("##");
        // Needs at least six fields and a sixth field of nine or more characters. For example,
        // "a##b##c##d##e##123456789" splits into six parts and passes with "123456789". The length
        // test applies to the raw field, before getAdPosID converts it.
        if (spl != null && spl.length >= 6 && spl[5].length() >= 9) {
            String rewardID = StringUtils.getAdPosID(spl[5]);
            BaseUtils.addMap("CsjRewardVideo.initAd",rewardID);
            TTAdNative ttADN = TTAdManagerHolder.get().createAdNative(Utils.getApp());
            AdSlot adSlot = new AdSlot.Builder()
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setCodeId(rewardID)
                    .build();
            // Every result, including retries and the fallback to res, arrives later through this
            // listener rather than from the call itself.
            ttADN.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

                @Override
                public void onError(int code, String message) {
                    // Exceptions from the retry or fallback below are printed and swallowed, so
                    // they never propagate back into the SDK callback.
                    try {
                        LogUtils.eTag(TAG, "Callback --> onError: " + code + "::" + CsjSplashAd.csjErr(code));
                        BaseUtils.addMap("CsjRewardVideo.initAd.onError","err="+CsjSplashAd.csjErr(code)+",jlspErrNums="+curErrorNums);
                        // Retries only codes that CsjSplashAd.isRetry accepts, and only while
                        // curErrorNums is below MAX_ERROR_NUMS. The counter belongs to the
                        // instance and is raised before the recursive initAd, so each retry uses
                        // one step of the budget.
                        if(CsjSplashAd.isRetry(code) && curErrorNums<MAX_ERROR_NUMS) {
                            curErrorNums=curErrorNums+1;
                            LogUtils.e("csjjlsp.curErrorNums:"+curErrorNums);
                            initAd();
                        }else{
                            // Once retries are used up or the code is not retryable, res takes
                            // over loading when it is set. Any cached ad here is dropped so that
                            // showAd also routes to res. Only when res is absent does the caller
                            // see onError with the raw code and message.
                            if (null != res) {
                                sRewardVideoAD = null;
                                res.initAd();
                            } else {
                                if (null != callback)
                                    callback.onError(new AdError(code,message));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardVideoCached() {
                    // Both cache overloads only log, and only when Spu.isSucK(TAG) is true; the ad
                    // itself is stored in onRewardVideoAdLoad.
                    if(Spu.isSucK(TAG))
                        LogUtils.iTag(TAG,"Callback --> rewardVideoAd video cached");
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ad) {
                    if(Spu.isSucK(TAG))
                        LogUtils.iTag(TAG,"Callback --> rewardVideoAd video cached");
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    if(Spu.isSucK(TAG))
                        LogUtils.iTag(TAG,"Callback --> onRewardVideoAdLoad");
                    // Each load attaches new listener objects to the new ad, so every ad starts
                    // with its mRewarded flags false.
                    sRewardVideoAD = ad;
                    sRewardVideoAD.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        // Flag for this listener alone: it ensures at most one onReward for the
                        // main view, even when both verify callbacks report success.
                        private boolean mRewarded = false;

                        @Override
                        public void onAdShow() {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"rewardVideoAd show");
                            if (null != callback) callback.onADShow();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"rewardVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"rewardVideoAd close");
                            // The callback hears about the close first, and then initAd loads the
                            // next ad; showAd has already cleared sRewardVideoAD by this point.
                            if (null != callback) callback.onADClose();
                            initAd();
                        }

                        @Override
                        public void onVideoComplete() {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"rewardVideoAd complete");
                            if (null != callback) callback.onVideoComplete();
                        }

                        @Override
                        public void onVideoError() {
                            // Video errors are logged at warning level whatever Spu.isSucK
                            // returns, and they reach no callback.
                            LogUtils.wTag(TAG,"rewardVideoAd error");
                        }

                        @Override
                        public void onRewardVerify(boolean verify, int amount, String name, int errCode, String errMsg) {
                            String msg="verify:" + verify
                                    + " amount:" + amount
                                    + " name:" + name
                                    + " errorCode:" + errCode
                                    + " errorMsg:" + errMsg;
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,msg);
                            // Unverified rewards never reach the callback. Both onRewardVerify and
                            // onRewardArrived can call onReward, but only the first verified one
                            // per view does. Its map is either this one, carrying rewardName,
                            // errorCode and errorMsg, or the other, carrying bundle.
                            if (verify && !mRewarded) {
                                mRewarded = true;
                                if (null != callback) {
                                    Map<String, Object> maps = new HashMap<>();
                                    maps.put("rewardVerify", verify);
                                    maps.put("rewardAmount", amount);
                                    maps.put("rewardName", name);
                                    maps.put("errorCode", errCode);
                                    maps.put("errorMsg", errMsg);
                                    callback.onReward(maps);
                                }
                            }
                        }

                        @Override
                        public void onRewardArrived(boolean verify, int amount, Bundle bundle) {
                            String msg="rewardPlayAgain verify:" + verify
                                    + " amount:" + amount
                                    + " bundle:" + bundle;
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,msg);
                            if (verify && !mRewarded) {
                                mRewarded = true;
                                if (null != callback) {
                                    Map<String, Object> maps = new HashMap<>();
                                    maps.put("rewardVerify", verify);
                                    maps.put("rewardAmount", amount);
                                    maps.put("bundle", bundle);
                                    callback.onReward(maps);
                                }
                            }

                        }

                        @Override
                        public void onSkippedVideo() {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"rewardVideoAd has onSkippedVideo");
                        }
                    });
                    // Mirrors the main listener for the play-again view, but with its own
                    // mRewarded flag, so a replay can produce one more onReward. Its onAdClose
                    // does not call initAd.
                    sRewardVideoAD.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        private boolean mRewarded = false;

                        @Override
                        public void onAdShow() {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"rewardVideoAd show");
                            if (null != callback) callback.onADShow();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"rewardVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"rewardVideoAd close");
                            if (null != callback) callback.onADClose();
                        }

                        @Override
                        public void onVideoComplete() {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"rewardVideoAd complete");
                            if (null != callback) callback.onVideoComplete();
                        }

                        @Override
                        public void onVideoError() {
                            LogUtils.wTag(TAG,"rewardVideoAd error");
                        }

                        @Override
                        public void onRewardVerify(boolean verify, int amount, String name, int errCode, String errMsg) {
                            String msg="rewardPlayAgain verify:" + verify
                                    + " amount:" + amount
                                    + " name:" + name
                                    + " errorCode:" + errCode
                                    + " errorMsg:" + errMsg;
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,msg);
                            if (verify && !mRewarded) {
                                mRewarded = true;
                                if (null != callback) {
                                    Map<String, Object> maps = new HashMap<>();
                                    maps.put("rewardVerify", verify);
                                    maps.put("rewardAmount", amount);
                                    maps.put("rewardName", name);
                                    maps.put("errorCode", errCode);
                                    maps.put("errorMsg", errMsg);
                                    callback.onReward(maps);
                                }
                            }
                        }

                        @Override
                        public void onRewardArrived(boolean verify, int amount, Bundle bundle) {
                            String msg="rewardPlayAgain verify:" + verify
                                    + " amount:" + amount
                                    + " bundle:" + bundle;
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,msg);
                            if (verify && !mRewarded) {
                                mRewarded = true;
                                if (null != callback) {
                                    Map<String, Object> maps = new HashMap<>();
                                    maps.put("rewardVerify", verify);
                                    maps.put("rewardAmount", amount);
                                    maps.put("bundle", bundle);
                                    callback.onReward(maps);
                                }
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"rewardVideoAd has onSkippedVideo");
                        }
                    });
                    // Of the download events, only onIdle and onDownloadActive touch state; the
                    // rest just log.
                    sRewardVideoAD.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            // Resetting the flag here lets the next active download log its
                            // message once again.
                            mHasShowDownloadActive = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            // Progress callbacks can repeat during a download, so this guard keeps
                            // the message to one log per run.
                            if (!mHasShowDownloadActive) {
                                mHasShowDownloadActive = true;
                                if(Spu.isSucK(TAG))
                                    LogUtils.iTag(TAG,"下载中，点击下载区域暂停", 1);
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"下载暂停，点击下载区域继续", 1);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            // Download failures log at warning level regardless of Spu.isSucK,
                            // unlike the other download events.
                            LogUtils.wTag(TAG,"下载失败，点击下载区域重新下载", 1);
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"下载完成，点击下载区域重新下载", 1);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            if(Spu.isSucK(TAG))
                                LogUtils.iTag(TAG,"安装完成，点击下载区域打开", 1);
                        }
                    });
                }
            });
        }else{
            // A bad or short config ends here with only a log line, so no callback fires and
            // nothing is cached.
            LogUtils.eTag(TAG,"rewardID is error");
        }

    }

    /**
     * Plays the cached ad once. The reference is cleared right after showRewardVideoAd, so a
     * second showAd before the next load routes to res or onNotReady. If act is null, the ad stays
     * cached, but isPopping is still set on the callback.
     */
    @Override
    public void showAd() {
        if (null != sRewardVideoAD) {
            if (null != act) {
                sRewardVideoAD.showRewardVideoAd(act);
                sRewardVideoAD = null;
            }
            if (null != callback) callback.isPopping=true;
        }else{
            // With nothing cached, showing is delegated to res when it is set; otherwise the
            // callback gets onNotReady.
            if (null != res) {
                res.showAd();
            }else {
                if(null!=callback) callback.onNotReady();
            }
        }
    }
}
