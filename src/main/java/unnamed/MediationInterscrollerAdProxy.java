/*
 * Binder proxy for the interscroller ad interface named in the descriptor; transaction 1 fetches
 * the ad view wrapper and transaction 2 asks whether interscroller mode is enabled.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MediationInterscrollerAdProxy extends BaseBinderProxy implements AdServiceInterface {
    public MediationInterscrollerAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
    }

    @Override // unnamed.AdServiceInterface
    public final ObjectWrapper getAdView() {
        return ObjectWrapperReader.read(transactAndRead(obtainRequest(), 1));
    }

    @Override // unnamed.AdServiceInterface
    public final boolean isInterscrollerEnabled() {
        Parcel reply = transactAndRead(obtainRequest(), 2);
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // Any nonzero int in the reply means true, and the reply is recycled once it has been
        // read.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
