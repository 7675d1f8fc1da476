/*
 * Builds an ImmutableSet and removes duplicates as they arrive, using an open-addressed hash table
 * while that table is big enough. It keeps a running sum of element hash codes for the finished
 * set. Once the table is dropped, elements are appended unchecked, and build leaves deduplication
 * to ImmutableSet.construct.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ImmutableSetBuilder extends SetBuilder {
    public Object[] hashTable;
    public int hashSum;

    public ImmutableSetBuilder(final int n) {
        super(n);
    }

    @Override
    public final SetBuilder add(final Object o) {
        this.addToHashTable(o);
        return this;
    }

    public final void addToHashTable(final Object o) {
        o.getClass();
        if (this.hashTable != null) {
            final int tableSize = ImmutableSet.tableSize(this.size);
            final Object[] hashTable = this.hashTable;
            // The table is used only while tableSize for the current size still fits in it.
            // Otherwise the table is discarded, and this element and every later one go into the
            // plain list.
            if (tableSize <= hashTable.length) {
                // Masking with length - 1 treats the table length as a power of two. With length 8
                // and a mixed hash of 13, the probe starts at slot 5 and wraps from 7 to 0.
                final int mask = hashTable.length - 1;
                final int hashCode = o.hashCode();
                int index = LayoutUtils2.mixHash(hashCode);
                // Linear probing until a free slot or an equal element is found.
                while (true) {
                    index &= mask;
                    final Object[] table = this.hashTable;
                    final Object existing = table[index];
                    if (existing == null) {
                        table[index] = o;
                        // Only elements that reach an empty slot add to hashSum, so a duplicate
                        // adds nothing.
                        this.hashSum += hashCode;
                        this.addItem(o);
                        return;
                    }
                    if (existing.equals(o)) {
                        return;
                    }
                    index++;
                }
            }
        }
        this.hashTable = null;
        this.addItem(o);
    }

    public final void addAllItems(final Iterable iterable) {
        iterable.getClass();
        if (this.hashTable != null) {
            for (final Object o : iterable) {
                this.addToHashTable(o);
            }
            return;
        }
        this.addAllGeneric(iterable);
    }

    public final ImmutableSet build() {
        final int size = this.size;
        if (size != 0) {
            if (size != 1) {
                ImmutableSet result;
                if (this.hashTable == null || ImmutableSet.tableSize(size) != this.hashTable.length) {
                    result = ImmutableSet.construct(this.elements, this.size);
                    this.size = result.size();
                }
                else {
                    final int size2 = this.size;
                    Object[] array = this.elements;
                    final int n = array.length;
                    // Trims the element array when less than three quarters of it is used. With 16
                    // slots and 10 elements, 10 < 8 + 4, so the array is copied to length 10.
                    if (size2 < (n >> 1) + (n >> 2)) {
                        array = Arrays.copyOf(array, size2);
                    }
                    final Object[] elements = array;
                    final Object[] hashTable = this.hashTable;
                    result = new RegularImmutableSet(this.hashSum, hashTable.length - 1, this.size, elements, hashTable);
                }
                this.built = true;
                // Dropping the table means later adds on this builder no longer write into the
                // table handed to the returned set.
                this.hashTable = null;
                return result;
            }
            final Object o = this.elements[0];
            Objects.requireNonNull(o);
            return new SingletonImmutableSet(o);
        }
        return RegularImmutableSet.EMPTY;
    }
}
