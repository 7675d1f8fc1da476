/*
 * Base for read-only random-access lists. Static factories fill an array, pass it through jo9.a
 * and wrap it in a79, returning the shared empty a79.E for size zero. Each mutator throws
 * UnsupportedOperationException. Queries such as contains, indexOf, equals and hashCode are built
 * on size() and get().
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableListBase extends p59 implements List, RandomAccess {
    /**
     * One iterator over the empty list, shared by every empty list so no iterator is allocated for
     * them.
     */
    public static final r59 EMPTY_ITERATOR = new r59(a79.E, 0);

    /**
     * Twelve fixed parameters plus varargs; e.g. 3 extra elements give a 15-slot array, with the
     * extras copied in from index 12.
     */
    public static a79 of(Object e0, Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object e7, Object e8, Object e9, Object e10, Object e11, Object... rest) {
        int length = rest.length;
        int size = length + 12;
        Object[] contents = new Object[size];
        contents[0] = e0;
        contents[1] = e1;
        contents[2] = e2;
        contents[3] = e3;
        contents[4] = e4;
        contents[5] = e5;
        contents[6] = e6;
        contents[7] = e7;
        contents[8] = e8;
        contents[9] = e9;
        contents[10] = e10;
        contents[11] = e11;
        System.arraycopy(rest, 0, contents, 12, length);
        jo9.a(contents, size);
        return createFromArray(contents, size);
    }

    public static a79 copyOf(Object[] elements) {
        if (elements.length == 0) {
            return a79.E;
        }
        // The clone keeps later writes to the caller's array out of the new list.
        Object[] array = (Object[]) elements.clone();
        int length = array.length;
        jo9.a(array, length);
        return createFromArray(array, length);
    }

    public static ImmutableListBase copyOf(Collection collection) {
        // A p59 is converted through its i(). When that list's j() is true its elements are copied
        // into a new array; otherwise the list is returned as is.
        if (collection instanceof p59) {
            ImmutableListBase list = ((p59) collection).i();
            if (list.j()) {
                Object[] toArray = list.toArray(p59.A);
                return createFromArray(toArray, toArray.length);
            }
            return list;
        }
        Object[] array = collection.toArray();
        int length = array.length;
        jo9.a(array, length);
        return createFromArray(array, length);
    }

    public static a79 createFromArray(Object[] contents, int size) {
        // Size zero always gives the shared empty instance rather than a new object.
        if (size == 0) {
            return a79.E;
        }
        return new a79(contents, size);
    }

    public static a79 of(Long e0, Long e1, Long e2, Long e3, Long e4) {
        Object[] contents = {e0, e1, e2, e3, e4};
        jo9.a(contents, 5);
        return createFromArray(contents, 5);
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final my5 c() {
        return listIterator(0);
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // A list without RandomAccess is walked with one iterator per side instead of indexed get
        // calls, and the final hasNext check makes sure both ran out together.
        if (!(list instanceof RandomAccess)) {
            o49 iterator = listIterator(0);
            for (Object other : list) {
                if (!iterator.hasNext() || !Objects.equals(iterator.next(), other)) {
                    return false;
                }
            }
            return !iterator.hasNext();
        }
        for (int i = 0; i < size; i++) {
            if (!Objects.equals(get(i), list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Same 31-based scheme as List.hashCode, so equal lists of other types hash alike;
            // e.g. [1, 2] gives (31*1+1)*31+2 = 994. Elements are assumed non-null, since hashCode
            // is called on each directly.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final ImmutableListBase i() {
        return this;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object o) {
        // A null query never matches, the same as in indexOf.
        if (o == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (o.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int k(Object[] dst, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public ImmutableListBase subList(int fromIndex, int toIndex) {
        // uh8.V gets the range and size before any shortcut. A full-length range returns this
        // list, an empty one returns a79.E, and anything else returns a view; e.g. subList(2, 5)
        // gives a 3-element view starting at 2.
        uh8.V(fromIndex, toIndex, size());
        int i = toIndex - fromIndex;
        if (i == size()) {
            return this;
        }
        if (i == 0) {
            return a79.E;
        }
        return new v59(this, fromIndex, i);
    }

    public static a79 of(Object element) {
		Object[] contents = {element};
        jo9.a(contents, 1);
        return createFromArray(contents, 1);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public static a79 of(Object e1, Object e2) {
        Object[] contents = {e1, e2};
        jo9.a(contents, 2);
        return createFromArray(contents, 2);
    }

    @Override
    public final int indexOf(Object o) {
        if (o == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final r59 listIterator(int index) {
        // index is checked against size by uh8.U before the shared empty iterator or a new one
        // starting at index is chosen.
        uh8.U(index, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new r59(this, index);
    }
}
