/*
 * Computes cursor and selection moves for a text field: character, word, line-edge and vertical
 * steps. The move methods store their result through setSelection, while the offset getters only
 * return a value. Selection offsets live in original text space. Layout queries such as line
 * lookup, word boundaries and positions run in transformed space, so each query converts with
 * offsetMapping.toTransformed before the lookup and toOriginal after it. horizontalState.cachedX
 * holds the column remembered for vertical moves, and every horizontal or line-edge move clears
 * it.
 */
package unnamed;

import java.util.List;

public final class CursorNavigator {
    /**
     * This is the same Frame as textSnapshot. getNextWordEnd reads the length from this field, and
     * the other methods read it from textSnapshot.
     */
    public final Frame annotatedText;
    /**
     * Holds the selection at construction and never changes, so extendSelection can reuse its
     * start as the anchor.
     */
    public final long initialSelection;
    /**
     * Null when no LayoutBounds was given. The layout-based getters then return null and isLtr
     * reports true.
     */
    public final LayoutResult layoutResult;
    public final PositionMapper offsetMapping;
    /**
     * Shared column cache. getOffsetForVerticalMove fills cachedX once from the cursor's left
     * edge, and horizontal and line-edge moves reset it to null.
     */
    public final OffsetCache horizontalState;
    /**
     * Packed selection. extendSelection reads the start from the high 32 bits and the end from the
     * low 32 bits, and the end is the cursor.
     */
    public long selection;
    public final Frame textSnapshot;
    public final FrameRequest state;
    public final LayoutBounds layoutWrapper;

    public CursorNavigator(FrameRequest frameRequest, PositionMapper positionMapper, LayoutBounds layoutBounds, OffsetCache offsetCache) {
        Frame frame = frameRequest.frame;
        long j = frameRequest.selection;
        this.annotatedText = frame;
        this.initialSelection = j;
        this.layoutResult = layoutBounds != null ? layoutBounds.layoutResult : null;
        this.offsetMapping = positionMapper;
        this.horizontalState = offsetCache;
        this.selection = j;
        this.textSnapshot = frame;
        this.state = frameRequest;
        this.layoutWrapper = layoutBounds;
    }

    /**
     * A collapsed selection yields a one-item list from mapper, or null if mapper returns null.
     * Otherwise two commands are built, and the range item has both ends at the selection's lower
     * bound.
     */
    public final List getSelectionPath(Transform mapper) {
        if (TextRange.isCollapsed(selection)) {
            EditCommand item = (EditCommand) mapper.apply(this);
            if (item != null) {
                return Lists.single(item);
            }
            return null;
        }
        return Lists.of(new EditCommand[]{new PlaceholderItem("", 0), new RangeItem(TextRange.min(selection), TextRange.min(selection))});
    }

    public final Integer getLineEndOffset() {
        LayoutResult layoutResult = this.layoutResult;
        if (layoutResult != null) {
            LineLayout lineLayout = layoutResult.lineLayout;
            int selectionIndex = TextRange.max(selection);
            PositionMapper positionMapper = offsetMapping;
            // The line is found from the selection's upper bound, so the end of the line holding
            // the later offset is returned.
            int lineIndex = lineLayout.lineForOffset(positionMapper.toTransformed(selectionIndex));
            int charIndex = lineLayout.lineEnd(lineIndex, true);
            return positionMapper.toOriginal(charIndex);
        }
        return null;
    }

    public final Integer getLineStartOffset() {
        LayoutResult layoutResult = this.layoutResult;
        if (layoutResult != null) {
            // Uses the lower bound, mirroring getLineEndOffset, so the start of the line holding
            // the earlier offset is returned.
            int selectionIndex = TextRange.min(selection);
            PositionMapper positionMapper = offsetMapping;
            int textIndex = positionMapper.toTransformed(selectionIndex);
            int lineIndex = layoutResult.lineLayout.lineForOffset(textIndex);
            int lineStart = layoutResult.lineStart(lineIndex);
            return positionMapper.toOriginal(lineStart);
        }
        return null;
    }

    public final Integer getNextWordEnd() {
        LayoutResult layoutResult = this.layoutResult;
        if (layoutResult != null) {
            int cursorIndex = getCursorIndex();
            int wordEnd = cursorIndex;
            int limit;
            while (true) {
                Frame current = annotatedText;
                // At or past the text's end the loop stops and returns the full length as it is.
                if (wordEnd >= current.text.length()) {
                    limit = annotatedText.text.length();
                    break;
                } else {
                    // Clamps the probe to at most the last index, which is the length minus one.
                    int maxOffset = textSnapshot.text.length() - 1;
                    if (wordEnd <= maxOffset) {
                        maxOffset = wordEnd;
                    }
                    long range = layoutResult.wordBoundary(maxOffset);
                    // wordBoundary packs the start in the high 32 bits and the end in the low 32
                    // bits, and only the end is used here.
                    int end = (int) (range & 0xFFFFFFFFL);
                    // If the word ends at or before the probe, the probe steps one offset forward
                    // and the loop retries. For example, if wordBoundary(3) reports end 3, the
                    // next probe is 4, so any mapped result lies past the cursor.
                    if (end <= wordEnd) {
                        wordEnd++;
                        continue;
                    }
                    int mappedOffset = offsetMapping.toOriginal(end);
                    limit = mappedOffset;
                    break;
                }
            }
            return limit;
        }
        return null;
    }

