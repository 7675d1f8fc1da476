/*
 * Binder proxy that sends a list as one typed-list parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class TypedListProxy extends BaseRemoteProxy implements TypedListTarget {
    public TypedListProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void sendList(List list) {
        Parcel parcelO = newParcel();
        parcelO.writeTypedList(list);
        // Sends it as transaction code 1.
        call(parcelO, 1);
    }
}
