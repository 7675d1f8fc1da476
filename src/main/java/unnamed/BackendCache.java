/*
 * Creates and caches one backend per name. getBackend checks the map under the instance lock. On a
 * miss it asks factoryRegistry for a CctBackendFactory and builds the backend from the context and
 * two clocks held by the AppSetIdStore.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendCache {
    public final HashMap backends;
    public final RetryPolicy factoryRegistry;
    public final AppSetIdStore providers;

    public BackendCache(Context context, AppSetIdStore appSetIdStore) {
        RetryPolicy factoryRegistry = new RetryPolicy(context, (byte) 18);
        this.backends = new HashMap();
        this.factoryRegistry = factoryRegistry;
        this.providers = appSetIdStore;
    }

    public final qu5 getBackend(String str) {
        synchronized (this) {
            if (!backends.containsKey(str)) {
                CctBackendFactory factory = factoryRegistry.findFactory(str);
                // An unknown name returns null and caches nothing, so a later call for that name
                // repeats the factory lookup.
                if (factory == null) {
                    return null;
                }
                AppSetIdStore services = providers;
                Context appContext = (Context) services.context;
                ze0 wallClock = (ze0) services.wallClock;
                ze0 monotonicClock = (ze0) services.monotonicClock;
                qu5 create = factory.create(new BackendInitParams(appContext, wallClock, monotonicClock, str));
                // The backend is built and stored inside the synchronized block, so concurrent
                // callers asking for the same name share one instance.
                backends.put(str, create);
                return create;
            }
            return (qu5) backends.get(str);
        }
    }
}
