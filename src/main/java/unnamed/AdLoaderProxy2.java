/*
 * Client-side binder proxy for an ad loading service: loadAd writes the request and then the
 * callback into a parcel from the base class and sends it as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzbu;

public final class AdLoaderProxy2 extends BinderProxy2 implements AdLoaderService {
    @Override
    public final void loadAd(zzbu request, RemoteCallback callback) {
        Parcel data = obtainParcel();
        ParcelUtils.write(data, request);
        ParcelUtils.write(data, callback);
        transact(data, 1);
    }

    public AdLoaderProxy2(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
