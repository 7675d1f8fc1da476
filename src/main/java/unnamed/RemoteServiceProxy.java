/*
 * Binder proxy that passes its binder and interface descriptor straight to ProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends ProxyBase {
    public RemoteServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
