/*
 * SortedMap view over a map held in the superclass field E. comparator, firstKey and lastKey go
 * straight to that map, while headMap, subMap and tailMap wrap the backing map's own range views
 * in new instances. The key set is an oz9 built once on first request, and every derived view and
 * key set gets the same n1a owner, stored as lock.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class KeyedSortedMapView extends m1 implements SortedMap {
    public final n1a lock;
    public SortedSet keySetCache;

    public KeyedSortedMapView(n1a owner, SortedMap sortedMap) {
        super(owner, sortedMap, (byte) 1);
        // A null owner fails here, after super has already been called with it.
        Objects.requireNonNull(owner);
        this.lock = owner;
    }

    public SortedSet createKeySet() {
        return new oz9(this.lock, backingMap());
    }

    @Override // java.util.SortedMap
    public final Comparator comparator() {
        return backingMap().comparator();
    }

    public SortedSet cachedKeySet() {
        SortedSet sortedSet = this.keySetCache;
        if (sortedSet == null) {
            sortedSet = createKeySet();
            this.keySetCache = sortedSet;
        }
        return sortedSet;
    }

    public SortedMap backingMap() {
        return (SortedMap) this.E;
    }

    @Override // java.util.SortedMap
    public final Object firstKey() {
        return backingMap().firstKey();
    }

    @Override // java.util.SortedMap
    public SortedMap headMap(Object toKey) {
        // The result reads and writes through to this map's data, as SortedMap range views do.
        return new KeyedSortedMapView(this.lock, backingMap().headMap(toKey));
    }

    @Override // java.util.Map
    public Set keySet() {
        return cachedKeySet();
    }

    @Override // java.util.SortedMap
    public final Object lastKey() {
        return backingMap().lastKey();
    }

    @Override // java.util.SortedMap
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new KeyedSortedMapView(this.lock, backingMap().subMap(fromKey, toKey));
    }

    @Override // java.util.SortedMap
    public SortedMap tailMap(Object fromKey) {
        return new KeyedSortedMapView(this.lock, backingMap().tailMap(fromKey));
    }
}
