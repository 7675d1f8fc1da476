/*
 * Client side of a binder interface: each getter sends a transaction with its own code, 2 for the
 * text and 3 for the list, and reads the answer from the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class AttributionInfoProxy extends BinderProxy2 implements AttributionInfo {
    public AttributionInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }

    @Override // unnamed.AttributionInfo
    public final String getText() {
        Parcel parcel = transact(obtainParcel(), 2);
        String text = parcel.readString();
        // The reply is recycled only after its value has been read out.
        parcel.recycle();
        return text;
    }

    @Override // unnamed.AttributionInfo
    public final ArrayList getAttributionList() {
        Parcel parcel = transact(obtainParcel(), 3);
        ArrayList list = parcel.readArrayList(ParcelUtils.classLoader);
        parcel.recycle();
        return list;
    }
}
