/*
 * Adds banner-ad handling to MainActivity. The lifecycle overrides pass destroy, pause and resume
 * on to the AdView with id adView: destroy and pause run before the superclass call, and resume
 * runs after it. The two load methods request an ad into an AdView found by id and make it visible
 * only once onAdLoaded fires.
 */
package com.torvino.VidTrim;

import android.annotation.SuppressLint;
import android.view.View;

import com.torvino.main.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Manages the ads.
 */
@SuppressLint("Registered")
public class AdBaseActivity extends MainActivity {
    @Override
    protected void onDestroy() {

        // findViewById returns null when the current layout has no banner; the instanceof test
        // then skips the call, so activities without an ad still work.
        View bottomAd = findViewById(R.id.adView);
        if (bottomAd != null && bottomAd instanceof AdView) {
            ((AdView) bottomAd).destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        View bottomAd = findViewById(R.id.adView);
        if (bottomAd != null && bottomAd instanceof AdView) {
            ((AdView) bottomAd).pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        View bottomAd = findViewById(R.id.adView);
        if (bottomAd != null && bottomAd instanceof AdView) {
            ((AdView) bottomAd).resume();
        }
    }

    /**
     * Works the same as loadAdView; the fab argument is not read.
     */
    public void loadAdInto(View fab, int adId) {
        final View adHolder = findViewById(adId);
        if (adHolder != null && adHolder instanceof AdView) {
            AdView adView = (AdView) adHolder;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The listener is set after loadAd is called, and the holder keeps its layout
            // visibility until an ad actually loads.
            adView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    adHolder.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    public void loadAdView(int adId) {
        final View adHolder = findViewById(adId);
        if (adHolder != null && adHolder instanceof AdView) {
            AdView adView = (AdView) adHolder;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    adHolder.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
