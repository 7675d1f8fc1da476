/*
 * Builds nm9 objects for ad requests and picks a variant byte from the request's ad format. The
 * constructor stores the context, version info, scheduler and providers, and the class creates its
 * own ClientApi; a() passes all of these to each nm9 together with the request and listener. b()
 * makes a new om9 for each nm9 from two Long values read through zzba.zzc(), plus the config
 * provider and content loader. A format that the switch does not handle, or one that AdFormat
 * cannot resolve, gives null.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.ScheduledExecutorService;

public final class an9 {
    public final Context a;
    public final VersionInfoParcel b;
    public final ScheduledExecutorService c;
    public final gk9 d;
    public final ClientApi e;
    public final nj0 g;
    public final kj9 f;
    public final jm9 h;
    public final kz7 i;

    public an9(
            Context context,
            VersionInfoParcel versionInfo,
            ScheduledExecutorService scheduler,
            gk9 requestSource,
            kj9 signalProvider,
            nj0 configProvider,
            jm9 loaderListener,
            kz7 contentLoader) {
        this.a = context;
        this.b = versionInfo;
        this.c = scheduler;
        this.d = requestSource;
        // Created here rather than passed in, and shared by every nm9 this instance builds.
        this.e = new ClientApi();
        this.g = configProvider;
        this.f = signalProvider;
        this.h = loaderListener;
        this.i = contentLoader;
    }

    /**
     * Maps adRequest.zzb to an AdFormat. Ordinals 1, 2 and 5 give an nm9 with variant byte 1, 2
     * and 0; for example, ordinal 5 gives variant 0. Ordinals 3, 4 and any other give null.
     */
    public final nm9 a(zzfp adRequest, zzcb adListener) {
        AdFormat format = AdFormat.getAdFormat(adRequest.zzb);
        // A null format returns null before the switch, so the switch never has to deal with a
        // missing value.
        if (format == null) {
            return null;
        }
        switch (format.ordinal()) {
            case 1:
                return new nm9(
                        this.e,
                        this.a,
                        this.b.clientJarVersion,
                        this.f,
                        adRequest,
                        adListener,
                        this.c,
                        this.d,
                        b(),
                        this.g,
                        (byte) 1);
            case 2:
                return new nm9(
                        this.e,
                        this.a,
                        this.b.clientJarVersion,
                        this.f,
                        adRequest,
                        adListener,
                        this.c,
                        this.d,
                        b(),
                        this.g,
                        (byte) 2);
            case 3:
            case 4:
            default:
                return null;
            case 5:
                return new nm9(
                        this.e,
                        this.a,
                        this.b.clientJarVersion,
                        this.f,
                        adRequest,
                        adListener,
                        this.c,
                        this.d,
                        b(),
                        this.g,
                        (byte) 0);
        }
    }

    /**
     * Reads the Long values keyed by o68.J and o68.K on every call, so a change to those values
     * affects om9 objects built later; the casts throw if a stored value is not a Long.
     */
    public final om9 b() {
        return new om9(
                ((Long) zzba.zzc().a(o68.J)).longValue(),
                ((Long) zzba.zzc().a(o68.K)).longValue(),
                this.g,
                this.i);
    }
}