    public final Integer getPreviousWordStart() {
        LayoutResult layoutResult = this.layoutResult;
        if (layoutResult != null) {
            int cursorIndex = getCursorIndex();
            int wordStart = cursorIndex;
            int start;
            while (true) {
                if (wordStart <= 0) {
                    start = 0;
                    break;
                } else {
                    int maxOffset = textSnapshot.text.length() - 1;
                    if (wordStart <= maxOffset) {
                        maxOffset = wordStart;
                    }
                    long range = layoutResult.wordBoundary(maxOffset);
                    // The high 32 bits of the boundary hold the word's start.
                    int begin = (int) (range >> 32);
                    // A start at or after the probe means no earlier boundary was found there, so
                    // the probe steps back one offset and retries. The result is either before the
                    // cursor or 0.
                    if (begin >= wordStart) {
                        wordStart--;
                        continue;
                    }
                    int mappedOffset = offsetMapping.toOriginal(begin);
                    start = mappedOffset;
                    break;
                }
            }
            return start;
        }
        return null;
    }

    public final boolean isLtr() {
        LayoutResult layoutResult = this.layoutResult;
        // Direction is sampled at the cursor's transformed index. With no layout it is null, which
        // counts as left to right.
        Object direction = layoutResult != null ? layoutResult.directionAt(getCursorIndex()) : null;
        return direction != TextDirection.Rtl;
    }

    /**
     * Returns the offset reached by moving i lines from the cursor's line, where negative i moves
     * up, while aiming at the cached x.
     */
    public final int getOffsetForVerticalMove(LayoutResult layoutResult, int i) {
        int cursorIndex = getCursorIndex();
        OffsetCache state = horizontalState;
        // Only the first vertical move in a series records x, so later moves through short lines
        // still aim at the original column.
        if (state.cachedX == null) {
            float x = layoutResult.cursorRect(cursorIndex).left;
            state.cachedX = x;
        }
        LineLayout lineLayout = layoutResult.lineLayout;
        int lineIndex = i + lineLayout.lineForOffset(cursorIndex);
        // Moving above the first line yields 0 and moving past the last yields the text length,
        // without a position lookup.
        if (lineIndex < 0) {
            return 0;
        }
        if (lineIndex >= lineLayout.lineCount) {
            return textSnapshot.text.length();
        }
        float lineBottom = lineLayout.lineBottom(lineIndex);
        Object state2 = state.cachedX;
        // Taking one unit above the line's bottom keeps the probe point inside the target line.
        float f = lineBottom - 1.0f;
        float requestedX = ((Number) state2).floatValue();
        // If the remembered x lies beyond the line's trailing edge for its direction, the line end
        // is returned directly. The trailing edge is the right edge in LTR and the left edge in
        // RTL. For example, x 300 on an LTR line whose right edge is 120 returns the line end.
        if ((isLtr() && requestedX >= layoutResult.lineRight(lineIndex)) || (!isLtr() && requestedX <= layoutResult.lineLeft(lineIndex))) {
            int charIndex = lineLayout.lineEnd(lineIndex, true);
            return charIndex;
        }
        // x in the high 32 bits, y in the low 32 bits
        long target = ((long) Float.floatToRawIntBits(f) & 0xFFFFFFFFL) | (((long) Float.floatToRawIntBits(((Number) state2).floatValue())) << 32);
        int offset = lineLayout.offsetForPosition(target);
        return offsetMapping.toOriginal(offset);
    }

    /**
     * Shifts the cursor's y by i times the float in the low 32 bits of the bounds' packed size,
     * keeps the cursor's x, and returns the offset found there.
     */
    public final int getVerticalOffsetFor(LayoutBounds layoutWrapper, int i) {
        FilledShape innerLayout = layoutWrapper.innerLayout;
        LayoutResult layoutResult = layoutWrapper.layoutResult;

        FrameResult availableSize;
        // Without both inner and outer layouts, or when boundsOf returns null, the size is ZERO,
        // so the target y equals the cursor's own top.
        if (innerLayout != null) {
            FilledShape outerLayout = layoutWrapper.outerLayout;
            if (outerLayout != null) {
                availableSize = outerLayout.boundsOf(innerLayout, true);
            } else {
                availableSize = null;
            }
            if (availableSize == null) {
                availableSize = FrameResult.ZERO;
            }
        } else {
            availableSize = FrameResult.ZERO;
        }

        // Reads the end from the original request, not the current selection field, so earlier
        // moves on this instance don't affect it.
        long state = this.state.selection;
        int selEnd = (int) (state & 0xFFFFFFFFL);
        int textIndex = offsetMapping.toTransformed(selEnd);

        FrameResult cursor = layoutResult.cursorRect(textIndex);
        float cursorX = cursor.left;
        float cursorY = cursor.top;
        float targetY = Float.intBitsToFloat((int) (availableSize.packedSize() & 0xFFFFFFFFL)) * i + cursorY;

        // Packs x into the high 32 bits and y into the low 32 bits, the same order
        // getOffsetForVerticalMove uses.
        long bits = ((long) Float.floatToRawIntBits(cursorX) << 32) | (Float.floatToRawIntBits(targetY) & 0xFFFFFFFFL);
        int charIndex = layoutResult.lineLayout.offsetForPosition(bits);
        return offsetMapping.toOriginal(charIndex);
    }

