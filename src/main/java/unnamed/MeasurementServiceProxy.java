/*
 * Client-side proxy that turns each IMeasurementService call into a binder transaction on the
 * wrapped IBinder, using the interface descriptor string given to RemoteProxy. Each method takes a
 * fresh data parcel from obtainData, writes its arguments in a fixed order and sends it with a
 * numeric transaction code. Calls without a result go through transactVoid. Calls with a result go
 * through transactForReply, then read the typed reply and recycle it. Write order and codes must
 * match what the remote side reads, so reordering writes or changing a code breaks the call
 * silently.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zznm;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends RemoteProxy implements IMeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", (byte) 4);
    }

    @Override
    public final void logEvent(zzba event, zzt metadata) {
        Parcel data = obtainData();
        // The event goes first and the metadata second; the remote side reads them in that order.
        ParcelUtil.writeParcelable(data, event);
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 1);
    }

    @Override
    public final List getUserProperties(String first, String second, boolean flag, zzt metadata) {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        ClassLoader classLoader = ParcelUtil.classLoader;
        // The boolean travels as an int through writeInt, 1 for true and 0 for false.
        data.writeInt(flag ? 1 : 0);
        ParcelUtil.writeParcelable(data, metadata);
        Parcel reply = transactForReply(data, 14);
        // The reply holds a typed list rebuilt through zzok.CREATOR. The reply is recycled only
        // after the list is built, since a recycled parcel must not be read.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzok.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getConditionalUserProperties(String first, String second, zzt metadata) {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        ParcelUtil.writeParcelable(data, metadata);
        Parcel reply = transactForReply(data, 16);
        // Same pattern as the query above, but the entries are rebuilt through zzah.CREATOR.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzah.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setUserProperty(zzok property, zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, property);
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 2);
    }

    @Override
    public final void setUserPropertiesBatch(zzt metadata, List list) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        // Unlike most calls, the metadata comes first here, and the list follows it, written with
        // writeTypedList.
        data.writeTypedList(list);
        transactVoid(data, 32);
    }

    @Override
    public final void setDefaults(zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 18);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, zzt metadata) {
        Parcel data = obtainData();
        // The Bundle is written through the same ParcelUtil helper as the parcelable arguments,
        // ahead of the metadata.
        ParcelUtil.writeParcelable(data, bundle);
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 19);
    }

    @Override
    public final void setConsent(zzt metadata, zzaf consent) {
        Parcel data = obtainData();
        // The metadata precedes the consent object, which is the reverse of the order used by most
        // other two-argument calls.
        ParcelUtil.writeParcelable(data, metadata);
        ParcelUtil.writeParcelable(data, consent);
        transactVoid(data, 30);
    }

    @Override
    public final void setConditionalUserProperty(zzah conditionalProperty, zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, conditionalProperty);
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 12);
    }

    @Override
    public final void beginSession(zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 25);
    }

    @Override
    public final void endSession(zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 20);
    }

    @Override
    public final void resetSession(zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 33);
    }

    @Override
    public final void resetData(zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 6);
    }

    @Override
    public final void initialize(zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 26);
    }

    @Override
    public final void registerListener(zzt metadata, zznm request, MeasurementCallback callback) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        ParcelUtil.writeParcelable(data, request);
        // The callback is written with writeBinder rather than as a parcelable, after the metadata
        // and request.
        ParcelUtil.writeBinder(data, callback);
        transactVoid(data, 29);
    }

    @Override
    public final void unregisterListener(zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 27);
    }

    @Override
    public final void uploadBatches(zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        transactVoid(data, 4);
    }

    /**
     * The only result is a single string read from the reply; the reply is recycled after that
     * read.
     */
    @Override
    public final String getAppInstanceId(zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        Parcel reply = transactForReply(data, 11);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void recordTimedEvent(long time, String first, String second, String third) {
        Parcel data = obtainData();
        // This call sends no metadata parcelable: it sends a long followed by three strings, in
        // that exact order.
        data.writeLong(time);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        transactVoid(data, 10);
    }

    @Override
    public final byte[] getEventBytes(zzba event, String name) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, event);
        data.writeString(name);
        Parcel reply = transactForReply(data, 9);
        // The reply carries a raw byte array, returned as read.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final zzam getDeviceInfo(zzt metadata) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, metadata);
        Parcel reply = transactForReply(data, 21);
        // The reply's parcelable is rebuilt with zzam.CREATOR, and the cast narrows the helper's
        // result to zzam.
        zzam deviceInfo = (zzam) ParcelUtil.readParcelable(reply, zzam.CREATOR);
        reply.recycle();
        return deviceInfo;
    }
}
