/*
 * Wraps a binder as an IInterface and sends synchronous transactions through it, turning any
 * failure, checked or not, into an unchecked throw for the caller. asBinder returns the same
 * binder that every transaction uses.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class BinderProxy implements IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The caller hands over ownership of parcel: it is recycled here on success and on failure, so
     * it must not be touched afterwards. readException rethrows an exception that the remote side
     * wrote into the reply.
     */
    public final void transactAndCheck(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(code, parcel, reply, 0);
                reply.readException();
                parcel.recycle();
                reply.recycle();
            } catch (Throwable th) {
                parcel.recycle();
                reply.recycle();
                throw th;
            }
        } catch (Throwable th) {
            // rethrowUnchecked always throws, so this throw never completes; it lets checked
            // exceptions such as RemoteException leave without a throws clause.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
