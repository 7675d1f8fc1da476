/*
 * Abstract list whose change operations (append, removeAt, replaceAt, setAt, filter) each return
 * an ImmutableList. Bulk appends go through a PersistentVectorBuilder. Membership checks rest on
 * the subclass's indexOf, and iteration rests on its listIterator(int).
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.AbstractList;

public abstract class ImmutableList extends AbstractList {
    public abstract ImmutableList append(Object element);

    /**
     * Adds all elements to the builder from builder() in one addAll call and returns whatever
     * build produces.
     */
    public ImmutableList appendAll(Collection elements) {
        PersistentVectorBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    public abstract PersistentVectorBuilder builder();

    @Override
    public final boolean contains(Object o) {
        // indexOf returns -1 for an absent element, so any other index means present.
        return indexOf(o) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is contained in any list, so true is returned without iterating.
        // Otherwise the loop stops at the first missing element, and each check is a separate
        // indexOf scan.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    public abstract ImmutableList filter(Predicate2 predicate);

    @Override
    public final Iterator iterator() {
        // Both iterator forms are a list iterator starting at index 0.
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public abstract ImmutableList removeAt(int index);

    public abstract ImmutableList replaceAt(int index, Object element);

    public abstract ImmutableList setAt(int index, Object element);

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The indexes are handed to ImmutableSubList as given; no range check happens here.
        return new ImmutableSubList(this, fromIndex, toIndex);
    }

    public ImmutableList() {
        super();
    }
}
