/*
 * Binder stub that receives callback transactions from another process, unpacks each one by its
 * code, and replays it on callback through tasks posted to a main-looper Handler. Only code 7
 * calls back synchronously and returns a Bundle in the reply. When callback is null the arguments
 * are still read but nothing is posted.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceCallbackStub extends Binder implements BrowserCallbackInterface {
    public final TabsCallback callback;
    public final Handler handler;

    public ServiceCallbackStub(TabsCallback callback) {
        super();
        this.callback = callback;
        // attachInterface lets a same-process queryLocalInterface with DESCRIPTOR return this
        // object directly instead of a proxy.
        attachInterface(this, DESCRIPTOR);
        // Posting to the main looper moves callback work off the binder thread, so onTransact
        // returns as soon as the task is queued.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = DESCRIPTOR;
        // Codes 1 through 16777215, the range up to LAST_CALL_TRANSACTION, require the caller's
        // interface token to match DESCRIPTOR, and enforceInterface throws SecurityException
        // otherwise.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // INTERFACE_TRANSACTION answers with the descriptor so callers can check which interface
        // they reached.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        Handler handler = this.handler;
        TabsCallback callback = this.callback;
        // Each case reads its fields in the exact order the sender wrote them; changing that order
        // or count throws off every later read.
        switch (code) {
            case 2: {
                int value = data.readInt();
                Bundle bundle = (Bundle) VideoEditorUtilsKt.readParcelable(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                handler.post(new IntEventTask(this, value, bundle));
                return true;
            }
            case 3: {
                String name = data.readString();
                Bundle bundle = (Bundle) VideoEditorUtilsKt.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new NamedEventTask(this, name, bundle, (byte) 0));
                    return true;
                }
                return true;
            }
            case 4: {
                Bundle bundle = (Bundle) VideoEditorUtilsKt.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new FlagBundleTask(this, false, bundle, (byte) 2));
                }
                // Only codes 4, 5 and 7 write writeNoException; the other handled codes leave the
                // reply empty.
                reply.writeNoException();
                return true;
            }
            case 5: {
                String name = data.readString();
                Bundle bundle = (Bundle) VideoEditorUtilsKt.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new NamedEventTask(this, name, bundle, (byte) 1));
                }
                reply.writeNoException();
                return true;
            }
            case 6: {
                int value = data.readInt();
                Uri uri = (Uri) VideoEditorUtilsKt.readParcelable(data, Uri.CREATOR);
                // The boolean travels as an int, and any nonzero value reads as true.
                boolean flag = data.readInt() != 0;
                Bundle bundle = (Bundle) VideoEditorUtilsKt.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new UriResultTask(this, value, uri, flag, bundle));
                    return true;
                }
                return true;
            }
            case 7: {
                String name = data.readString();
                Bundle bundle = (Bundle) VideoEditorUtilsKt.readParcelable(data, Bundle.CREATOR);
                // callWithResult runs on the binder thread while the caller waits; the reply then
                // carries 1 followed by the Bundle, or just 0 when there is no result or no
                // callback.
                Bundle result = callback == null ? null : callback.callWithResult(name, bundle);
                reply.writeNoException();
                if (result != null) {
                    reply.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the Bundle as a
                    // return value.
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 8: {
                int first = data.readInt();
                int second = data.readInt();
                Bundle bundle = (Bundle) VideoEditorUtilsKt.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new IntPairTask(this, first, second, bundle));
                    return true;
                }
                return true;
            }
            case 9: {
                Bundle bundle = (Bundle) VideoEditorUtilsKt.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new BundleEventTask(this, bundle, (byte) 1));
                    return true;
                }
                return true;
            }
            case 10: {
                int first = data.readInt();
                int second = data.readInt();
                int third = data.readInt();
                int fourth = data.readInt();
                int fifth = data.readInt();
                Bundle bundle = (Bundle) VideoEditorUtilsKt.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new BundleEventTask(this, first, second, third, fourth, fifth, bundle));
                    return true;
                }
                return true;
            }
            case 11: {
                Bundle bundle = (Bundle) VideoEditorUtilsKt.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new BundleEventTask(this, bundle, (byte) 3));
                    return true;
                }
                return true;
            }
            case 12: {
                Bundle bundle = (Bundle) VideoEditorUtilsKt.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new BundleEventTask(this, bundle, (byte) 0));
                    return true;
                }
                return true;
            }
            default:
                // Unhandled codes, including 1 and anything above 12, go to Binder's default
                // handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
