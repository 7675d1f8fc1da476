/*
 * Binder proxy whose reconnect passes a request from obtainRequest straight to sendOneWay.
 */
package unnamed;

import android.os.IBinder;

public final class ConnectionProxy extends RemoteProxy implements RemoteConnection {
    public ConnectionProxy(IBinder iBinder, String str, byte marker) {
        super(iBinder, str, marker);
    }

    @Override
    public final void reconnect() {
        sendOneWay(obtainRequest());
    }
}
