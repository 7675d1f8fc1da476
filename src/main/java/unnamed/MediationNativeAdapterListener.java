/*
 * A single listener class that serves two roles, chosen by the constructor and stored in kind.
 * Kind 0 reacts to banner AdView events on behalf of a BaseAdActivity. Kind 1 forwards events to a
 * MediationNativeListener on behalf of an AbstractAdViewAdapter. Each lifecycle callback switches
 * on kind, and events a role does not handle fall back to the AdListener defaults or do nothing.
 * The native-ad callbacks cast straight to kind-1 types.
 */
package unnamed;

import android.view.View;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public final class MediationNativeAdapterListener extends AdListener implements zzg, zze, zzd {
    public final byte kind;

    /**
     * Holds the AdView in kind 0 and the MediationNativeListener in kind 1, while target holds the
     * BaseAdActivity or the AbstractAdViewAdapter respectively.
     */
    public final Object listener;
    public final Object target;

    public MediationNativeAdapterListener(BaseAdActivity activity, AdView adView) {
        this.kind = 0;
        this.target = activity;
        this.listener = adView;
    }

    private final void noOp() {
    }

    public MediationNativeAdapterListener(AbstractAdViewAdapter adapter, MediationNativeListener listener) {
        this.kind = 1;
        this.target = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        // In kind 0 a click is passed on to the activity through onAdReady.
        switch (this.kind) {
            case 0:
                ((BaseAdActivity) target).onAdReady();
                return;
            default:
                ((MediationNativeListener) listener).onAdClicked((AbstractAdViewAdapter) target);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0:
                {
                    // Throws a NullPointerException on a null error before any view is touched.
                    error.getClass();
                    View adContainer = ((BaseAdActivity) target).adContainer;
                    if (adContainer != null) {
                        // Clears any reserved minimum height, and does nothing when the activity
                        // has no container.
                        adContainer.setMinimumHeight(0);
                    }
                    return;
                }
            default:
                ((MediationNativeListener) listener)
                        .onAdFailedToLoad((AbstractAdViewAdapter) target, error);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 1:
                ((MediationNativeListener) listener).onAdImpression((AbstractAdViewAdapter) target);
                return;
            default:
                // Kind 0 has no impression handling of its own and defers to the base AdListener.
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0:
                {
                    BaseAdActivity activity = (BaseAdActivity) target;
                    // The visible flag is set before the premium check, so premium users get it
                    // too even though they skip updateAdVisibility.
                    activity.adVisible = true;
                    View adContainer = activity.adContainer;
                    if (adContainer != null) {
                        adContainer.setMinimumHeight(0);
                    }

                    DeviceFormat format = PurchaseStore.DEFAULTS;
                    // Only non-premium devices have the loaded AdView passed to
                    // updateAdVisibility.
                    if (!DeviceFormat.from(activity).isPremium()) {
                        activity.updateAdVisibility((AdView) listener);
                    }

                    return;
                }
            default:
                // Kind 1 does nothing here; its load results go out from zza with a filled mapper.
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 1:
                ((MediationNativeListener) listener).onAdOpened((AbstractAdViewAdapter) target);
                return;
            default:
                super.onAdOpened();
                return;
        }
    }

    @Override
    public final void zza(UnifiedNativeAd ad) {
        // Each field of the loaded native ad is copied into a fresh mapper, and the mapper is then
        // handed to the mediation listener together with the adapter.
        UnifiedNativeAdMapper mapper = new NativeMapperImpl();
        mapper.setHeadline(ad.zza());
        mapper.setImages(ad.zzb());
        mapper.setBody(ad.zzc());
        mapper.setIcon(ad.zzd());
        mapper.setCallToAction(ad.zze());
        mapper.setAdvertiser(ad.zzf());
        mapper.setStarRating(ad.zzg());
        mapper.setStore(ad.zzh());
        mapper.setPrice(ad.zzi());
        mapper.zzb(ad.zzk());
        // With both overrides set, the mediation SDK leaves impression recording and click
        // handling to the mapper.
        mapper.setOverrideImpressionRecording(true);
        mapper.setOverrideClickHandling(true);
        mapper.zza(ad.zzj());
        ((MediationNativeListener) listener).onAdLoaded((AbstractAdViewAdapter) target, mapper);
    }

    /**
     * Valid only in kind 1, because the unchecked casts would throw ClassCastException for a
     * kind-0 instance; zzc below follows the same rule.
     */
    @Override
    public final void zzb(CustomFormatAd ad) {
        ((MediationNativeListener) listener).zzc((AbstractAdViewAdapter) target, ad);
    }

    @Override
    public final void zzc(CustomFormatAd ad, String string) {
        ((MediationNativeListener) listener).zzd((AbstractAdViewAdapter) target, ad, string);
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 1:
                ((MediationNativeListener) listener).onAdClosed((AbstractAdViewAdapter) target);
                return;
            default:
                super.onAdClosed();
                return;
        }
    }
}
