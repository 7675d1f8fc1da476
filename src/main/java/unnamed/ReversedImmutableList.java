/*
 * Presents another ImmutableListBuilder in reverse order by keeping a reference to it rather than
 * copying it. Every index maps through size() - 1 - i, so with size 5, get(0) reads the original's
 * element 4.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedImmutableList extends ImmutableListBuilder {
    public final transient ImmutableListBuilder original;

    public ReversedImmutableList(ImmutableListBuilder forward) {
        this.original = forward;
    }

    @Override 
    public final int size() {
        return this.original.size();
    }

    @Override 
    public final ImmutableListBuilder v() {
        return this.original;
    }

    @Override
    public final ImmutableListBuilder subList(int from, int to) {
    ImmutableListBuilder subList1 = this.original;
    Assertions.checkRange(from, to, subList1.size());
        // subList(1, 3) of a size-5 view takes the original range 2..4, passed through its v().
        return this.original.subList(subList1.size() - to, subList1.size() - from).v();
    }

    @Override 
    public final boolean contains(Object target) {
        return this.original.contains(target);
    }

    @Override 
    public final int indexOf(Object target) {
    // The last match in the original is the first in reverse order, hence lastIndexOf here and
    // indexOf in lastIndexOf below.
    int i = this.original.lastIndexOf(target);
    if (i >= 0) {
      return (size() - 1) - i;
    }
        return -1;
    }

    @Override 
    public final int lastIndexOf(Object target) {
    int i = this.original.indexOf(target);
    if (i >= 0) {
      return (size() - 1) - i;
    }
        return -1;
    }

    @Override 
    public final boolean j() {
        return this.original.j();
    }

    @Override 
    public final Object get(int index) {
    // The index is checked against this view's size before mapping, so a bad index fails here
    // rather than being mapped to another position.
    Assertions.checkElementIndex(index, size());
        return this.original.get((size() - 1) - index);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }
}
