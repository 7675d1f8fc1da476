/*
 * Iterates over two iterators in turn, draining first before reading second. In mode 0 each
 * element is wrapped in a TextNode: Integers from first via toString, Strings from second as they
 * are. In mode 1 elements pass through unchanged.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {
    public final byte mode;
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(ConcatOptions map, Iterator intIter, Iterator stringIter) {
        this.mode = 0;
        this.first = intIter;
        this.second = stringIter;
    }

    public ConcatIterator(Iterator first, Iterator second) {
        this.mode = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return first.hasNext() ? true : second.hasNext();
            default:
                return first.hasNext() || second.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                if (first.hasNext()) {
                    return new TextNode(((Integer) first.next()).toString());
                } else if (second.hasNext()) {
                    return new TextNode((String) second.next());
                } else {
                    // With both exhausted, mode 0 calls Logger2.fail() and returns null only if
                    // that call returns.
                    Logger2.fail();
                    return null;
                }
            default:
                // Once both are exhausted this delegates to second.next(), so that iterator's own
                // end-of-data behavior applies.
                return first.hasNext() ? first.next() : second.next();
        }
    }
}
