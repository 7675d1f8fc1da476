/*
 * Read-only view of length elements of a source list starting at offset, sharing the source's
 * backing array. Indexes are shifted by offset and checked against length. Nested sublists map
 * straight onto the source, so views do not stack.
 */
package unnamed;

public final class ImmutableSubList extends ReadOnlyList {
    public final transient int offset;
    public final transient int length;
    public final ReadOnlyList source;

    public ImmutableSubList(ReadOnlyList source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int arrayEnd() {
        // The bounds add offset to the source's own arrayStart, so they stay correct even when the
        // source is itself a view.
        return source.arrayStart() + offset + length;
    }

    @Override
    public final int arrayStart() {
        return source.arrayStart() + offset;
    }

    @Override
    public final Object get(int index) {
        SpacerModifiers.checkElementIndex(index, length);
        return source.get(index + offset);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object[] backingArray() {
        return source.backingArray();
    }

    @Override
    public final ReadOnlyList subList(int fromIndex, int toIndex) {
        SpacerModifiers.checkPositionIndexes(fromIndex, toIndex, length);
        // With offset 2, subList(1, 3) becomes source.subList(3, 5).
        return source.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
