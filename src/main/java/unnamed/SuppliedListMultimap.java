/*
 * Maps each key to a list of values over a map supplied by the caller. The list for each key comes
 * from `listSupplier`. The map and key-set views are chosen by testing the backing map's type.
 * Navigable is checked first because every `NavigableMap` is also a `SortedMap`, and a plain view
 * is used otherwise.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class SuppliedListMultimap extends MapBackedMultimap {
    /**
     * The constructor does not set this field, so it must be assigned before the first
     * `newCollection` call. Otherwise `get()` is invoked on null.
     */
    public transient Supplier2 listSupplier;

    @Override
    public final Map createAsMap() {
        Map map = backingMap;
        if (map instanceof NavigableMap) {
            return new NavigableAsMapView(this, (NavigableMap) map);
        }
        if (map instanceof SortedMap) {
            return new SortedAsMapView(this, (SortedMap) map);
        }
        return new AsMapView(this, map, (byte) 0);
    }

    @Override
    public final Set createKeySet() {
        Map map = backingMap;
        if (map instanceof NavigableMap) {
            return new NavigableKeySetView(this, (NavigableMap) map);
        }
        if (map instanceof SortedMap) {
            return new SortedKeySetView(this, (SortedMap) map);
        }
        return new KeySetView(this, map);
    }

    @Override
    public final Collection newCollection() {
        // Every new per-key collection is whatever the supplier returns, cast to `List`.
        return (List) listSupplier.get();
    }

    public SuppliedListMultimap(Map map) {
        super(map);
    }
}
