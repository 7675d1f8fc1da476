/*
 * Lazily splits a CharSequence into String pieces. In mode 0 the separator is any single character
 * matching a predicate; otherwise it is a fixed delimiter string. Empty pieces can be dropped, and
 * the number of pieces can be capped by limit. hasNext does the search and caches the piece in
 * nextValue, and next hands that piece out and resets state so the following hasNext searches
 * again.
 */
package unnamed;

import java.util.Iterator;

public final class SplittingIterator implements Iterator {

    /**
     * Values used here: 2 means the next piece must be computed, 1 means a piece waits in
     * nextValue, 3 means the input is used up, and 4 means a search is under way.
     */
    public int state;
    /**
     * Pieces still allowed: each returned piece lowers it by one, and the piece found at 1 takes
     * the rest of the input.
     */
    public int limit;
    public final byte mode;
    public final Separator separator;
    /**
     * Index where the next search begins; -1 once the last piece has been taken.
     */
    public int offset;
    public String nextValue;
    public final Trimmer trimmer;
    public final boolean omitEmptyStrings;
    public final CharSequence toSplit;

    public SplittingIterator(Separator separator, SplitterConfig contract, CharSequence sequence, byte b2) {
        this.mode = b2;
        this.separator = separator;
        this.state = 2;
        this.offset = 0;
        this.trimmer = (Trimmer) contract.trimmer;
        this.omitEmptyStrings = contract.skipEmpty;
        this.limit = contract.limit;
        this.toSplit = sequence;
    }

    @Override
    public boolean hasNext() {
        MediaUiUtils.assertCondition(this.state != 4);
        int stateIndex = StringTemplate.stateToIndex(this.state);
        if (stateIndex != 0) {
            if (stateIndex != 2) {
                // Set before searching, so if the predicate or the sequence throws, the iterator
                // stays in 4 and the assertion at entry rejects later calls.
                this.state = 4;
                int start = this.offset;
                String result;
                while (true) {
                    int end = this.offset;
                    // Reaching the end of the input sets the done state, and no value is cached.
                    if (end == -1) {
                        this.state = 3;
                        result = null;
                        break;
                    }
                    CharSequence sequence = this.toSplit;
                    // Position of the next separator, or -1 when there is none
                    int separatorStart = -1;
                    switch (this.mode) {
                        case 0: {
                            CharPredicate predicate = (CharPredicate) ((UnitConverter) this.separator).predicate;
                            int length = sequence.length();
                            MediaUiUtils.checkIndex(end, length);
                            // Scans forward from end, and the first matching character is the
                            // separator.
                            for (int i = end; i < length; i++) {
                                if (predicate.matches(sequence.charAt(i))) {
                                    separatorStart = i;
                                    break;
                                }
                            }
                            break;
                        }
                        default: {
                            String delimiter = ((StringSeparator) this.separator).delimiter;
                            int delimiterLength = delimiter.length();
                            int last = sequence.length() - delimiterLength;
                            search:
                            for (int i = end; i <= last; i++) {
                                for (int j = 0; j < delimiterLength; j++) {
                                    if (sequence.charAt(j + i) != delimiter.charAt(j)) {
                                        continue search;
                                    }
                                }
                                separatorStart = i;
                                break;
                            }
                            break;
                        }
                    }
                    int separatorEnd;
                    // With no separator left, the piece runs to the end of the input and offset
                    // becomes -1, so the next call ends the iteration.
                    if (separatorStart == -1) {
                        end = sequence.length();
                        this.offset = -1;
                        separatorEnd = -1;
                    } else {
                        end = separatorStart;
                        switch (this.mode) {
                            case 0:
                                separatorEnd = separatorStart + 1;
                                break;
                            default:
                                separatorEnd = ((StringSeparator) this.separator).delimiter.length() + separatorStart;
                                break;
                        }
                        this.offset = separatorEnd;
                    }
                    // Happens only for a zero-length match at start. Example: an empty delimiter
                    // on "abc" first matches at 0, moves offset to 1, matches there, and yields
                    // "a"; repeating this yields "b" and "c". Offset then passes the length and
                    // becomes -1.
                    if (separatorEnd == start) {
                        // An empty separator match: advance one character and search again
                        separatorEnd++;
                        this.offset = separatorEnd;
                        if (separatorEnd > sequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    Trimmer trimmer = this.trimmer;
                    if (start < end) {
                        sequence.charAt(start);
                        trimmer.getClass();
                        sequence.charAt(end - 1);
                        trimmer.getClass();
                    }
                    // Dropped empty pieces do not use up the limit. Example: "a,,b" split on ','
                    // yields "a" and then "b".
                    if (this.omitEmptyStrings && start == end) {
                        start = this.offset;
                        continue;
                    }
                    int remaining = this.limit;
                    // Example: limit 2 on "a,b,c" split on ',' yields "a", lowers the limit to 1,
                    // and then yields "b,c".
                    if (remaining == 1) {
                        // Last allowed piece takes the rest of the input
                        end = sequence.length();
                        this.offset = -1;
                        if (end > start) {
                            sequence.charAt(end - 1);
                            trimmer.getClass();
                        }
                    } else {
                        this.limit = remaining - 1;
                    }
                    result = sequence.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = result;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            // Marks the cached piece as consumed, so the next hasNext computes a new one instead
            // of returning this one again.
            this.state = 2;
            String result = this.nextValue;
            this.nextValue = null;
            return result;
        }
        Logger2.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
