/*
 * Binder proxy typed as RemoteService, passing its binder and string to BinderProxy2.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2 extends BinderProxy2 implements RemoteService {
    public RemoteServiceProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