    public final void moveCursorLeft() {
        OffsetCache state = horizontalState;
        state.cachedX = null;
        Frame text = textSnapshot;
        if (text.text.length() <= 0) {
            return;
        }
        // In LTR text, left means the previous break. In RTL text it means the next break in
        // logical order.
        if (isLtr()) {
            moveCursorToPrevious();
            return;
        }
        state.cachedX = null;
        if (text.text.length() > 0) {
            String str = text.text;
            int next = CompositionLocalUtil.nextBreak((int) (selection & 0xFFFFFFFFL), str);
            // A result of -1 means no break was found, and the selection then stays as it is.
            if (next != -1) {
                setSelection(next, next);
            }
        }
    }

    public final void moveCursorNextWordStart() {
        horizontalState.cachedX = null;
        Frame text = textSnapshot;
        String content = text.text;
        String str = content;
        if (content.length() <= 0) {
            return;
        }
        int newPos = ComposerUtils.nextWord(str, TextRange.max(selection));
        // When nextWord returns the position it was given and that position is not the end, the
        // search runs again from one past it, so the cursor advances.
        if (newPos == TextRange.max(selection) && newPos != str.length()) {
            newPos = ComposerUtils.nextWord(str, newPos + 1);
        }
        setSelection(newPos, newPos);
    }

    public final void moveCursorToPrevious() {
        horizontalState.cachedX = null;
        Frame text = textSnapshot;
        if (text.text.length() <= 0) {
            return;
        }
        String str = text.text;
        // Breaks are searched from the selection's end in the low 32 bits, which is the cursor.
        int start = CompositionLocalUtil.previousBreak((int) (selection & 0xFFFFFFFFL), str);
        if (start != -1) {
            setSelection(start, start);
        }
    }

    public final void moveCursorPreviousWord() {
        horizontalState.cachedX = null;
        Frame text = textSnapshot;
        String content = text.text;
        String str = content;
        if (content.length() <= 0) {
            return;
        }
        int newPos = ComposerUtils.previousWord(str, TextRange.min(selection));
        // Mirrors moveCursorNextWordStart: if the search didn't move and the cursor isn't at 0, it
        // retries from one before.
        if (newPos == TextRange.min(selection) && newPos != 0) {
            newPos = ComposerUtils.previousWord(str, newPos - 1);
        }
        setSelection(newPos, newPos);
    }

    public final void moveCursorRight() {
        OffsetCache state = horizontalState;
        state.cachedX = null;
        Frame text = textSnapshot;
        if (text.text.length() <= 0) {
            return;
        }
        // Mirror of moveCursorLeft: LTR text steps to the next break and RTL text to the previous
        // one.
        if (isLtr()) {
            state.cachedX = null;
            if (text.text.length() <= 0) {
                return;
            }
            String str = text.text;
            int start = CompositionLocalUtil.nextBreak((int) (selection & 0xFFFFFFFFL), str);
            if (start != -1) {
                setSelection(start, start);
            }
        } else {
            moveCursorToPrevious();
        }
    }

    public final void moveCursorToLineEnd() {
        horizontalState.cachedX = null;
        if (textSnapshot.text.length() <= 0) {
            return;
        }
        Integer end = getLineEndOffset();
        if (end != null) {
            setSelection(end.intValue(), end.intValue());
        }
    }

    public final void moveCursorToLineStart() {
        horizontalState.cachedX = null;
        if (textSnapshot.text.length() <= 0) {
            return;
        }
        Integer start = getLineStartOffset();
        if (start != null) {
            setSelection(start.intValue(), start.intValue());
        }
    }

    public final void extendSelection() {
        if (textSnapshot.text.length() <= 0) {
            return;
        }
        // Keeps the anchor from the initial selection and the end from the current one. For
        // example, an initial (3,3) after a move to (5,5) becomes (3,5). cachedX is not cleared
        // here.
        long prev = initialSelection;
        int selStart = (int) (prev >> 32);
        long current = selection;
        long combined = PackedMath.pack(selStart, (int) (current & 0xFFFFFFFFL));
        selection = combined;
    }

    public final void setSelection(int i, int i2) {
        long packed = PackedMath.pack(i, i2);
        selection = packed;
    }

    /**
     * The cursor is the selection end, returned in transformed space for layout queries.
     */
    public final int getCursorIndex() {
        long sel = selection;
        int end = (int) (sel & 0xFFFFFFFFL);
        return offsetMapping.toTransformed(end);
    }
}
