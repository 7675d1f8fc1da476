/*
 * Picks the ad network from AdSwitchUtils flags: Csj as main with Gdt as backup when Qq is also
 * on, otherwise Gdt alone. Construction preinitialises the splash SDKs and then loads both main
 * and backup, while showAd shows only the main one.
 */
package com.android.vy;

import android.app.Activity;

import com.android.vy.csj.CsjRewardVideo;
import com.android.vy.gdt.GdtRewardVideo;
import com.normedex.vvv.utils.AdSwitchUtils;

public class RewardVideo extends AbstractRewardVideo {
    AbstractRewardVideo mainRewardVideo;
    public RewardVideo(Activity a, boolean on, XmbRewardVideoADListener listener) {
        super(a, on, listener);
        // Runs SplashUI's SDK preinit with the application context before any wrapper is built.
        SplashUI.preInit();

        if (AdSwitchUtils.Ads.Csj.flag) {
            mainRewardVideo = new CsjRewardVideo(a, on, listener);
            if (AdSwitchUtils.Ads.Qq.flag) {
                // Main and backup share the same listener, so the caller gets one set of
                // callbacks.
                mainRewardVideo.addResRewardVideo(new GdtRewardVideo(a, on, listener));
            }
        } else {
            mainRewardVideo = new GdtRewardVideo(a, on, listener);
        }
        initAd();
    }



    @Override
    public void initAd() {
        if (mainRewardVideo != null) {
            mainRewardVideo.initAd();
            // The backup is loaded up front as well, so it is ready if the main wrapper turns to
            // it.
            if (mainRewardVideo.res != null) {
                mainRewardVideo.res.initAd();
            }
        }
    }

    @Override
    public void showAd() {
        if (mainRewardVideo != null) {
            mainRewardVideo.showAd();
        }
    }
}
