/*
 * Adapts the internal preload callback to a public PreloadCallbackV2. Each internal payload is
 * converted to its public type and forwarded with the same string. The loader passed to the
 * constructor is not kept.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.zzcd;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.zzb;

public final class PreloadCallbackAdapter extends zzcd {
    public final PreloadCallbackV2 callback;

    public PreloadCallbackAdapter(zzb preloadAdLoader, PreloadCallbackV2 preloadCallbackV2) {
        this.callback = preloadCallbackV2;
    }

    @Override
    public final void zze(String str, zzdx zzdx) {
        // The callback gets a public ResponseInfo built from the internal zzdx, not the raw
        // object.
        ResponseInfo info = ResponseInfo.zzb(zzdx);
        this.callback.onAdPreloaded(str, info);
    }

    @Override
    public final void zzf(String str) {
        this.callback.onAdsExhausted(str);
    }

    @Override
    public final void zzg(String str, zze zze) {
        // Failures reach the callback as a LoadAdError taken from the internal error.
        LoadAdError error = zze.zzb();
        this.callback.onAdFailedToPreload(str, error);
    }
}
