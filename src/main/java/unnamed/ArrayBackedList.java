/*
 * Wraps an object array as a list whose get reads the array slot directly; EMPTY shares one
 * zero-length array.
 */
package unnamed;

public final class ArrayBackedList extends AbstractListBase {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);
    public final Object[] items;

    public ArrayBackedList(Object[] objArr) {
        super(0, 0);
        this.items = objArr;
    }

    @Override
    public final Object get(int i) {
        return this.items[i];
    }
}
