/*
 * Builds a banner ad in one of three ways, all from the same five fields set at construction. The
 * fallback path makes a placeholder object, the direct path calls the manager's local API, and the
 * remote path calls a supplied client.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzk;
import com.google.android.gms.ads.internal.client.zzr;

import java.util.Objects;

/**
 * {@link ClientTask} that creates a banner ad.
 */
public final class BannerAdRequest extends ClientTask {

    public final Context context;
    public final zzr adSize;
    public final String adUnitId;
    public final AdRequestParams adRequestParams;
    public final zzaw adManager;

    public BannerAdRequest(zzaw adManager, Context context, zzr adSize, String adUnitId, AdRequestParams adRequestParams) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adRequestParams = adRequestParams;
        // Only the manager is checked for null here. The other fields are stored as given and are
        // passed straight on to whichever create method runs.
        this.adManager = Objects.requireNonNull(adManager);
    }

    @Override
    public final Object createFallback() {
        // A static call on the manager class, tagged "banner", runs before a fresh placeholder
        // object is returned.
        zzaw.a(context, "banner");
        return new zzfh();
    }

    @Override
    public final Object createDirect() {
        zzk api = adManager.a;
        return api.zza(
                context, adSize, adUnitId, adRequestParams, 1);
    }

    @Override
    public final Object createRemote(zzco client) {
        // The remote path wraps the context before passing it, and ends with a fixed integer,
        // where the direct path passes 1.
        return client.zza(
                new WrappedContext(context),
                adSize,
                adUnitId,
                adRequestParams,
                263305000);
    }
}
