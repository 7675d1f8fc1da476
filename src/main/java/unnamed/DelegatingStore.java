/*
 * Passes each StoreView call unchanged to the wrapped StateRegistry, so lookups, membership
 * checks, snapshots and finds all reflect that registry's state. The StoreSink is only kept beside
 * it as a public field.
 */
package unnamed;

import java.util.Map;

public final class DelegatingStore implements StoreView {
    public final StateRegistry delegate;
    public final StoreSink sink;

    @Override
    public StoreHandle lookup(String key, TimeSupplier clock) {
        return this.delegate.lookup(key, clock);
    }

    @Override
    public boolean contains(Object key) {
        return this.delegate.contains(key);
    }

    @Override
    public Map snapshot() {
        return this.delegate.snapshot();
    }

    @Override
    public Object find(String key) {
        return this.delegate.find(key);
    }

    public DelegatingStore(StateRegistry stateRegistry, StoreSink storeSink) {
        this.delegate = stateRegistry;
        this.sink = storeSink;
    }
}
