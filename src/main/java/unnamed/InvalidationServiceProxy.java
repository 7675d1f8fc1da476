/*
 * Binder proxy that hands its binder, string and byte straight to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class InvalidationServiceProxy extends RemoteProxy implements RemoteService
{
    public InvalidationServiceProxy(final IBinder binder, final String s, final byte b) {
        super(binder, s, b);
    }
}
