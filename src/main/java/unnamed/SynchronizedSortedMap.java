/*
 * Wraps a SortedMap so that its calls lock a shared mutex. firstKey and lastKey run inside the
 * lock. comparator and the head, sub and tail views are read without taking it, but each view is
 * wrapped again with the same mutex, so locked calls on views and on this map exclude one another.
 * The key set is built once as a SynchronizedSortedSet on the same mutex and then cached.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SynchronizedSortedMap extends AsMapView implements SortedMap {
    public final Mutex mutex;
    public SortedSet keySetCache;

    /**
     * The same mutex is passed to AsMapView and kept here, so inherited and sorted operations lock
     * on one object.
     */
    public SynchronizedSortedMap(final Mutex mutex, final SortedMap delegate) {
        super(mutex, delegate, (byte) 1);
        this.mutex = mutex;
    }

    public SortedSet createKeySet() {
        return new SynchronizedSortedSet(mutex, this.delegate());
    }

    /**
     * Returns the inherited backingMap viewed as a SortedMap; the constructor takes only a
     * SortedMap for it.
     */
    public SortedMap delegate() {
        return (SortedMap) backingMap;
    }

    @Override
    public final Comparator comparator() {
        return this.delegate().comparator();
    }

    @Override
    public SortedMap headMap(final Object toKey) {
        SortedMap map = this.delegate().headMap(toKey);
        return new SynchronizedSortedMap(mutex, map);
    }

    @Override
    public final Object firstKey() {
        synchronized (mutex) {
            return this.delegate().firstKey();
        }
    }

    @Override
    public SortedMap subMap(final Object fromKey, final Object toKey) {
        SortedMap map = this.delegate().subMap(fromKey, toKey);
        return new SynchronizedSortedMap(mutex, map);
    }

    @Override
    public SortedMap tailMap(final Object fromKey) {
        SortedMap map = this.delegate().tailMap(fromKey);
        return new SynchronizedSortedMap(mutex, map);
    }

    /**
     * Creates the key set on first use and returns the same instance afterwards.
     */
    public SortedSet cachedKeySet() {
        SortedSet keySet = keySetCache;
        if (keySet == null) {
            keySet = createKeySet();
            keySetCache = keySet;
        }

        return keySet;
    }

    @Override
    public Set keySet() {
        return cachedKeySet();
    }

    @Override
    public final Object lastKey() {
        synchronized (mutex) {
            return this.delegate().lastKey();
        }
    }
}
