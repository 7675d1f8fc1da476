/*
 * A read-only window onto another Defaults list that stores no elements of its own. Index i maps
 * to source index i + offset. internalArray returns the source's array, and the start and end
 * offsets add offset to the source's start offset. subList slices the source directly, so views
 * never nest.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class SubImmutableList extends Defaults {
    public final transient int length;
    public final transient int offset;
    public final Defaults source;

    @Override
    public final Object get(int i) {
        // Checked against length, not the source size: with offset 2 and length 3, get(2) returns
        // source.get(4) and get(3) fails.
        Check.checkElementIndex(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    // Shares the backing array of the source list
    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final Defaults subList(int i, int i2) {
        Check.checkFromToIndex(i, i2, length);
        Defaults parent = this.source;
        int offset = this.offset;
        // Converts to source indices: with offset 5, subList(1, 3) becomes source.subList(6, 8).
        return parent.subList(i + offset, i2 + offset);
    }

    @Override
    public final int getStartOffset() {
        return this.source.getStartOffset() + this.offset;
    }

    @Override
    public final int getEndOffset() {
        // Start offset plus length: source start 0, offset 2 and length 3 give start 2 and end 5.
        return this.source.getStartOffset() + this.offset + this.length;
    }

    /**
     * No bounds check here, so offset + length must lie within the source.
     */
    public SubImmutableList(Defaults source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }
}
