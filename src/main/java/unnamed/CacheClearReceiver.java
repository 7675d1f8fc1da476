/*
 * Acts as a one-shot broadcast receiver: its first broadcast reinitializes the APIs of every
 * registered AppInstance under the shared lock. It then unregisters itself through the context it
 * was built with, not the callback's context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheClearReceiver extends BroadcastReceiver {
    public static final AtomicReference pending = new AtomicReference<>();
    public final Context context;

    public CacheClearReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (AppInstance.LOCK) {
            for (AppInstance app : (Iterable<AppInstance>) (ValuesView) AppInstance.INSTANCES.values()) {
                app.initializeApis();
            }
        }
        this.context.unregisterReceiver(this);
    }
}
