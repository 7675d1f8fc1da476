/*
 * Routes ad-load outcomes to either a rewarded or a rewarded-interstitial load callback, chosen by
 * the type byte fixed at construction. The callback and the ad are held as untyped fields and cast
 * on each event to the class that matches that byte. A failure converts the internal error with
 * zzb() and hands it to onAdFailedToLoad, while success hands the stored ad to onAdLoaded. A null
 * callback turns either event into a no-op.
 */
package unnamed;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class AdLoadAdapter extends AdLoadBase {
    // 0 = rewarded ad, anything else = rewarded interstitial ad
    public final byte type;
    /**
     * Must be the callback class that matches type, because the cast is done on every event and a
     * mismatch throws ClassCastException.
     */
    public final AdLoadCallback callback;
    /**
     * Must be a RewardedAdImpl when type is 0 and a RewardedInterstitialAdImpl otherwise; it is
     * cast only when loading succeeds.
     */
    public final Object adData;

    public AdLoadAdapter(AdLoadCallback adLoadCallback, Object ad, byte type2) {
        this.type = type2;
        this.callback = adLoadCallback;
        this.adData = ad;
    }

    private final void ignoreInterstitialError(int code) {}

    private final void ignoreRewardedError(int code) {}

    @Override
    public final void onLoadFailed(zze zze) {
        // Type 0 takes the rewarded path; any other value, for example 1, takes the interstitial
        // path.
        switch (this.type) {
            case 0:
                RewardedAdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback) this.callback;
                if (rewardedAdLoadCallback != null) {
                    rewardedAdLoadCallback.onAdFailedToLoad(zze.zzb());
                    return;
                }
                return;
            default:
                RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback = (RewardedInterstitialAdLoadCallback) this.callback;
                if (rewardedInterstitialAdLoadCallback != null) {
                    rewardedInterstitialAdLoadCallback.onAdFailedToLoad(zze.zzb());
                    return;
                }
                return;
        }
    }

    @Override
    public final void zzf(int i) {
        // The switch has no cases, so this call does nothing for any type.
        switch (this.type) {
        }
    }

    @Override
    public final void zze() {
        switch (this.type) {
            case 0:
                RewardedAdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback) this.callback;
                if (rewardedAdLoadCallback != null) {
                    rewardedAdLoadCallback.onAdLoaded((RewardedAdImpl) this.adData);
                    return;
                }
                return;
            default:
                RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback = (RewardedInterstitialAdLoadCallback) this.callback;
                if (rewardedInterstitialAdLoadCallback != null) {
                    RewardedInterstitialAdImpl rewardedInterstitialAd = (RewardedInterstitialAdImpl) this.adData;
                    // The interstitial path skips delivery when no ad object is stored, so the
                    // callback then hears nothing.
                    if (rewardedInterstitialAd != null) {
                        rewardedInterstitialAdLoadCallback.onAdLoaded(rewardedInterstitialAd);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
