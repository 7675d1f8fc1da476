/*
 * Read-only base collection whose array conversions are delegated to subclass hooks, with a
 * variant byte choosing which set of hooks toArray uses. Every mutator throws
 * UnsupportedOperationException whatever the variant. toArray() asks toArray(Object[]) for a
 * result, seeding it with a zero-length array, so a non-empty collection gets a fresh array
 * exactly size() long. Subclasses supply size(), iteration and the copy methods. A hook that
 * returns a non-null backing array lets toArray copy a slice of it directly instead of filling the
 * result element by element.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class FixedArrayCollection extends AbstractCollection implements Serializable {
    /**
     * Zero-length seeds for toArray(); this class never writes into them, so one shared instance
     * per variant is enough.
     */
    public static final Object[] EMPTY_ARRAY_0 = new Object[0];
    public static final Object[] EMPTY_ARRAY_1 = new Object[0];
    public static final Object[] EMPTY_ARRAY_2 = new Object[0];

    /**
     * In toArray(Object[]), 0 selects internalArray, internalArrayStart, internalArrayEnd and
     * copyIntoArray; 1 selects sourceArray, arrayOffset, sourceArrayEnd and copyToArray; any other
     * value selects storedArray, arrayOffset, storedArrayEnd and fillArray.
     */
    public final byte variant;

    public FixedArrayCollection(byte variant) {
        super();
        this.variant = variant;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        switch (variant) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        switch (variant) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        switch (variant) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * sourceArray and storedArray return null here, so unless a subclass overrides them toArray
     * fills the result element by element.
     */
    public Object[] sourceArray() {
        return null;
    }

    public int arrayOffset() {
        switch (variant) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int internalArrayEnd() {
        return 0;
    }

    public int storedArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /**
     * Must return the backing array for variant 0, or null to force copyIntoArray; a non-null
     * array is sliced from internalArrayStart() to internalArrayEnd().
     */
    public abstract Object[] internalArray();

    public int sourceArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayStart() {
        return 0;
    }

    public Object[] storedArray() {
        return null;
    }

    /**
     * Writes the elements into the given array from index 0; toArray only calls it with an array
     * at least size() long.
     */
    public abstract int copyIntoArray(Object[] array);

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        switch (variant) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        switch (variant) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        switch (variant) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Spliterator spliterator() {
        switch (variant) {
            case 0:
                return Spliterators.spliterator(this, 1296);
            case 1:
                return Spliterators.spliterator(this, 1296);
            default:
                return Spliterators.spliterator(this, 1296);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray() {
        switch (variant) {
            case 0:
                return toArray(EMPTY_ARRAY_0);
            case 1:
                return toArray(EMPTY_ARRAY_1);
            default:
                return toArray(EMPTY_ARRAY_2);
        }
    }

    public abstract int fillArray(Object[] array);

    public abstract int copyToArray(Object[] array);

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray(Object[] array) {
        switch (variant) {
            case 0: {
                int size = size();
                // If the array is too small, the backing array is sliced when there is one,
                // keeping the caller's array type. Otherwise copyOf to length 0 and then to size
                // yields a fresh array of the same component type; for example, size 3 with a
                // String[0] gives a new String[3].
                if (array.length < size) {
                    Object[] backing = internalArray();
                    if (backing != null) {
                        return Arrays.copyOfRange(backing, internalArrayStart(), internalArrayEnd(), array.getClass());
                    }
                    if (array.length != 0) {
                        array = Arrays.copyOf(array, 0);
                    }
                    array = Arrays.copyOf(array, size);
                } else if (array.length > size) {
                    // Following the Collection.toArray contract, a larger array gets null right
                    // after the last element. For example, size 2 in a length-5 array sets index 2
                    // to null and leaves indexes 3 and 4 untouched.
                    array[size] = null;
                }
                // An array exactly size() long skips both branches and is filled in place.
                copyIntoArray(array);
                return array;
            }
            case 1: {
                int size = size();
                int length = array.length;
                // Same steps as variant 0, going through the source-array hooks and copyToArray.
                if (length < size) {
                    Object[] backing = sourceArray();
                    if (backing != null) {
                        return Arrays.copyOfRange(backing, arrayOffset(), sourceArrayEnd(), array.getClass());
                    }
                    if (length != 0) {
                        array = Arrays.copyOf(array, 0);
                    }
                    array = Arrays.copyOf(array, size);
                } else if (length > size) {
                    array[size] = null;
                }
                copyToArray(array);
                return array;
            }
            default: {
                int size = size();
                int length = array.length;
                // Same steps again, going through the stored-array hooks and fillArray.
                if (length < size) {
                    Object[] backing = storedArray();
                    if (backing != null) {
                        return Arrays.copyOfRange(backing, arrayOffset(), storedArrayEnd(), array.getClass());
                    }
                    if (length != 0) {
                        array = Arrays.copyOf(array, 0);
                    }
                    array = Arrays.copyOf(array, size);
                } else if (length > size) {
                    array[size] = null;
                }
                fillArray(array);
                return array;
            }
        }
    }
}
