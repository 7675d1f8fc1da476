/*
 * Read-only collection base: add, remove, clear and every bulk mutator throw
 * UnsupportedOperationException whatever the type. The type byte, fixed at construction, chooses
 * which family of subclass hooks toArray uses. Type 0 uses copyTo0 with getBackingArray0 and its
 * indexes, type 1 uses the ...1 hooks, and any other value uses the ...2 hooks.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class TypedCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY_0 = new Object[0];
    public static final Object[] EMPTY_ARRAY_1 = new Object[0];
    public static final Object[] EMPTY_ARRAY_2 = new Object[0];
    public final byte type;

    public TypedCollection(byte type) {
        this.type = type;
    }

    @Override
    public final boolean add(Object element) {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object[] toArray(Object[] outputArray) {
        switch (this.type) {
            case 0:
                // getClass() serves as a null check: a null argument throws NullPointerException
                // before size() is read.
                outputArray.getClass();
                int conSize = size();
                if (outputArray.length < conSize) {
                    // When the subclass exposes a backing array, the live range from head to tail
                    // is copied directly. Example: head 2 and tail 7 give the five elements in
                    // slots 2 to 6.
                    Object[] backingArray = getBackingArray0();
                    if (backingArray != null) {
                        return Arrays.copyOfRange(backingArray, getHeadIndex0(), getTailIndex0(), outputArray.getClass());
                    }
                    // Truncating to length 0 first means the new array keeps the caller's
                    // component type but none of its old elements. Every slot therefore starts
                    // null before copyTo0 fills it.
                    if (outputArray.length != 0) {
                        outputArray = Arrays.copyOf(outputArray, 0);
                    }
                    outputArray = Arrays.copyOf(outputArray, conSize);
                } else if (outputArray.length > conSize) {
                    // Example: size 5 and an array of length 8 set slot 5 to null and leave slots
                    // 6 and 7 untouched.
                    outputArray[conSize] = null;
                }
                copyTo0(outputArray);
                return outputArray;
            case 1:
                outputArray.getClass();
                conSize = size();
                if (outputArray.length < conSize) {
                    Object[] backingArray = getBackingArray1();
                    if (backingArray != null) {
                        return Arrays.copyOfRange(backingArray, getHeadIndex1(), getTailIndex1(), outputArray.getClass());
                    }
                    if (outputArray.length != 0) {
                        outputArray = Arrays.copyOf(outputArray, 0);
                    }
                    outputArray = Arrays.copyOf(outputArray, conSize);
                } else if (outputArray.length > conSize) {
                    outputArray[conSize] = null;
                }
                copyTo1(outputArray);
                return outputArray;
            default:
                outputArray.getClass();
                conSize = size();
                if (outputArray.length < conSize) {
                    Object[] backingArray = getBackingArray2();
                    if (backingArray != null) {
                        return Arrays.copyOfRange(backingArray, getHeadIndex1(), getTailIndex2(), outputArray.getClass());
                    }
                    if (outputArray.length != 0) {
                        outputArray = Arrays.copyOf(outputArray, 0);
                    }
                    outputArray = Arrays.copyOf(outputArray, conSize);
                } else if (outputArray.length > conSize) {
                    outputArray[conSize] = null;
                }
                copyTo2(outputArray);
                return outputArray;
        }
    }

    @Override
    public final Object[] toArray() {
        switch (this.type) {
            case 0:
                // For a non-empty collection the empty seed is too small, so a fresh array
                // results. An empty collection gets the shared seed array back.
                return toArray(EMPTY_ARRAY_0);
            case 1:
                return toArray(EMPTY_ARRAY_1);
            default:
                return toArray(EMPTY_ARRAY_2);
        }
    }

    @Override
    public final Spliterator spliterator() {
        switch (this.type) {
            case 0:
                // Builds the spliterator from this collection's iterator and size, with the fixed
                // characteristics 1296 for every type.
                return Spliterators.spliterator(this, 1296);
            case 1:
                return Spliterators.spliterator(this, 1296);
            default:
                return Spliterators.spliterator(this, 1296);
        }
    }

    /**
     * toArray calls this to fill an array already sized to at least size(); it ignores the
     * returned int.
     */
    public abstract int copyTo0(Object[] array);

    public abstract Object[] getBackingArray0();

    /**
     * The default range is 0 to 0. A subclass returning a non-null getBackingArray0 overrides both
     * indexes to describe its live elements.
     */
    public int getTailIndex0() {
        return 0;
    }

    public int getHeadIndex0() {
        return 0;
    }

    public abstract int copyTo2(Object[] array);

    public int getTailIndex2() {
        throw new UnsupportedOperationException();
    }

    public abstract int copyTo1(Object[] array);

    /**
     * Null by default, so type 1 collections fill through copyTo1 unless a subclass supplies an
     * array. Such a subclass must also override getHeadIndex1 and getTailIndex1, which otherwise
     * throw.
     */
    public Object[] getBackingArray1() {
        return null;
    }

    public int getHeadIndex1() {
        switch (this.type) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getTailIndex1() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null by default, so type 2 collections fill through copyTo2 and do not reach the throwing
     * index methods.
     */
    public Object[] getBackingArray2() {
        return null;
    }
}
