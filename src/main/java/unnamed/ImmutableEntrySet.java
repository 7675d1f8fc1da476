/*
 * Read-only set of map entries held in an array, whose membership test asks the owning map instead
 * of scanning that array. Iteration and array copying both go through an EntryListView built over
 * this set, and size reports the stored count rather than entries.length.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ReadOnlySet {
    public final transient Object[] entries;
    public final transient ReadOnlyMap map;
    public final transient int size;

    public ImmutableEntrySet(ReadOnlyMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final ReadOnlyIterator listIterator2() {
        return listView().listIterator(0);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry (k, v) matches only when map.get(k) equals v, and an entry whose value is
            // null never matches.
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return listView().listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        // Declared a partial view because its contents belong to the backing map.
        return true;
    }

    @Override
    public final int copyIntoArray(Object[] objectArray, int index) {
        return this.listView().copyIntoArray(objectArray, index);
    }

    @Override
    public final ReadOnlyList createListView() {
        return new EntryListView(this);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
