/*
 * Drives one reward video through BusUtils events once onAppStart has registered this object. A
 * TAG_AD_JLSP_NEW event builds a fresh RewardVideo on the top activity, replacing any earlier one,
 * and a TAG_AD_JLSP_SHOW event shows it. Reward, not-ready and popping error each post
 * TAG_AD_JLSPAD_FINISH carrying the same from string, so the sender can match the result.
 * onAppStop unregisters.
 */
package com.android.vy;

import android.app.Activity;

import com.ixlevel.constant.BusConfig;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.Map;

public class JlspBusUtil implements BusConfig {
    private RewardVideo rewardVideo;

    @BusUtils.Bus(tag = TAG_AD_JLSP_NEW, threadMode = BusUtils.ThreadMode.MAIN)
    public void onNewAD(String from) {
        LogUtils.d(">>>BUS:onNewAD from:" + from);
        Activity activity = ActivityUtils.getTopActivity();
        AbstractRewardVideo.XmbRewardVideoADListener listener = new AbstractRewardVideo.XmbRewardVideoADListener() {
            @Override
            public void onPoppingError() {
                LogUtils.e("onPoppingError");
                BusUtils.post("TAG_AD_JLSPAD_FINISH", from);
            }

            @Override
            public void onNotReady() {
                LogUtils.e("onNotReady");
                BusUtils.post("TAG_AD_JLSPAD_FINISH", from);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils.d(">>>onReward");
                BusUtils.post("TAG_AD_JLSPAD_FINISH", from);
            }
        };
        // The RewardVideo constructor already starts loading, so a later show event has an ad to
        // use.
        rewardVideo = new RewardVideo(activity, true, listener);

    }

    @BusUtils.Bus(tag = TAG_AD_JLSP_SHOW, threadMode = BusUtils.ThreadMode.MAIN)
    public void onShowAD(String from) {
        LogUtils.d(">>>BUS:onShowAD, from:" + from);
        // A show event before any new event does nothing and posts no finish event.
        if (rewardVideo != null) {
            rewardVideo.showAd();
        }
    }

    public void onAppStart() {
        BusUtils.register(this);
    }

    public void onAppStop() {
        BusUtils.unregister(this);
    }
}
