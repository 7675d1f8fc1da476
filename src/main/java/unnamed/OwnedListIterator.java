/*
 * List iterator over an OwnedList's backing list. It checks validity before each operation and
 * keeps the owner's modification count and first-element callback in step with insertions.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class OwnedListIterator extends ListIteratorBase implements ListIterator {
    public final OwnedList owner;

    public OwnedListIterator(OwnedList ownedList, int start) {
        super(ownedList, ((List)ownedList.list).listIterator(start), (byte) 0);
        this.owner = ownedList;
    }

    @Override
    public final void add(Object o) {
        OwnedList ownedList = this.owner;
        // Emptiness is captured before the insert, so onFirstElementAdded fires only when this add
        // turns an empty list into a non-empty one.
        boolean isEmpty = ownedList.isEmpty();
        this.checkValid();
        ((ListIterator)this.iterator).add(o);
        // The owner's modification count is bumped only after the backing add succeeds.
        ++((ModCount)ownedList.modCounter).modCount;
        if (isEmpty) {
            ownedList.onFirstElementAdded();
        }
    }

    @Override
    public final boolean hasPrevious() {
        this.checkValid();
        return ((ListIterator)iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        this.checkValid();
        return ((ListIterator)iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        this.checkValid();
        return ((ListIterator)iterator).previous();
    }

    @Override
    public final int previousIndex() {
        this.checkValid();
        return ((ListIterator)this.iterator).previousIndex();
    }

    @Override
    public final void set(Object o) {
        // A replacement leaves the modification count alone because the size is unchanged.
        this.checkValid();
        ((ListIterator)this.iterator).set(o);
    }

    public OwnedListIterator(OwnedList ownedList) {
        super(ownedList, (byte) 0);
        this.owner = ownedList;
    }
}
