/*
 * Holds a Google Mobile Ads custom-format loaded listener and click listener, both fixed at
 * construction, plus a public mutable gm7 controller field that starts null.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class CustomFormatAdListeners {
  public final NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener;
  public final NativeCustomFormatAd.OnCustomClickListener clickListener;
  public gm7 controller;

  public CustomFormatAdListeners(
      NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
      NativeCustomFormatAd.OnCustomClickListener clickListener) {
    this.loadedListener = loadedListener;
    this.clickListener = clickListener;
  }
}
