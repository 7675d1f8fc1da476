/*
 * Loads and shows a rewarded video through the RewardVideoAD SDK class, with a fallback chain.
 * initAd() reads the position ID from the online config and starts a load whose listener forwards
 * events to the caller's callback. After a reward or a close it calls initAd() again, so a fresh
 * ad is loading for the next showAd(). Load errors with a retryable code are retried on the same
 * ad object until curErrorNums reaches MAX_ERROR_NUMS. After that the work passes to res, or, if
 * there is none, the error goes to the callback. showAd() follows the same order: own ad, then
 * res, then onNotReady().
 */
package com.android.vy.gdt;

import android.app.Activity;

import com.android.OpenAdSDK.R;
import com.android.vy.AbstractRewardVideo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GdtRewardVideo extends AbstractRewardVideo {
    private static final String TAG = GdtRewardVideo.class.getSimpleName();
    /**
     * Replaced on each initAd() and cleared when handing over to res; the listener reads it to
     * attach the download confirmation and to retry loads.
     */
    private RewardVideoAD sRewardVideoAD = null;

    public GdtRewardVideo(Activity act, boolean volumeOn, XmbRewardVideoADListener callback) {
        super(act, volumeOn, callback);
    }


    /**
     * Forwards each SDK event to mCallback when it is non-null, logging first when Spu.isSucK(TAG)
     * allows. As an inner class it reaches the enclosing sRewardVideoAD, which onADLoad uses to
     * attach the download confirmation.
     */
    public abstract class GdtRewardVideoADListener implements RewardVideoADListener {

        XmbRewardVideoADListener mCallback = null;

        public GdtRewardVideoADListener(XmbRewardVideoADListener callback) {
            this.mCallback = callback;
        }

        @Override
        public void onADLoad() {
            if (Spu.isSucK(TAG))
                LogUtils.iTag(TAG, "RewardVideoAD-onADLoad");

            if (null != mCallback) {
                mCallback.onADLoad();
            }

            GdtSplashAd.addDownloadConfirmListener(sRewardVideoAD);
        }

        @Override
        public void onVideoCached() {
            if (Spu.isSucK(TAG))
                LogUtils.iTag(TAG, "RewardVideoAD-onVideoCached");

            if (null != mCallback) {
                mCallback.onVideoCached();
            }
        }

        @Override
        public void onADShow() {
            if (Spu.isSucK(TAG))
                LogUtils.iTag(TAG, "RewardVideoAD-onADShow");
            if (null != mCallback) {
                mCallback.onADShow();
            }
        }

        @Override
        public void onADExpose() {
            if (Spu.isSucK(TAG))
                LogUtils.iTag(TAG, "RewardVideoAD-onADExpose");
            if (null != mCallback) {
                mCallback.onADExpose();
            }
        }

        @Override
        public void onReward(Map<String, Object> map) {
            if (Spu.isSucK(TAG))
                LogUtils.iTag(TAG, "RewardVideoAD-onReward");

            if (null != mCallback) {
                mCallback.onReward(map);
            }
        }

        @Override
        public void onADClick() {
            if (Spu.isSucK(TAG))
                LogUtils.iTag(TAG, "RewardVideoAD-onADClick");
            if (null != mCallback) {
                mCallback.onADClick();
            }
        }

        @Override
        public void onVideoComplete() {
            if (Spu.isSucK(TAG))
                LogUtils.iTag(TAG, "RewardVideoAD-onVideoComplete");
            if (null != mCallback) {
                mCallback.onVideoComplete();
            }
        }

        @Override
        public void onADClose() {
            if (Spu.isSucK(TAG))
                LogUtils.iTag(TAG, "RewardVideoAD-onADClose");
            if (null != mCallback) {
                mCallback.onADClose();
            }
        }

        @Override
        public void onError(AdError adError) {
            if (Spu.isSucK(TAG))
                LogUtils.iTag(TAG, "RewardVideoAD-onError-->" + GdtSplashAd.gdtErr(adError));
            if (null != mCallback) {
                mCallback.onError(adError);
            }
        }
    }

    /**
     * 广告位ID取自在线配置的第6段
     */
    @Override
    public void initAd() {
        String adStr = AdSwitchUtils.getInstance(Utils.getApp()).getOnlineValue(AdSwitchUtils.Ads.Qq.getKey(), R.string.qq_id);
        String[] gdt = null == adStr ? null : adStr.split("##");
        // Needs at least 6 segments, with the sixth at least 10 characters long. Otherwise nothing
        // is loaded and only an error is logged, so showAd() falls through to res or onNotReady().
        if (null == gdt || gdt.length < 6 || gdt[5].length() < 10) {
            LogUtils.eTag(TAG, "rewardID is error");
            return;
        }

        String posId = StringUtils.getAdPosID(gdt[5]);
        BaseUtils.addMap("GdtRewardVideo.initAd", posId);
        RewardVideoADListener rewardVideoADListener = new GdtRewardVideoADListener(callback) {
            @Override
            public void onReward(Map<String, Object> map) {
                super.onReward(map);
                initAd();
            }

            @Override
            public void onADClose() {
                super.onADClose();
                initAd();
            }

            @Override
            public void onError(AdError adError) {
                // super.onError is not called here, so the callback only hears of the error when
                // neither a retry nor res is available.
                try {
                    BaseUtils.addMap("GdtRewardVideo.initAd.onError", "err=" + GdtSplashAd.gdtErr(adError) + ",jlspErrNums=" + curErrorNums);
                    // Each retryable error (a null adError also counts) increments curErrorNums
                    // and reloads the same ad. Once the count reaches MAX_ERROR_NUMS, or the code
                    // is not retryable, control moves on.
                    if (GdtSplashAd.isRetry(adError) && (curErrorNums < MAX_ERROR_NUMS)) {
                        curErrorNums++;
                        LogUtils.e("gdtjlsp.curErrorNums:" + curErrorNums);
                        if (null != sRewardVideoAD)
                            sRewardVideoAD.loadAD();
                    } else if (null != res) {
                        // With the own ad cleared, later showAd() calls go straight to res.
                        sRewardVideoAD = null;
                        res.initAd();
                    } else if (null != callback) {
                        callback.onError(adError);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onADLoad() {
                super.onADLoad();
                // Besides the base class's call, attaches the download confirmation again when
                // debug is on or the O2 switch is set; the helper itself still requires debug or
                // the Gdt2 switch.
                if (BaseUtils.getIsDebug(Utils.getApp()) || AdSwitchUtils.Sws.O2.flag) {
                    GdtSplashAd.addDownloadConfirmListener(sRewardVideoAD);
                }
            }
        };
        sRewardVideoAD = new RewardVideoAD(Utils.getApp(), posId, rewardVideoADListener, volumeOn);
        sRewardVideoAD.loadAD();
    }

    @Override
    public void showAd() {
        // Shows only an ad the SDK still reports as valid; with no activity, the no-argument
        // showAD() is used.
        if (null != sRewardVideoAD && sRewardVideoAD.isValid()) {
            if (null == act) {
                sRewardVideoAD.showAD();
            } else {
                sRewardVideoAD.showAD(act);
            }
            if (null != callback) {
                // Sets the callback's isPopping flag once showing has been requested.
                callback.isPopping = true;
            }
        } else if (null != res) {
            res.showAd();
        } else if (null != callback) {
            callback.onNotReady();
        }
    }

}
