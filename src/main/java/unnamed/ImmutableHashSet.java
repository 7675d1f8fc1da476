/*
 * Builds immutable sets from arrays using an open-addressing hash table with linear probing, and
 * supplies Set equality, a summed hash code and a lazily cached list view. fromArray deduplicates
 * in place and picks a size-specific implementation. tableSizeFor picks the table capacity. equals
 * and hashCode follow the java.util.Set contract.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableHashSet extends ImmutableCollection implements Set {
    public static final int DEFAULT_SEED = 0;

    /**
     * Filled on the first call to asList and reused afterwards. Being transient, it is not written
     * when the object is serialized.
     */
    public transient ImmutableList asListCache;

    /**
     * Mutates the caller's array: unique elements are compacted to the front in first-seen order,
     * and the rest is nulled. count must not exceed elements.length.
     */
    public static ImmutableHashSet fromArray(Object[] elements, int count) {
        switch (count) {
            case 0:
                // An empty input returns the shared EMPTY set instead of allocating a new one.
                return RegularImmutableSet.EMPTY;
            case 1:
                Object obj = elements[0];
                Objects.requireNonNull(obj);
                return new SingletonImmutableSet(obj);
            default:
                // The table size is a power of two, so masking with tableSize - 1 maps any spread
                // hash to a bucket and makes probing wrap around.
                int tableSize = tableSizeFor(count);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int hashCodeSum = 0;
                int uniqueCount = 0;
                for (int index = 0; index < count; index++) {
                    Object element = elements[index];
                    // A null element is reported to rejectNull with a message naming its index,
                    // for example "at index 3".
                    if (element == null) {
                        HashUtil.rejectNull(Indents3.indexMessage(index, "at index "));
                        return null;
                    }
                    int hashCode = element.hashCode();
                    // The spread hash picks the first bucket to probe. On a collision with an
                    // unequal element, slot is incremented and probing moves to the next bucket.
                    int slot = RectSpread.spread(hashCode);
                    while (true) {
                        int bucket = slot & mask;
                        Object existing = table[bucket];
                        // An empty bucket means the element is new. It is stored both in the table
                        // and back into elements at uniqueCount, and its hash is added to the
                        // set's hash sum.
                        if (existing == null) {
                            elements[uniqueCount] = element;
                            table[bucket] = element;
                            hashCodeSum += hashCode;
                            uniqueCount++;
                            break;
                        } else if (existing.equals(element)) {
                            break;
                        } else {
                            slot++;
                        }
                    }
                }
                // Clears the slots left behind by dropped duplicates so the array holds only the
                // unique prefix.
                Arrays.fill(elements, uniqueCount, count, (Object) null);
                if (uniqueCount == 1) {
                    Object single = elements[0];
                    Objects.requireNonNull(single);
                    return new SingletonImmutableSet(single);
                } else if (tableSizeFor(uniqueCount) >= tableSize / 2) {
                    // The array is trimmed only when it is less than three-quarters full. For a
                    // length-8 array the threshold is 4 + 2 = 6, so 5 unique elements are copied
                    // while 6 share the array.
                    Object[] stored = uniqueCount < (elements.length >> 1) + (elements.length >> 2) ? Arrays.copyOf(elements, uniqueCount) : elements;
                    return new RegularImmutableSet(hashCodeSum, mask, uniqueCount, stored, table);
                } else {
                    // Too many duplicates; rebuild with a smaller table.
                    return fromArray(elements, uniqueCount);
                }
        }
    }

    public ImmutableList createAsList() {
        // Builds the list from a copy of the elements returned by toArray.
        Object[] elements = toArray(ImmutableCollection.EMPTY_ARRAY);
        UnmodifiableListIterator emptyIterator = ImmutableList.EMPTY_ITR;
        return ImmutableList.asImmutableList(elements, elements.length);
    }

    /**
     * Returns the smallest power of two whose 0.7 load still fits at least max(i, 2) entries. For
     * example, 5 gives 8 because 8 * 0.7 = 5.6, while 6 gives 16 because 5.6 is less than 6.
     */
    public static int tableSizeFor(int i) {
        int max = Math.max(i, 2);
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1);
            do {
                highestOneBit <<= 1;
            } while (((double) highestOneBit) * 0.7d < ((double) max));
            return highestOneBit;
        } else if (max < 1073741824) {
            return 1073741824;
        } else {
            // Sizes of 2^30 and above are passed to HashUtil.reject.
            HashUtil.reject("collection too large");
            return 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableHashSet) {
            // Two RegularImmutableSets with different hash codes cannot be equal, so the
            // element-by-element check is skipped.
            if ((this instanceof RegularImmutableSet) && (obj instanceof RegularImmutableSet) && hashCode() != obj.hashCode()) {
                return false;
            }
        }
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Equal sizes plus containsAll means the sets are equal. A NullPointerException or
                // ClassCastException raised by the other set is treated as not equal.
                if (size() != set.size() || !containsAll(set)) {
                    return false;
                }
                return true;
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sums the element hashes with null counted as 0, as the Set contract requires. The int
        // sum wraps around on overflow.
        Iterator iterator = iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    @Override
    public ImmutableList asList() {
        // Builds the list on first use and returns the cached one afterwards.
        ImmutableList list = this.asListCache;
        if (list == null) {
            list = createAsList();
            this.asListCache = list;
        }
        return list;
    }
}
