/*
 * Walks an IndexedList in both directions without changing it. The cursor sits between elements:
 * next reads at the cursor and then moves forward, and previous moves back and then reads. add and
 * set always throw.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableListIterator extends ListIteratorBase implements ListIterator {
    public int cursor;
    /**
     * Size is read once at construction, so hasNext does not see the list grow or shrink later.
     */
    public final int size;
    public final IndexedList list;

    public ImmutableListIterator(IndexedList indexedList, int i) {
        super((byte) 3);
        int size = indexedList.size();
        // Rejects a start index that does not fit the list's size, before any field is set.
        FrameUtils.checkPositionIndex(i, size);
        this.size = size;
        this.cursor = i;
        this.list = indexedList;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return getElement(i);
        }
        Logger2.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // The cursor moves back first, so with size 3 and cursor 3, previous returns index 2
            // and leaves the cursor at 2.
            int i = this.cursor - 1;
            this.cursor = i;
            return getElement(i);
        }
        Logger2.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
