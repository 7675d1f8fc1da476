/*
 * Binder proxy that hands its binder, descriptor and variant byte to RemoteProxy unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class ClientBinder extends RemoteProxy {

    public ClientBinder(IBinder binder, String descriptor, byte variant) {
        super(binder, descriptor, variant);
    }
}
