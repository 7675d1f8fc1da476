/*
 * Client-side binder proxy that asks a remote service for a signal generator. It writes two strong
 * interfaces and an int into a request parcel, sends transaction code 2 and turns the returned
 * binder into a generator.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class SignalGeneratorProxy extends BinderProxy2 implements SignalGeneratorCreator {
    public final SignalGenerator newSignalGenerator(ObjectHandle handle, SignalRequest request) {
        Parcel data = obtainRequest();
        ParcelUtils.writeStrongInterface(data, handle);
        ParcelUtils.writeStrongInterface(data, request);
        data.writeInt(263305000);
        Parcel reply = transact(data, 2);
        IBinder binder = reply.readStrongBinder();
        SignalGenerator generator;
        if (binder == null) {
            generator = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
            // A binder from the same process yields its local object directly, a remote one is
            // wrapped in a new proxy, and a null binder gives null.
            generator = local instanceof SignalGenerator ? (SignalGenerator) local : new SignalGeneratorBinderProxy(binder);
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return generator;
    }

    public SignalGeneratorProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
