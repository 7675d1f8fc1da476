/*
 * Binder proxy that sends a Bundle to a remote receiver. onBundleReceived writes the bundle into a
 * parcel from obtainParcel and transacts it with call code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleListenerProxy extends RemoteBinderProxy implements BundleReceiver {
    public BundleListenerProxy(final IBinder iBinder) {
        // The descriptor string names the remote interface that each transaction targets.
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", (byte) 4);
    }

    @Override
    public final void onBundleReceived(final Bundle bundle) {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelUtils.writeBundle(obtainParcel, bundle);
        this.transact(obtainParcel, 1);
    }
}
