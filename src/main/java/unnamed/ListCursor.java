/*
 * ListIterator that reads and writes straight through the given List, in one of two cursor
 * conventions picked by direction. In mode 1 cursor is the next index, as in the standard
 * iterator; in mode 0 it is one less, the last index passed. Every method switches on the mode so
 * both report the same nextIndex, previousIndex and elements.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMutableListIterator;

public final class ListCursor implements ListIterator, KMutableListIterator {
    public final byte direction;

    /**
     * Ranges from -1 to size - 1 in mode 0 and from 0 to size in mode 1.
     */
    public int cursor;
    public final List list;

    public ListCursor(List list, int index, byte direction) {
        this.direction = direction;
        // Example: index 3 stores 3 in mode 1 and 2 in mode 0, and nextIndex returns 3 either way.
        switch (direction) {
            case 1:
                this.list = list;
                this.cursor = index;
                break;
            default:
                this.list = list;
                this.cursor = index - 1;
        }
    }

    @Override
    public final void add(Object element) {
        byte direction = this.direction;
        List list = this.list;
        switch (direction) {
            case 0:
                // Inserts at nextIndex and steps past it, so a following next() returns the
                // element after the new one, matching mode 1.
                list.add(++cursor, element);
                return;
            default:
                list.add(cursor, element);
                cursor++;
        }
    }

    @Override
    public final boolean hasNext() {
        byte direction = this.direction;
        boolean result = false;
        List list = this.list;
        switch (direction) {
            case 0:
                // cursor < size - 1 is mode 0's form of nextIndex < size.
                if(cursor < (list).size() - 1)
                    result = true;
            return result;
            default:
                if(cursor < list.size()) result = true;
            return result;
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (direction) {
            case 0:
                return cursor >= 0;
            default:
                return cursor > 0;
        }
    }

    @Override
    public final Object next() {
        byte direction = this.direction;
        List list = this.list;
        switch (direction) {
            case 0:
                return list.get(++cursor);
            default:
                return list.get(cursor++);
        }
    }

    @Override
    public final int nextIndex() {
        switch (direction) {
            case 0:
                return cursor + 1;
            default:
                return cursor;
        }
    }

    @Override
    public final Object previous() {
        byte direction = this.direction;
        List list = this.list;
        switch (direction) {
            case 0:
                return list.get(cursor--);
            default:
                return list.get(--cursor);
        }
    }

    @Override
    public final int previousIndex() {
        switch (direction) {
            case 0:
                return cursor;
            default:
                return cursor - 1;
        }
    }

    @Override
    public final void remove() {
        byte direction = this.direction;
        List list = this.list;
        switch (direction) {
            case 0:
                // Both modes remove the element at nextIndex - 1 and move the cursor back one; set
                // writes that same slot.
                list.remove(cursor);
                cursor--;
                return;
            default:
                list.remove(--cursor);
        }
    }

    @Override
    public final void set(Object element) {
        byte direction = this.direction;
        List list = this.list;
        switch (direction) {
            case 0:
                list.set(cursor, element);
                return;
            default:
                list.set(cursor - 1, element);
        }
    }
}
