/*
 * Client-side binder proxy that writes each call's arguments into a parcel from obtainData and
 * sends it with a fixed transaction code between 3 and 8.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class PlayServiceProxy extends BinderProxy implements PlayServiceInterface {
    @Override
    public final void ping() {
        transact(obtainData(), 3);
    }

    @Override
    public final void sendPayload(byte[] bArr) {
        Parcel parcelObtainData = obtainData();
        parcelObtainData.writeByteArray(bArr);
        transact(parcelObtainData, 5);
    }

    @Override
    public final void clearIds() {
        Parcel parcelObtainData = obtainData();
        // A null int array is written, which Parcel encodes as length -1.
        parcelObtainData.writeIntArray(null);
        transact(parcelObtainData, 4);
    }

    @Override
    public final void setOrigin(BinderHelper binderHelper, String str) {
        Parcel parcelObtainData = obtainData();
        // The helper is written before the strings, so the receiver must read them in the same
        // order.
        ParcelHelper.writeTo(parcelObtainData, binderHelper);
        parcelObtainData.writeString(str);
        // The second string is always sent as null.
        parcelObtainData.writeString(null);
        transact(parcelObtainData, 8);
    }

    @Override
    public final void setStatusCode(int i) {
        Parcel parcelObtainData = obtainData();
        parcelObtainData.writeInt(i);
        transact(parcelObtainData, 6);
    }

    @Override
    public final void setSessionFlag(int i) {
        Parcel parcelObtainData = obtainData();
        parcelObtainData.writeInt(i);
        transact(parcelObtainData, 7);
    }

    public PlayServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
