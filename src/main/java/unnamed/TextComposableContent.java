/*
 * Captures every argument of one styled text composable call so it can be replayed later. invoke
 * takes the Composer as its first argument, recomputes the changed masks, calls
 * TextComposables.styledText with the stored values and returns Unit. The second argument is
 * ignored.
 */
package unnamed;

public final class TextComposableContent implements Function2 {
    public final String text;
    public final UiModifier modifier;
    public final long color;
    public final long fontSize;
    public final FontSlant fontStyle;
    public final FontWeightSpec fontWeight;
    public final long letterSpacing;
    public final DecorationSpec decoration;
    public final AlignmentSpec alignment;
    public final long lineHeight;
    public final byte overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final boolean singleLine;
    public final TextStyleSpec style;
    /**
     * The change masks and default flags are kept exactly as given and are transformed only at
     * invoke time.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public TextComposableContent(String text, UiModifier modifier, long color, long fontSize, FontSlant fontStyle,
            FontWeightSpec fontWeight, long letterSpacing, DecorationSpec decoration, AlignmentSpec alignment,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int singleLine, TextStyleSpec style,
            int changedFlags, int changedFlags1, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.decoration = decoration;
        this.alignment = alignment;
        this.lineHeight = lineHeight;
        // Overflow is narrowed to a byte and singleLine turned from an int into a boolean, with
        // any nonzero value meaning true; invoke turns the boolean back into 1 or 0.
        this.overflow = (byte) overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.singleLine = singleLine != 0;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Sets the low bit of the first mask before ChangedFlags.update, while the second mask
        // passes through unchanged.
        int changed = ChangedFlags.update(changedFlags | 1);
        int changed1 = ChangedFlags.update(changedFlags1);
        TextComposables.styledText(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration,
                alignment, lineHeight, overflow, softWrap, maxLines, singleLine ? 1 : 0, style, composer, changed,
                changed1, defaultFlags);
        return Unit.INSTANCE;
    }
}
