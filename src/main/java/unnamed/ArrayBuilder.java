/*
 * Collects non-null objects into a growable Object array that subclasses extend. Every write goes
 * through ensureCapacity, which uses expandedCapacity to pick a new length and reallocates the
 * array when it is too small or when `shared` is set. The bulk path in addAll hands the array to a
 * CopyableCollection to fill. Any other Iterable falls back to one add per element.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class ArrayBuilder {
    public Object[] elements;
    public boolean shared;
    public int size;

    public ArrayBuilder(int i) {
        Checks.checkNonNegative(i, "initialCapacity");
        this.elements = new Object[i];
        this.size = 0;
    }

    /**
     * A negative i2 means that size + added overflowed int, so it fails. Growth is 1.5x + 1, and
     * if that is still short it jumps to twice the highest power of two below i2. For example, i=4
     * and i2=20 gives 7, then highestOneBit(19)=16, shifted left to 32.
     */
    public static int expandedCapacity(int i, int i2) {
        if (i2 < 0) {
            CoroutineErrors.fail("cannot store more than MAX_VALUE elements");
            return 0;
        }
        if (i2 <= i) {
            return i;
        }
        int i3 = i + (i >> 1) + 1;
        if (i3 < i2) {
            i3 = Integer.highestOneBit(i2 - 1) << 1;
        }
        // If the growth step overflows int, the result is capped at Integer.MAX_VALUE.
        if (i3 < 0) {
            return Integer.MAX_VALUE;
        }
        return i3;
    }

    public ArrayBuilder add(Object obj) {
        append(obj);
        return this;
    }

    public final void append(Object obj) {
        // Calling getClass rejects a null element with a NullPointerException before size changes.
        obj.getClass();
        ensureCapacity(1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = obj;
    }

    public final void addAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            ensureCapacity(collection.size());
            if (collection instanceof CopyableCollection) {
                // copyIntoArray writes starting at the current size and returns the new end index,
                // which becomes the size.
                this.size = ((CopyableCollection) collection).copyIntoArray(this.elements, this.size);
                return;
            }
        }
        for (Object obj : iterable) {
            add(obj);
        }
    }

    public final void ensureCapacity(int i) {
        Object[] objArr = this.elements;
        int iExpandedCapacity = expandedCapacity(objArr.length, this.size + i);
        // A shared array is copied even when it is big enough, so writes never land in an array
        // someone else holds.
        if (iExpandedCapacity > objArr.length || this.shared) {
            this.elements = Arrays.copyOf(this.elements, iExpandedCapacity);
            this.shared = false;
        }
    }
}
