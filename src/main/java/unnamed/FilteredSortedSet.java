/*
 * Shows only the elements of a backing sorted set that pass a filter, in the backing set's order
 * and with its comparator. Range views wrap the matching range of the backing set with the same
 * filter, so they stay views of it rather than copies.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredCollection implements SortedSet {
    public FilteredSortedSet(Set set, ItemFilter itemFilter) {
        super(set, itemFilter);
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return ((SortedSet) this.unfiltered).comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        // Scans in ascending order. If nothing matches, it reports and throws
        // NoSuchElementException.
        Iterator it = this.unfiltered.iterator();
        it.getClass();
        ItemFilter itemFilter = this.filter;
        itemFilter.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            if (itemFilter.apply(next)) {
                return next;
            }
        }
        Logger2.report();
        throw new NoSuchElementException();
    }

    @Override // java.util.SortedSet
    public final SortedSet headSet(Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).headSet(toElement), this.filter);
    }

    @Override // java.util.SortedSet
    public final Object last() {
        // Walks down from the top of the set, each time narrowing to the elements strictly below
        // the rejected last one. Example: for {1, 2, 3} with an even-only filter, 3 fails, then
        // headSet(3) is {1, 2} and 2 is returned. If nothing passes, the narrowed set becomes
        // empty and its last() throws.
        SortedSet sortedSet = (SortedSet) this.unfiltered;
        while (true) {
            Object last = sortedSet.last();
            if (this.filter.apply(last)) {
                return last;
            }
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).subSet(fromElement, toElement), this.filter);
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object fromElement) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).tailSet(fromElement), this.filter);
    }
}
