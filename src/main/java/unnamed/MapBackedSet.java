/*
 * Presents the keys of a JsonObject as a mutable Set, delegating membership, size, clearing,
 * iteration and single removals to that map. The bulk operations first reject null collections and
 * call map.checkMutable before handing off to the inherited loops. EMPTY shares JsonObject.EMPTY
 * as its map.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet extends AbstractSetBase
        implements Serializable {

    public static final MapBackedSet EMPTY = new MapBackedSet(JsonObject.EMPTY);

    public final JsonObject map;

    public MapBackedSet() {
        this(new JsonObject());
    }

    public MapBackedSet(JsonObject map) {
        super(0);
        map.getClass();
        this.map = map;
    }

    @Override
    public boolean add(Object element) {
        // Reports true only when insert returns a non-negative value.
        return map.insert(element) >= 0;
    }

    @Override
    public boolean addAll(Collection<?> elements) {
        elements.getClass();
        map.checkMutable();
        return super.addAll(elements);
    }

    @Override
    public int size() {
        return map.count;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator<Object> iterator() {
        JsonObject entries = map;
        entries.getClass();
        // Iteration is delegated to a MapIterator over the backing map, created with tag 1.
        return new MapIterator(entries, (byte) 1);
    }

    @Override
    public boolean remove(Object element) {
        map.checkMutable();

        // A negative index means the element is absent, so the map is left as it is and false is
        // returned.
        int index = map.indexOfKey(element);
        if (index < 0) {
            return false;
        } else {
            map.removeEntry(index);
            return true;
        }
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        elements.getClass();
        map.checkMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        elements.getClass();
        map.checkMutable();
        return super.retainAll(elements);
    }
}
