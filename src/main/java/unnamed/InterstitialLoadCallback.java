/*
 * Forwards interstitial ad load results to an AdRequestHandler. A failure is first converted by
 * AdRequestHandler.describeError and then passed to onLoadFailed, while a loaded ad goes to
 * onInterstitialLoaded together with the ad unit id fixed at construction.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final String adUnitId;
    public final AdRequestHandler host;

    public InterstitialLoadCallback(AdRequestHandler adRequestHandler, String str) {
        super();
        this.adUnitId = str;
        // A null handler fails here with NullPointerException instead of on the first callback.
        Objects.requireNonNull(adRequestHandler);
        this.host = adRequestHandler;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.host.onLoadFailed(AdRequestHandler.describeError(loadAdError));
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(Object obj) {
        String str = this.adUnitId;
        // The overridden method receives the ad as Object, so it is cast back to InterstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        this.host.onInterstitialLoaded(str, interstitialAd);
    }
}
