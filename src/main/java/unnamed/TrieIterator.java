/*
 * Iterates a hash trie depth-first through a fixed array of per-level iterators, where path[d]
 * walks the node at depth d. A node's buffer holds its data slots first, bitCount(dataMap) * 2 of
 * them, followed by child node references. currentIndex marks the level whose next data slot is
 * due, and advance moves it after each element.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, ReadOnlyMarker {
    public final BaseIterator[] path;
    public boolean hasNextValue;
    public int currentIndex;

    public TrieIterator(TrieNode node, BaseIterator[] baseIterators) {
        this.path = baseIterators;
        this.hasNextValue = true;
        // For example, a dataMap with 3 bits set gives a data size of 6, so slots from 6 onward
        // are children. The constructor calls advance immediately, so an empty root clears
        // hasNextValue.
        baseIterators[0].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
        this.currentIndex = 0;
        advance();
    }

    public final void advance() {
        int index = this.currentIndex;
        BaseIterator[] iterators = this.path;
        BaseIterator baseIterator = iterators[index];
        // Nothing needs to move while the current level still has data slots left.
        if (baseIterator.index < baseIterator.dataSize) {
            return;
        }
        while (true) {
            if (-1 >= index) {
                this.hasNextValue = false;
                return;
            }
            int aligned = alignPath(index);
            if (aligned == -1) {
                // If the slot at this level points to a child with no reachable data, step past it
                // once and try to descend again.
                int i = iterators[index].index;
                Object[] entries = iterators[index].buffer;
                if (i < entries.length) {
                    int length = entries.length;
                    iterators[index].index += 1;
                    aligned = alignPath(index);
                }
            }
            if (aligned != -1) {
                this.currentIndex = aligned;
                return;
            }
            // Once this level is used up, move the parent past the child that led here.
            if (index > 0) {
                int parentLength = iterators[index - 1].buffer.length;
                iterators[index - 1].index += 1;
            }
            // Resetting to the empty node makes this level report no data the next time it is
            // looked at.
            iterators[index].reset(TrieNode.EMPTY.buffer, 0, 0);
            index--;
        }
    }

    public final int alignPath(int i) {
        BaseIterator baseIterator = this.path[i];
        int position = baseIterator.index;
        if (position < baseIterator.dataSize) {
            return i;
        }
        Object[] entries = baseIterator.buffer;
        if (position < entries.length) {
            int length = entries.length;
            Object obj = entries[position];
            TrieNode element = (TrieNode) obj;
            // Below depth 6, the entire child buffer is treated as data, because its size is set
            // to the full buffer length. The path array therefore needs a slot at i + 1 for every
            // depth the trie reaches.
            if (i == 6) {
                BaseIterator nextIterator = this.path[i + 1];
                Object[] nodeBuffer = element.buffer;
                nextIterator.reset(nodeBuffer, nodeBuffer.length, 0);
            } else {
                this.path[i + 1].reset(element.buffer, Integer.bitCount(element.dataMap) * 2, 0);
            }
            return alignPath(i + 1);
        }
        return -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override // java.util.Iterator
    public Object next() {
        if (!this.hasNextValue) {
            // When exhausted, the logger is called and null is returned.
            Logger.noSuchElement();
            return null;
        }
        Object obj = this.path[this.currentIndex].next();
        advance();
        return obj;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
