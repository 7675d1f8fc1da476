/*
 * Equality and hashing cover only the plain string inside the AnnotatedString and
 * newCursorPosition, so two commands with the same text but different annotations count as equal.
 * After the replace, the cursor is always collapsed to a single index clamped into the buffer.
 */
package unnamed;

// Replaces the composition, or the selection when there is no composition, with the text and
// then places the cursor relative to the inserted text according to newCursorPosition.
public final class CommitTextCommand implements EditCommand {
    public final AnnotatedString text;
    public final int newCursorPosition;

    public CommitTextCommand(String s, int newCursorPosition) {
        this(new AnnotatedString(s), newCursorPosition);
    }

    @Override
    public final void apply(EditingBuffer buffer) {
        // A compositionStart of -1 means no composition is active, so the selection range is
        // replaced instead.
        int composingStart = buffer.compositionStart;
        AnnotatedString text = this.text;
        if (composingStart != -1) {
            buffer.replace(buffer.compositionStart, buffer.compositionEnd, text.text);
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, text.text);
        }
        int selectionStart = buffer.selectionStart;
        int selectionEnd = buffer.selectionEnd;
        // If the replace left a collapsed selection, the base is its end; otherwise it is -1. For
        // example, a collapsed selection at 7 after inserting "abc" with newCursorPosition 1 gives
        // cursor 8.
        int cursor = ((selectionStart == selectionEnd) ? selectionEnd : -1) + this.newCursorPosition;
        // Positive values count from the end of the inserted text, others from its start. The
        // example gives 8 - 1 = 7, the end of "abc"; newCursorPosition 0 gives 7 - 3 = 4, its
        // start.
        int target = this.newCursorPosition > 0 ? cursor - 1 : cursor - text.text.length();
        // The clamp keeps out-of-range requests inside [0, length], so a large negative
        // newCursorPosition lands at 0.
        int l = RangeUtils.clamp(target, 0, ((PartialGapBuffer) buffer.gapBuffer).getLength());
        buffer.setSelection(l, l);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommitTextCommand)) {
            return false;
        }
        if (!ObjectUtils.areEqual(text.text, ((CommitTextCommand) o).text.text)) {
            return false;
        }
        return this.newCursorPosition == ((CommitTextCommand) o).newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return (text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return "CommitTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }

    public CommitTextCommand(AnnotatedString text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
