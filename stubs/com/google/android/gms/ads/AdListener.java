/*
 * Stand-in for the legacy AdMob listener; see AdRequest. No ad ever loads, so only
 * onAdFailedToLoad is called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
