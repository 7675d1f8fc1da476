/*
 * Inserts text into an edit buffer. It replaces the composition range if one exists and the
 * selection otherwise, attaches spans to the inserted range, and then collapses the selection to a
 * cursor placed relative to the insertion.
 */
package unnamed;

import java.util.List;

public final class TextInsertion implements ValueCallback {
    public final String text;
    public final List spans;
    public final int cursorOffset;
    public final boolean selectAfter;

    public TextInsertion(String text, List spans, int cursorOffset, boolean selectAfter) {
        this.text = text;
        this.spans = spans;
        this.cursorOffset = cursorOffset;
        this.selectAfter = selectAfter;
    }

    @Override
    public final Object apply(Object object) {
        EditBuffer buffer = (EditBuffer) object;
        SelectionRange composition = buffer.composition;
        // replaces the active composition if there is one, otherwise the selection
        if (composition != null) {
            long packed = composition.packed;
            // The composition packs its start in the high 32 bits and its end in the low 32 bits.
            int start = (int) (packed >> 32);
            Helpers.replaceRange(buffer, start, (int) (packed & 0xffffffffL), this.text);
            // Empty text gets no spans.
            if (this.text.length() > 0) {
                buffer.addSpans(start, this.text.length() + start, this.spans);
            }
        } else {
            int start = SelectionRange.startOf(buffer.selection);
            Helpers.replaceRange(buffer, start, SelectionRange.endOf(buffer.selection), this.text);
            if (this.text.length() > 0) {
                buffer.addSpans(start, this.text.length() + start, this.spans);
            }
        }
        // A positive offset counts from the selection start, minus one; zero or a negative offset
        // also subtracts the text length. For example, with start 5 and text of length 3, offset 1
        // gives 5 and offset 0 gives 2.
        int position = SelectionRange.startOf(buffer.selection) + this.cursorOffset;
        if (this.cursorOffset > 0) {
            position--;
        } else {
            position -= this.text.length();
        }

        buffer.selectAfterInsert = this.selectAfter;
        // Clamping to the text keeps an out-of-range offset from producing an invalid cursor; such
        // offsets land at 0 or at the end.
        int clamped = MathUtils.coerceIn(position, 0, buffer.text.length());
        buffer.setSelection(RangeUtils.rangeOf(clamped, clamped));
        return VoidResult.INSTANCE;
    }
}
