/*
 * Client side of a Binder interface. Each query writes a local interface, a string and an int into
 * a fresh parcel, and queryWithExtra adds a second interface. The parcel goes out under the
 * method's own transaction code, and the reply is read back as a RemoteWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteSessionProxy extends RemoteProxy {
    public final RemoteWrapper queryByName(LocalWrapper localWrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, localWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        // The write order must match the order in which the remote end reads; codes 2, 4 and 8
        // select the remote method.
        return WrapperStub.readWrapper(transact(parcel, 2));
    }

    public final RemoteWrapper queryByIndex(LocalWrapper localWrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, localWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return WrapperStub.readWrapper(transact(parcel, 4));
    }

    public final RemoteWrapper queryWithExtra(LocalWrapper localWrapper, String str, int i, LocalWrapper localWrapper2) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, localWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        ParcelHelper.writeInterface(parcel, localWrapper2);
        return WrapperStub.readWrapper(transact(parcel, 8));
    }

    public RemoteSessionProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
