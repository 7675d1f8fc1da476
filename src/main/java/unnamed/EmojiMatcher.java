/*
 * Keeps the progress of one emoji match in fields that callers read and reset between matches. A
 * 64-bit packed word carries flags tested by bit position.
 */
package unnamed;

public final class EmojiMatcher {
    public final MatchListener listener;
    public byte mode;
    public int index;
    public long packedState;
    public int length;
    public int codePoint;
    public MatchEntry lastEntry;

    public EmojiMatcher(MatchListener listener) {
        this.listener = listener;
        this.mode = 1;
        this.index = -1;
    }

    public final boolean hasBuffered() {
        // Bits 16 to 31 of packedState hold the buffered count. For example, 0x10000 gives 1, so
        // the result is true.
        return (this.packedState >>> 16 & 65535L) != 0L;
    }

    /**
     * codePoint and lastEntry are not cleared here; only mode, index, packedState and length
     * return to their starting values.
     */
    public final void reset() {
        this.mode = 1;
        this.index = -1;
        this.packedState = 0L;
        this.length = 0;
    }

    public final boolean isEmojiPresentation() {
        if (!hasBuffered()) {
            return false;
        } else if ((this.packedState >>> 48 & 1L) != 0L) {
            return true;
        } else {
            // U+FE0F, the emoji presentation variation selector
            return this.codePoint == 65039;
        }
    }

}
