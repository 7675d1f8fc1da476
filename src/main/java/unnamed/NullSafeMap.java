/*
 * Map view over a backing map whose values are read as lists, in which the null key is hidden from
 * lookups. containsKey, get, size and isEmpty treat a null key as absent, while put, putAll and
 * remove pass straight to the backing map. As a result put(null, ...) still stores an entry that
 * these queries then ignore. entrySet and keySet are views of the backing map transformed by
 * EntryMappers, and containsValue and hashCode both read the entry view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullSafeMap extends BaseIterator implements Map {
    public final Map backingMap;

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return obj != null && this.backingMap.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Scans the mapped entry view one entry at a time; a null argument matches only entries
        // whose value is null.
        Iterator iterator = ((MappedSet) entrySet()).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (obj == null) {
                if (entry.getValue() == null) {
                    return true;
                }
            } else if (obj.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        return SetViews.transform(this.backingMap.entrySet(), EntryMappers.ENTRY_MAPPER);
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument is never equal; any other object is compared by ResultHolder3.mapEquals.
        return obj != null && ResultHolder3.mapEquals(obj, this);
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        // The cast requires every stored value to be a List, otherwise get throws
        // ClassCastException.
        return (List) this.backingMap.get(obj);
    }

    @Override
    public final int hashCode() {
        return SetViews.hashOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        Map map = this.backingMap;
        // A map that holds only the null key counts as empty, which matches size() subtracting
        // that key.
        if (map.isEmpty() || (map.size() == 1 && map.containsKey((Object) null))) {
            return true;
        }
        return false;
    }

    @Override
    public final Set keySet() {
        return SetViews.transform(this.backingMap.keySet(), EntryMappers.KEY_MAPPER);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return this.backingMap.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        this.backingMap.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        return this.backingMap.remove(obj);
    }

    @Override
    public final int size() {
        Map map = this.backingMap;
        int size = map.size();
        // For example, a backing map {null: a, k: b} has size 2 but reports 1.
        if (map.containsKey((Object) null)) {
            return size - 1;
        }
        return size;
    }

    @Override
    public final Collection values() {
        // Returned unchanged, so this collection still includes any value stored under the null
        // key.
        return this.backingMap.values();
    }

    @Override
    public final Object getBackingMap() {
        return this.backingMap;
    }

    public NullSafeMap(Map map) {
        super((byte) 28);
        this.backingMap = map;
    }
}
