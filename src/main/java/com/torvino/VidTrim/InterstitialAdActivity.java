/*
 * Adds a full-screen interstitial ad on top of the banner handling. The ad is created in onCreate
 * with a listener that shows it on load only when showOnLoad is set. onResume preloads it without
 * showing while a sticky LoadInterstitialEvent with a count of one or more is on the EventBus. On
 * back press the superclass handles the press first, then a loaded ad is shown and the sticky
 * event is removed. requestAd(true) instead shows the ad as soon as loading completes.
 */
package com.torvino.VidTrim;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.torvino.model.ModelHolders;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import de.greenrobot.event.EventBus;

@SuppressLint("Registered")
public class InterstitialAdActivity extends AdBaseActivity {
    private InterstitialAd interstitialAd;
    /**
     * Read by the load listener; each requestAd call overwrites it, so the most recent caller
     * decides whether the ad appears when it loads.
     */
    private boolean showOnLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialAd = new InterstitialAd(this);
        // Defined in res/values/strings.xml
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Show the ad when it's done loading.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (showOnLoad) {
                    interstitialAd.show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        ModelHolders.LoadInterstitialEvent event = EventBus.getDefault().getStickyEvent(ModelHolders.LoadInterstitialEvent.class);
        // Preloading happens only after the sticky LoadInterstitialEvent reports at least one count.
        if (event != null && event.count >= 1) {
            requestAd(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handling runs first, and the ad is shown afterwards.
        super.onBackPressed();
        showInterstitial();
    }

    public void requestAd(boolean showOnLoad) {
        this.showOnLoad = showOnLoad;
        // Loads only above FROYO; on older devices the call just records showOnLoad and requests
        // nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            ModelHolders.LoadInterstitialEvent event = EventBus.getDefault().getStickyEvent(ModelHolders.LoadInterstitialEvent.class);
            if (event != null) {
                Log.v("IAD", "Showing InterstitialAd and removing LoadInterstitialEvent");
                // Removing the sticky LoadInterstitialEvent stops onResume from preloading again until a new
                // LoadInterstitialEvent is posted.
                EventBus.getDefault().removeStickyEvent(event);
            }

            interstitialAd.show();
        }
    }
}
