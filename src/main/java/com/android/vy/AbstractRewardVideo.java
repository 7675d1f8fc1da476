/*
 * Base for reward-video ad wrappers: each holds the host activity, a volume flag and a listener,
 * plus an optional backup wrapper of the same kind set through addResRewardVideo. Subclasses
 * supply initAd to load and showAd to display. The nested listener adapts the SDK's
 * RewardVideoADListener with empty defaults and leaves reward, not-ready and popping-error
 * handling to the user.
 */
package com.android.vy;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public abstract class AbstractRewardVideo {
    protected final int MAX_ERROR_NUMS = 10;
    /** activity：广告展示的环境所在activity */
    protected Activity act;
    /** 激励视频回调 */
    protected XmbRewardVideoADListener callback;
    /**
     * Passed through from the constructor as given; this class does not read it.
     */
    protected boolean volumeOn;
    /** 出错次数 */
    protected int curErrorNums = 0;
    /** 备用广告 */
    protected AbstractRewardVideo res;

    public AbstractRewardVideo(Activity a, boolean on, XmbRewardVideoADListener listener) {
        this.act = a;
        volumeOn = on;
        callback = listener;
    }

    public void addResRewardVideo(AbstractRewardVideo r) {
        res = r;
    }

    public abstract void initAd();
    /**
     * 显示激励视频
     */
    public abstract void showAd();



    public abstract static class XmbRewardVideoADListener implements RewardVideoADListener {
        /**
         * onError reports only while this is true, and resets it to false when it does.
         */
        public boolean isPopping;


        @Override
        public void onVideoComplete() {
            // 视频回调
        }

        @Override
        public void onADExpose() {

        }

        public abstract void onNotReady();

        @Override
        public void onADClick() {
            // 点击量
        }

        @Override
        public void onADLoad() {
            // 广告载入成功
        }

        @Override
        public void onADClose() {
            // 视频关闭
        }

        @Override
        public void onADShow() {
            // 视频显示
        }

        @Override
        public void onVideoCached() {
            // 视频缓存完毕

        }

        @Override
        public abstract void onReward(Map<String, Object> map);

        @Override
        public void onError(AdError adError) {
            // 弹出期间出错时通知一次
            if (isPopping) {
                // Cleared before the callback, so a second error during the same show does not
                // report again.
                isPopping = false;
                onPoppingError();
            }
        }

        public abstract void onPoppingError();
    }


}
