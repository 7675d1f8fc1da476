/*
 * Iterates lazily over the pieces of a text split by a matcher callback, producing one range per
 * call to next. advance computes the next piece into nextMatch and sets state. hasNext and next
 * run advance only when state is -1, and next clears the cache so the following call computes
 * afresh. Both act only for kind 0, the form built from a SplitRequest.
 */
package unnamed;

import java.util.Iterator;

public final class SplitIterator implements Iterator, SplitMarker {
    public final byte kind;
    public final Object input;
    /**
     * For kind 0, -1 means the next piece is not yet computed, 0 means iteration is finished, and
     * 1 means nextMatch holds a piece.
     */
    public int state;
    public int searchFrom;
    public int nextStart;
    public Object nextMatch;

    public SplitIterator(MatchSource input, int mode, SplitPolicy predicate, Delays getKey) {
        this.kind = 1;
        this.nextMatch = input;
        this.state = mode;
        this.input = getKey;
        this.searchFrom = input.startOffset;
    }

    public SplitIterator(SplitRequest input) {
        this.kind = 0;
        this.input = input;
        this.state = -1;
        int clippedLength = RangeUtils.clampIndex(0, 0, ((CharSequence) input.text).length());
        this.nextStart = clippedLength;
        this.searchFrom = clippedLength;
    }

    /**
     * A negative nextStart marks the end. Otherwise the matcher is called from nextStart: a match
     * (index, length) yields the range from searchFrom to index and moves past the match, while no
     * match, or a start beyond the text, yields the final piece from searchFrom to the last index.
     */
    public final void advance() {
        SplitRequest request = (SplitRequest) this.input;
        CharSequence cs = (CharSequence) request.text;
        if (this.nextStart < 0) {
            this.state = 0;
            this.nextMatch = null;
            return;
        }
        if (this.nextStart > cs.length()) {
            this.nextMatch = new d03(this.searchFrom, cs.length() - 1, 1);
            this.nextStart = -1;
        } else {
            ClipPair match = (ClipPair) ((SuspendFunction2) request.matcher).invoke(cs, Integer.valueOf(this.nextStart));
            if (match == null) {
                this.nextMatch = new d03(this.searchFrom, cs.length() - 1, 1);
                this.nextStart = -1;
            } else {
                int index = ((Number) match.first).intValue();
                int matchLen = ((Number) match.second).intValue();
                this.nextMatch = RangeUtils.toRange(this.searchFrom, index);
                this.searchFrom = index + matchLen;
                // A zero-length match would be found again at the same spot, so the search start
                // moves one further: a match at 3 of length 0 sets searchFrom 3 and nextStart 4.
                // For a,b with a comma match at 1, the first piece runs from 0 to 1 and the search
                // resumes at 2.
                this.nextStart = this.searchFrom + (matchLen == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.state == -1) {
                    advance();
                }
                return this.state == 1;
            default:
                throw null;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.state == -1) {
                    advance();
                }
                // Exhausted iteration is reported through Errors.throwNoSuchElement; the return
                // after it is reached only if that call returns.
                if (this.state == 0) {
                    Errors.throwNoSuchElement();
                    return null;
                }
                d03 result = (d03) this.nextMatch;
                this.nextMatch = null;
                this.state = -1;
                return result;
            default:
                throw null;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
