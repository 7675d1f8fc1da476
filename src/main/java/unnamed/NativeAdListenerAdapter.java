/*
 * Adapts a native ad callback to the Google Mobile Ads OnNativeAdLoadedListener, wrapping each
 * loaded NativeAdHolder in a new NativeAdWrapper before passing it on.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListenerAdapter extends NativeCallbackBase {
   public final NativeAd.OnNativeAdLoadedListener listener;

   public NativeAdListenerAdapter(NativeAd.OnNativeAdLoadedListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onAdLoaded(NativeAdHolder ad) {
      NativeAdWrapper nativeAd = new NativeAdWrapper(ad);
      this.listener.onNativeAdLoaded(nativeAd);
   }
}
