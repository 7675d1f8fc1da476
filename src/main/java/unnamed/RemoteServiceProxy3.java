/*
 * Binder proxy that only passes its binder and string to BinderProxy2.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy3 extends BinderProxy2 {
    public RemoteServiceProxy3(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
