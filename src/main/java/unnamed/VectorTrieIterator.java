package unnamed;

/**
 * A bidirectional iterator over a trie-backed vector.
 *
 * <p>The iterator combines a {@link LeafIterator} for the trie-stored elements with direct access
 * to the separate tail buffer that holds the last partial chunk of elements not yet incorporated
 * into the trie. Index positions are absolute over the full vector (trie + tail combined).
 *
 * @param index  initial iteration index
 * @param size   total number of elements in the vector
 * @param shift  shift value passed to the trie iterator
 * @param root   root node of the trie
 * @param tail   array containing the trailing elements not yet moved into the trie
 */
public final class VectorTrieIterator extends IteratorBase {

    /** Iterator over the trie portion of the vector. */
    public final LeafIterator rootIterator;

    /** Tail buffer holding the elements beyond the trie's capacity. */
    public final Object[] tail;

    public VectorTrieIterator(
            int index,
            int size,
            int shift,
            Object[] root,
            Object[] tail) {
        super(index, size);
        this.tail = tail;

        // The trie holds only full 32-element chunks, and the last 1 to 32 elements stay in the
        // tail. For example, size 70 gives rootSize 64 with 6 in the tail, and size 64 gives
        // rootSize 32 with 32 in the tail.
        int rootSize = (size - 1) & ~0x1f;
        this.rootIterator = new LeafIterator(
                root,
                index > rootSize ? rootSize : index,
                rootSize,
                shift
        );
    }

    @Override
    public Object next() {
        if (hasNext()) {
            if (this.rootIterator.hasNext()) {
                index++;
                return this.rootIterator.next();
            } else {
                // After the trie is exhausted, the absolute index minus the trie iterator's offset
                // is the slot in the tail.
                return this.tail[index++ - this.rootIterator.offset];
            }
        } else {
            Logger2.fail();
            return null;
        }

    }

    @Override
    public Object previous() {
        if (hasPrevious()) {
            int currentIndex = index;
            // Indices past the trie's offset are in the tail, so stepping back reads the tail
            // before returning to the trie.
            if (currentIndex > this.rootIterator.offset) {
                index--;
                return this.tail[currentIndex - 1 - this.rootIterator.offset];
            } else {
                index--;
                return this.rootIterator.previous();
            }
        } else {
            Logger2.fail();
            return null;
        }
    }

}
