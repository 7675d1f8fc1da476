/*
 * Iterates a collection by index, reading keys through keyAt when built on a MapCollection (kind
 * 0) and values through valueAt when built on an ArrayCollection (kind 1). Each constructor
 * snapshots the collection's modCount. next and remove compare that snapshot with the live counter
 * first and hand off to Checks.concurrentModification on a mismatch. nextIndex is the slot to read
 * next, or -1 once exhausted. lastIndex is the slot last returned, or -1 when there is nothing to
 * remove, so remove needs a preceding next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public abstract class CollectionIterator implements Iterator {

    public final Object source;
    public final byte kind;
    public int expectedModCount;
    public int nextIndex;
    public int lastIndex;

    public CollectionIterator(MapCollection collection) {
        this.kind = 0;
        this.source = collection;
        expectedModCount = collection.modCount;
        // An empty collection starts exhausted, so hasNext is false before any read.
        nextIndex = collection.isEmpty() ? -1 : 0;
        lastIndex = -1;
    }

    public CollectionIterator(ArrayCollection collection) {
        this.kind = 1;
        Objects.requireNonNull(collection);
        this.source = collection;
        expectedModCount = collection.modCount;
        nextIndex = collection.isEmpty() ? -1 : 0;
        lastIndex = -1;
    }

    public abstract Object keyAt(int i);
    public abstract Object valueAt(int i);

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: return nextIndex >= 0;
            default: return nextIndex >= 0;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                final MapCollection mapCollection = (MapCollection) source;
                Object result = null;
                if (mapCollection.modCount == expectedModCount) {
                    if (hasNext()) {
                        result = keyAt(lastIndex = nextIndex);
                        // Advances the cursor or ends the walk: with size 3, reading index 2 gives
                        // 3, which is not below 3, so nextIndex becomes -1.
                        nextIndex = nextIndex + 1 < mapCollection.size ? nextIndex + 1 : -1;
                    } else {
                        Errors.noSuchElement();
                    }
                } else {
                    Checks.concurrentModification();
                }
                return result;
            }

            default: {
                ArrayCollection arrayCollection = (ArrayCollection) source;
                Object result = null;
                if (arrayCollection.modCount == expectedModCount) {
                    if (hasNext()) {
                        result = valueAt(lastIndex = nextIndex);
                        nextIndex = nextIndex + 1 < arrayCollection.size ? nextIndex + 1 : -1;
                    } else {
                        Errors.noSuchElement();
                    }
                } else {
                    Checks.concurrentModification();
                }
                return result;
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                final MapCollection mapCollection = (MapCollection) source;
                if (mapCollection.modCount == expectedModCount) {
                    boolean cond = lastIndex >= 0;
                    String msg = "no calls to next() since the last call to remove()";
                    SqlPlaceholders.checkState(msg, cond);
                    // The snapshot moves by 32 before removing, so later calls pass the modCount
                    // check only if the collection's own remove moves its counter by that same
                    // amount.
                    expectedModCount += 32;
                    final Object key = mapCollection.elementAt(lastIndex);
                    Object marker = MapCollection.MARKER;
                    mapCollection.remove(key);
                    // Stepping back one makes the next read revisit the removed slot's index:
                    // after next returned index 2, nextIndex 3 becomes 2. Clearing lastIndex makes
                    // a second remove in a row fail the state check.
                    nextIndex--;
                    lastIndex = -1;
                } else {
                    Checks.concurrentModification();
                }
                return;

            default:
                final ArrayCollection arrayCollection = (ArrayCollection) source;
                if (arrayCollection.modCount == expectedModCount) {
                    boolean cond = lastIndex >= 0;
                    String msg = "no calls to next() since the last call to remove()";
                    Assertions.checkState(msg, cond);
                    expectedModCount += 32;
                    Object[] arr = arrayCollection.elements;
                    // Takes the element at the last returned slot straight from the backing array
                    // and removes it by value.
                    final Object key = Objects.requireNonNull(arr)[lastIndex];
                    arrayCollection.remove(key);
                    nextIndex--;
                    lastIndex = -1;
                } else {
                    Checks.concurrentModification();
                }
        }
    }
}
