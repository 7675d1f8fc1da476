/*
 * Fail-fast iterator over one of two array-backed sets, chosen by kind: 0 for an ArrayBackedSet, 1
 * for an ElementArraySet. It walks indices from 0 up to the set's size and hands each index to an
 * abstract accessor that subclasses supply. Before every next() and remove() it compares the set's
 * modCount with its own snapshot, so changes made outside the iterator throw. remove() deletes
 * through the set and then adjusts the snapshot and cursor so iteration can continue.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public abstract class CollectionIterator2 implements Iterator {
    public final byte kind;
    public final Object source;
    /**
     * Snapshot of the set's modCount; a mismatch on next() or remove() throws a concurrent
     * modification error.
     */
    public int expectedModCount;
    /**
     * Index the next call returns, or -1 once the set is exhausted or was empty at creation.
     */
    public int nextIndex;
    /**
     * Index last returned by next(), reset to -1 by remove(), so a second remove() without a
     * next() fails the state check.
     */
    public int lastReturned;

    public CollectionIterator2(ElementArraySet set) {
        kind = 1;
        source = set;
        expectedModCount = set.modCount;
        nextIndex = set.isEmpty() ? -1 : 0;
        lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Both kinds share one cursor rule: any index of 0 or more means elements remain.
                return nextIndex >= 0;
            default:
                return nextIndex >= 0;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                Object obj = null;
                ArrayBackedSet list = (ArrayBackedSet) source;
                if (list.modCount == expectedModCount) {
                    if (hasNext()) {
                        lastReturned = nextIndex;
                        obj = elementAt(nextIndex);
                        int nextIndex2 = nextIndex + 1;
                        // Example: with size 3, returning index 2 makes nextIndex2 equal 3, which
                        // is not below 3, so the cursor becomes -1.
                        if (nextIndex2 < list.size) {
                            nextIndex = nextIndex2;
                        } else {
                            nextIndex = -1;
                        }
                    } else {
                        Logger2.throwNoSuchElement();
                    }
                } else {
                    IteratorErrors.throwConcurrentModification();
                }
                return obj;
            }
            default: {
                Object obj = null;
                ElementArraySet collection = (ElementArraySet) source;
                if (collection.modCount == expectedModCount) {
                    if (hasNext()) {
                        lastReturned = nextIndex;
                        obj = itemAt(nextIndex);
                        int nextIndex2 = nextIndex + 1;
                        if (nextIndex2 < collection.size) {
                            nextIndex = nextIndex2;
                        } else {
                            nextIndex = -1;
                        }
                    } else {
                        Logger2.throwNoSuchElement();
                    }
                } else {
                    IteratorErrors.throwConcurrentModification();
                }
                return obj;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                ArrayBackedSet list = (ArrayBackedSet) source;
                if (list.modCount == expectedModCount) {
                    MediaUiUtils.checkState("no calls to next() since the last call to remove()", (lastReturned >= 0));
                    // Raises the snapshot by 32 ahead of the removal, which matches the set only
                    // if its remove advances modCount by that same step; otherwise the next call
                    // throws.
                    expectedModCount += 32;
                    int index = lastReturned;
                    Object marker = ArrayBackedSet.MARKER;
                    list.remove(list.entryAt(index));
                    // Steps the cursor back one to keep it aligned after the removal; an exhausted
                    // cursor of -1 becomes -2, and hasNext stays false.
                    nextIndex--;
                    lastReturned = -1;
                } else {
                    IteratorErrors.throwConcurrentModification();
                }
                return;
            }
            default: {
                ElementArraySet collection = (ElementArraySet) source;
                if (collection.modCount == expectedModCount) {
                    IteratorChecks.checkState("no calls to next() since the last call to remove()", (lastReturned >= 0));
                    expectedModCount += 32;
                    int index = lastReturned;
                    Object[] elements = collection.elements;
                    Objects.requireNonNull(elements);
                    collection.remove(elements[index]);
                    nextIndex--;
                    lastReturned = -1;
                } else {
                    IteratorErrors.throwConcurrentModification();
                }
                return;
            }
        }
    }

    public CollectionIterator2(ArrayBackedSet set) {
        kind = 0;
        source = set;
        expectedModCount = set.modCount;
        nextIndex = set.isEmpty() ? -1 : 0;
        lastReturned = -1;
    }

    /**
     * Subclass hook that returns the element of an ArrayBackedSet source at an index below its
     * size.
     */
    public abstract Object elementAt(int index);

    public abstract Object itemAt(int index);
}
