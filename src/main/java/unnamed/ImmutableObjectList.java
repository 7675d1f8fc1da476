/*
 * Array-backed random-access list that keeps a logical size separate from the backing array's
 * capacity. Every mutator calls ensureMutable first and bumps modCount after changing the array;
 * reads check the index against size, not against capacity. The shared EMPTY_LIST is built with
 * the flag false, and subListCopy always produces a copy built with true.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ImmutableObjectList extends AbstractListBase implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ImmutableObjectList EMPTY_LIST = new ImmutableObjectList(EMPTY_ARRAY, 0, false);
    public Object[] array;
    public int size;

    public ImmutableObjectList(Object[] objArr, int i, boolean z) {
        super(z);
        this.array = objArr;
        this.size = i;
    }

    @Override
    public final ResizableList subListCopy(int capacity) {
        // The requested capacity must hold every current element; a smaller value goes to
        // Checks.fail.
        if (capacity < this.size) {
            Checks.fail();
            return null;
        }
        // A capacity of 0 can only occur when size is 0, so the shared empty array is reused
        // instead of allocating a new one.
        Object[] copy = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, capacity);
        return new ImmutableObjectList(copy, this.size, true);
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // Inserting at index size appends, so the valid range is 0 to size inclusive, unlike
        // checkIndex.
        if (i < 0 || i > this.size) {
            ComponentFactory.throwIndexOutOfBounds(StringTemplate.format(i, this.size, "Index:", ", Size:"));
            return;
        }
        int i2 = i + 1;
        Object[] objArr = this.array;
        int length = objArr.length;
        int i3 = this.size;
        // If there is spare capacity, the tail shifts right in place. For example, with size 3 and
        // insert at 1, elements 1..2 move to 2..3.
        if (i3 < length) {
            System.arraycopy(objArr, i, objArr, i2, i3 - i);
        } else {
            // When the array is full, a larger array is allocated, and the prefix and tail are
            // copied around a one-slot gap at i.
            Object[] objArr2 = new Object[HashUtil.growCapacity(length, 3, 2, 1, 10)];
            Object[] objArr3 = this.array;
            System.arraycopy(objArr3, 0, objArr2, 0, i);
            System.arraycopy(objArr3, i, objArr2, i2, this.size - i);
            this.array = objArr2;
        }
        this.array[i] = obj;
        this.size++;
        this.modCount++;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            ComponentFactory.throwIndexOutOfBounds(StringTemplate.format(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left by one over the
        // removed slot.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.array;
        int length = objArr.length;
        // Growth happens only when size has reached the array length, so appends between growths
        // run in constant time.
        if (i == length) {
            int newCapacity = HashUtil.growCapacity(length, 3, 2, 1, 10);
            objArr = Arrays.copyOf(this.array, newCapacity);
            this.array = objArr;
        }
        objArr[this.size++] = obj;
        this.modCount++;
        return true;
    }
}
