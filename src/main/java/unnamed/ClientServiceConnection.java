/*
 * Bridges Android service-binding callbacks to a ServiceClient. Each callback updates the owner's
 * shared remoteService reference under remoteLock, then posts a message tagged with connectionId
 * to the owner's handler, so follow-up work runs there rather than inside the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;

public final class ClientServiceConnection implements ServiceConnection {
    public final ServiceClient owner;
    public final int connectionId;

    public ClientServiceConnection(ServiceClient owner, int i) {
        this.owner = owner;
        this.connectionId = i;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        // A null binder gets no stub. A connection state of 3 marks the client for retry and posts
        // code 5. Any other state posts code 4. Both messages carry the current attemptCount and
        // 16.
        if (binder == null) {
            ServiceClient client = this.owner;
            byte b;
            synchronized (client.lock) {
                b = client.connectionState;
            }
            int msgType = (b == 3) ? 5 : 4;
            if (b == 3) {
                client.retryPending = true;
            }
            Handler handler = client.handler;
            Message msg = handler.obtainMessage(msgType, client.attemptCount.get(), 16);
            handler.sendMessage(msg);
            return;
        }
        // If the binder's local interface for the broker descriptor is already a
        // RemoteServiceStub, it is used directly. Otherwise the raw binder is wrapped in a new
        // stub.
        synchronized (this.owner.remoteLock) {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            this.owner.remoteService = iInterface != null && iInterface instanceof RemoteServiceStub ? (RemoteServiceStub) iInterface : new RemoteServiceStub(binder);
        }
        ServiceClient client = this.owner;
        int i = this.connectionId;
        ServiceCallback callback = new ServiceCallback(client, 0, null);
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(7, i, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // The reference is cleared under the same lock before code 6 is posted, so queued handler
        // work cannot pick up the lost service.
        synchronized (this.owner.remoteLock) {
            this.owner.remoteService = null;
        }
        ServiceClient client = this.owner;
        int i = this.connectionId;
        Handler handler = client.handler;
        Message msg = handler.obtainMessage(6, i, 1);
        handler.sendMessage(msg);
    }
}
