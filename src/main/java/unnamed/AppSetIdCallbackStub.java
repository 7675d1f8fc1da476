/*
 * Receives a Binder callback on the app set ID callback interface, unparcels a status and an
 * optional info object, and hands the outcome to the wrapped ef5. A status code of zero or less
 * delivers the converted lm, which may be null; a positive code is turned into an exception and
 * passed on instead.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public final class AppSetIdCallbackStub extends Binder implements IInterface {
    public final ef5 callback;

    public AppSetIdCallbackStub(ef5 callback) {
        this.callback = callback;
        // Registering the descriptor lets queryLocalInterface return this object and gives
        // enforceInterface below the name that incoming calls must carry.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 (0xFFFFFF) lie outside the user transaction range, so Binder's own
        // handling gets them first; user codes must carry the registered descriptor or
        // enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            int ignored = bn7.a;
            int readInt = data.readInt();
            lm info = null;
            // Each parcelable is preceded by an int flag, where zero means null and nothing more
            // is read for it, so these reads must stay in this order.
            Status status = (Status) (readInt == 0 ? null : (Parcelable) statusCreator.createFromParcel(data));
            Parcelable.Creator<zzc> infoCreator = zzc.CREATOR;
            zzc appSetInfo = (zzc) (data.readInt() == 0 ? null : (Parcelable) infoCreator.createFromParcel(data));
            if (appSetInfo != null) {
                info = new lm(appSetInfo.A, appSetInfo.B);
            }
            int statusCode = status.A;
            ef5 target = this.callback;
            if (statusCode <= 0) {
                target.a(info);
                return true;
            }
            hj statusException = status.C != null ? new ch4(status) : new hj(status);
            target.a.m(statusException);
            return true;
        }
        return false;
    }
}
