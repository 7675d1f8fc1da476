/*
 * Client-side binder proxy that writes three strings, a bundle and an optional callback binder
 * into a parcel, in that order, and sends them as transaction code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleServiceProxy extends ProxyBase implements BundleService{
    public BundleServiceProxy(final IBinder binder,final String interfaceName,final byte init){
        super(binder,interfaceName,init);
    }

    public final void transactWithBundle(final String s,final String s1,final String s2,final Bundle bundle,final tb7 callback){
        final Parcel parcel;

        parcel = obtainParcel();
        parcel.writeString(s);
        parcel.writeString(s1);
        parcel.writeString(s2);
        final int marker = ParcelCodec.marker;
        // The 1 marks the bundle as present before it is written; bundle must not be null, because
        // writeToParcel is called on it.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel,0);
        if(callback == null)
            parcel.writeStrongBinder(null);
        else
            parcel.writeStrongBinder(callback);
        transact(parcel,2);
        return;
    }
}
