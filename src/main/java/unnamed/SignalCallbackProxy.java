/*
 * Client-side binder proxy: code 1 sends an ad unit id string, and code 2 sends no arguments.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SignalCallbackProxy extends ProxyBase implements SignalCallback {
    public SignalCallbackProxy(IBinder iBinder, String string2) {
        super(iBinder, string2);
    }

    @Override
    public final void sendAdUnitId(String string2) {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(string2);
        this.transact(parcel, 1);
    }

    @Override
    public final void notifyComplete() {
        Parcel parcel = this.obtainParcel();
        this.transact(parcel, 2);
    }
}
