/*
 * Exposes the keys of a NavigableMap as a NavigableSet, passing each navigation query to the map's
 * matching key method. Range and descending views wrap the map's own head, tail, sub or descending
 * map in a new instance with the same owner. Because those map views are backed by the original
 * map, a derived set reflects and writes through to the one underlying map. pollFirst and pollLast
 * remove through the set's iterators, which come from AbstractKeySet, so they depend on that
 * iterator supporting remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableMapKeySet extends AbstractKeySet implements NavigableSet {
    public final KeyOwner owner;

    /**
     * A null owner is rejected before anything is stored. Every method below reads the inherited
     * map field and casts it to NavigableMap, so the map given here must be navigable.
     */
    public NavigableMapKeySet(KeyOwner keyOwner, NavigableMap navigableMap) {
        super(Objects.requireNonNull(keyOwner), navigableMap);
        this.owner = keyOwner;
    }

    @Override
    public final SortedMap backingMap() {
        return (NavigableMap) (SortedMap) map;
    }

    @Override // java.util.NavigableSet
    public final Object ceiling(Object obj) {
        return ((NavigableMap) (SortedMap) map).ceilingKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override // java.util.NavigableSet
    public final NavigableSet descendingSet() {
        // Wraps the map's descending view, so iteration order is reversed in the new set and
        // floor, ceiling, lower and higher swap direction.
        return new NavigableMapKeySet(this.owner, ((NavigableMap) (SortedMap) map).descendingMap());
    }

    @Override // java.util.NavigableSet
    public final Object floor(Object obj) {
        return ((NavigableMap) (SortedMap) map).floorKey(obj);
    }

    public final NavigableSet headSet(Object obj, boolean z) {
        return new NavigableMapKeySet(this.owner, ((NavigableMap) (SortedMap) map).headMap(obj, z));
    }

    @Override // java.util.NavigableSet
    public final Object higher(Object obj) {
        return ((NavigableMap) (SortedMap) map).higherKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Object lower(Object obj) {
        return ((NavigableMap) (SortedMap) map).lowerKey(obj);
    }

    /**
     * Returns null on an empty set. Otherwise it takes the first key from the ascending iterator
     * and removes it through that same iterator, so the map entry goes too.
     */
    public final Object pollFirst() {
        Iterator it = iterator();
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        it.remove();
        return next;
    }

    /**
     * Mirrors pollFirst, using the iterator of a freshly built descendingSet, so the largest key
     * is the one removed.
     */
    public final Object pollLast() {
        Iterator iterator = descendingIterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Object next = iterator.next();
        iterator.remove();
        return next;
    }

    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        return new NavigableMapKeySet(this.owner, ((NavigableMap) (SortedMap) map).subMap(obj, z, obj2, z2));
    }

    public final NavigableSet tailSet(Object obj, boolean z) {
        return new NavigableMapKeySet(this.owner, ((NavigableMap) (SortedMap) map).tailMap(obj, z));
    }

    /**
     * The SortedSet forms fix the bounds: head excludes its bound, sub includes the lower bound
     * and excludes the upper, and tail includes its bound. For example, on keys 1 to 5, subSet(2,
     * 4) yields 2 and 3.
     */
    @Override // java.util.SortedSet
    public final SortedSet headSet(Object obj) {
        return headSet(obj, false);
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object obj) {
        return tailSet(obj, true);
    }
}
