/*
 * Supplies an ad loader for app-open ads in three forms. All three are built from the same
 * context, ad size, ad unit id and adapter creator held in final fields. The offline form reports
 * "app_open" against the context and returns a new zzfh, and the remote form asks the creator held
 * in clientApi.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzk;
import com.google.android.gms.ads.internal.client.zzr;

public final class AppOpenAdLoader extends BaseLoader {

    public final Context context;

    public final zzr adSize;

    public final String adUnitId;

    public final zj7 adapterCreator;

    public final zzaw clientApi;

    public AppOpenAdLoader(zzaw zzaw, Context context, zzr zzr, String str, zj7 zj7) {
        this.context = context;
        this.adSize = zzr;
        this.adUnitId = str;
        this.adapterCreator = zj7;
        this.clientApi = zzaw;
    }

    @Override
    public final Object createOffline() {
        zzaw.a(this.context, "app_open");
        return new zzfh();
    }

    @Override
    public final Object createRemote() {
        zzk creator = this.clientApi.a;
        return creator.zza(this.context, this.adSize, this.adUnitId, this.adapterCreator, 4);
    }

    @Override
    public final Object createFromClient(zzco zzco) {
        // The client form calls zzl on the given zzco, with the context wrapped in a WrappedObject
        // and the other stored values passed through unchanged.
        return zzco.zzl(new WrappedObject(this.context), this.adSize, this.adUnitId, this.adapterCreator, 263305000);
    }
}
