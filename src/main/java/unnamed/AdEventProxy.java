/*
 * Acts as a client proxy that forwards listener callbacks across a binder. Each method takes a
 * fresh Parcel from obtainData and sends it with its own transaction code; setListenerEntry first
 * writes the zze entry as a parcelable.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class AdEventProxy extends RemoteProxyBase implements AdEventListener {
    public AdEventProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void setListenerEntry(zze entry) {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, entry);
        transact(parcel, 3);
    }

    @Override
    public final void notifyEventOne() {
        transact(obtainData(), 1);
    }

    @Override
    public final void notifyEventTwo() {
        transact(obtainData(), 2);
    }

    /**
     * The codes skip 3, which setListenerEntry uses.
     */
    @Override
    public final void notifyEventThree() {
        transact(obtainData(), 4);
    }

    @Override
    public final void notifyEventFour() {
        transact(obtainData(), 5);
    }
}
