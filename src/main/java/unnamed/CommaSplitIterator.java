/*
 * Lazily splits a string at commas. hasNext finds the next token and caches it in currentToken,
 * and next hands it out and clears the cache, so each token is searched for only once, starting
 * from position. Empty items are kept: "a,,b" yields "a", "", "b", and "a," yields "a" and "". The
 * counter in remaining caps the number of pieces; when it reaches 1, the last token runs to the
 * end of the input. remove is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class CommaSplitIterator implements Iterator {
    private static final int STATE_INITIAL = 2;
    private static final int STATE_HAS_NEXT = 1;
    private static final int STATE_FINISHED = 3;
    private static final int STATE_DONE = 4;
    public int position;
    public int remaining;
    public String currentToken;
    public final String input;
    /**
     * 2 means no token is cached, 1 means a token is cached, 3 means the input is exhausted, and 4
     * means a token is being computed.
     */
    public byte state;

    public CommaSplitIterator(String s) {
        this.state = (byte) STATE_INITIAL;
        this.input = s;
        this.position = 0;
        this.remaining = Integer.MAX_VALUE;
    }

    @Override
    public boolean hasNext() {
        // State 4 is held only during the search below, so seeing it on entry means hasNext was
        // re-entered mid-search.
        if (state == STATE_DONE) {
            Logger2.illegalState();
            return false;
        }
        if (state == 0) {
            throw null;
        }
        switch (state - 1) {
            case 0: {
                return true;
            }
            case 2: {
                return false;
            }
        }
        state = (byte) STATE_DONE;

        int start = position;
        String token = null;
        while (true) {
            int end = position;
            // A position of -1 means the previous token already reached the end of the input, so
            // iteration finishes here.
            if (end == -1) {
                state = (byte) STATE_FINISHED;
                break;
            }
            CharSequence s = input;
            int length = s.length();
            TrimUtils.checkIndexInclusive(end, length);
            while (true) {
                if (end >= length) {
                    end = -1;
                    break;
                }
                if (s.charAt(end) == ',') {
                    break;
                }
                end++;
            }
            int separatorPos;
            if (end == -1) {
                end = input.length();
                // With no comma left, the token runs to the end of the input and position becomes
                // -1, which ends iteration on the next call; after a comma, position moves just
                // past it.
                separatorPos = position = -1;
            } else {
                separatorPos = position = end + 1;
            }
            if (separatorPos == start) {
                // empty item between separators, skip it
                separatorPos = ++position;
                if (separatorPos > input.length()) {
                    position = -1;
                }
                continue;
            }
            if (start < end) {
                input.charAt(start);
                input.charAt(end - 1);
            }
            if (remaining == 1) {
                end = input.length();
                position = -1;
                if (end > start) {
                    input.charAt(end - 1);
                }
            } else {
                remaining--;
            }
            token = input.subSequence(start, end).toString();
            break;

        }
        currentToken = token;
        if (state != STATE_FINISHED) {
            state = (byte) STATE_HAS_NEXT;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            Errors.noSuchElement();
            return null;
        }
        // Going back to state 2 makes the following hasNext search again instead of returning the
        // same token.
        state = (byte) STATE_INITIAL;
        String result = currentToken;
        currentToken = null;
        return result;
    }
}
