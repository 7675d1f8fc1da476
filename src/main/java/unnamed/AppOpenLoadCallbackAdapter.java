/*
 * Adapts load results from the ads SDK's internal callback onto a public
 * AppOpenAd.AppOpenAdLoadCallback, wrapping each successful load together with the ad unit id
 * given at construction.
 */
package unnamed;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zze;

public final class AppOpenLoadCallbackAdapter extends AppOpenLoadCallbackStub {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public AppOpenLoadCallbackAdapter(AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback, String str) {
        this.callback = appOpenAdLoadCallback;
        this.adUnitId = str;
    }

    @Override
    public final void onAppOpenAdLoaded(LoadedAppOpenAd loadedAd) {
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = this.callback;
        if (appOpenAdLoadCallback != null) {
            appOpenAdLoadCallback.onAdLoaded(new AppOpenAdImpl(loadedAd, this.adUnitId));
        }
    }

    @Override
    public final void zzb(int i) {
    }

    @Override
    public final void zzc(zze error) {
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = this.callback;
        if (appOpenAdLoadCallback != null) {
            appOpenAdLoadCallback.onAdFailedToLoad(error.zzb());
        }
    }
}
