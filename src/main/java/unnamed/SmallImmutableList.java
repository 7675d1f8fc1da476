/*
 * Persistent list that keeps up to 32 elements in a plain array. Each change builds a new array
 * instead of writing to the stored one. When a change would pass 32 elements, it switches to a
 * PersistentVector: the full 32-element array becomes the root, and a fresh 32-slot tail takes the
 * overflow. Bulk additions past the limit go through a PersistentVectorBuilder seeded with this
 * array. Operations that empty the list return the shared EMPTY instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class SmallImmutableList extends ImmutableList {
    public static final SmallImmutableList EMPTY = new SmallImmutableList(new Object[0]);
    /**
     * Stored as given, without a copy, so an array must not be modified after it is passed to the
     * constructor.
     */
    public final Object[] elements;

    public SmallImmutableList(Object[] items) {
        super();

        this.elements = items;
        int length = items.length;



    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final ImmutableList setAt(int index, Object value) {
        Object[] items = this.elements;
        Preconditions.checkPositionIndex(index, items.length);
        // The index may equal the size, and then the insert is a plain append.
        if (index == items.length) {
            return this.append(value);
        }
        Object[] result;
        // Example: inserting x at 1 into [a,b,c] copies a, shifts b and c right, and yields
        // [a,x,b,c].
        if (items.length < 32) {
            result = new Object[items.length + 1];
            ArrayUtils.arraycopy(0, index, 6, items, result);
            ArrayUtils.copyRange(index + 1, index, items.length, items, result);
            result[index] = value;
            return new SmallImmutableList(result);
        } else {
            // For a full 32-element array, elements from index onward shift right within a
            // same-size copy, so the last one falls off. The old items[31] becomes the first tail
            // entry, and the total size becomes 33.
            result = Arrays.copyOf(items, items.length);
            ArrayUtils.copyRange(index + 1, index, items.length - 1, items, result);
            result[index] = value;
            Object tail = items[31];
            Object[] tailBuffer = new Object[32];
            tailBuffer[0] = tail;
            return new PersistentVector(result, tailBuffer, items.length + 1, 0);
        }
    }

    @Override
    public final ImmutableList append(Object value) {
        Object[] items = this.elements;
        if (items.length < 32) {
            Object[] result = Arrays.copyOf(items, items.length + 1);
            result[items.length] = value;
            return new SmallImmutableList(result);
        } else {
            // A full array becomes the vector's root unchanged, and the new value starts a 32-slot
            // tail, giving size 33.
            Object[] result = new Object[32];
            result[0] = value;
            return new PersistentVector(items, result, items.length + 1, 0);
        }
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkIndex(index, this.getSize());
        return this.elements[index];
    }

    @Override
    public final ImmutableList appendAll(Collection collection) {
        Object[] items = this.elements;
        int length = items.length;
        // Example: 30 elements plus 2 still fit in one array; 30 plus 3 go through the builder.
        if (collection.size() + length <= 32) {
            int length1 = items.length;
            Object[] result = Arrays.copyOf(items, collection.size() + length1);
            int length2 = items.length;
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                result[length2] = iterator.next();
                length2++;
            }
            return new SmallImmutableList(result);
        } else {
            PersistentVectorBuilder vectorBuilder = this.builder();
            vectorBuilder.addAll(collection);
            return vectorBuilder.build();
        }
    }

    @Override
    public final PersistentVectorBuilder builder() {
        return new PersistentVectorBuilder(this, null, this.elements, 0);
    }

    @Override
    public final int indexOf(Object value) {
        return ArrayUtils.indexOfElement(value, this.elements);
    }

    /**
     * Removes the elements the predicate accepts. A copy is made only at the first accepted
     * element, and count then marks the next write slot, into which later kept elements are
     * compacted. Example: removing b from [a,b,c,d] sets count to 1, writes c to slot 1 and d to
     * slot 2, and returns [a,c,d].
     */
    @Override
    public final ImmutableList filter(Predicate2 predicate) {
        Object[] items = this.elements;
        Object[] result = items;
        int length = items.length;
        boolean found = false;
        int count = items.length;
        for (int i = 0; i < length; i++) {
            Object item = items[i];
            if ((Boolean)predicate.test(item)) {
                if (!found) {
                    result = Arrays.copyOf(items, items.length);
                    found = true;
                    count = i;
                }
            } else if (found) {
                result[count] = item;
                count++;
            }
        }

        // No element matched, so count never moved and the list is returned unchanged.
        if (count == items.length) {
            return this;
        }
        if (count == 0) {
            return EMPTY;
        }
        return new SmallImmutableList(ArrayUtils.copyOfRange(result, 0, count));
    }

    @Override
    public final ImmutableList removeAt(int index) {
        Object[] items = this.elements;
        Preconditions.checkIndex(index, items.length);
        // Removing the only element returns the shared EMPTY instance.
        if (items.length == 1) {
            return EMPTY;
        }
        Object[] result = Arrays.copyOf(items, items.length - 1);
        // Example: removing index 1 from [a,b,c] gives [a,c].
        ArrayUtils.copyRange(index, index + 1, items.length, items, result);
        return new SmallImmutableList(result);
    }

    @Override
    public final ImmutableList replaceAt(int index, Object value) {
        Preconditions.checkIndex(index, this.getSize());
        Object[] items = this.elements;
        Object[] result = Arrays.copyOf(items, items.length);
        result[index] = value;
        return new SmallImmutableList(result);
    }

    @Override
    public final int lastIndexOf(Object value) {
        Object[] items = this.elements;
        items.getClass();
        int idx;
        // Null is matched by identity and other values by equals. The scan runs from the end so
        // the last match wins, and -1 means absent.
        if (value == null) {
            for (idx = items.length - 1; idx >= 0; idx--) {
                if (items[idx] == null) {
                    return idx;
                }
            }
        } else {
            for (idx = items.length - 1; idx >= 0; idx--) {
                if (value.equals(items[idx])) {
                    return idx;
                }
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator(int index) {
        Object[] items = this.elements;
        // The index may equal the size, which starts the iterator at the end.
        Preconditions.checkPositionIndex(index, items.length);
        return new SingleOrArrayIterator(items, index, items.length);
    }
}
