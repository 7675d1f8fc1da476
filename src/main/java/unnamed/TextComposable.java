/*
 * Captures every argument of one TextBuilder.text call so the text can be composed again later.
 * invokeBlock replays the call with the composer passed in as the first argument. Before passing
 * the changed masks through updateChangedFlags, it sets the low bit of the first one. The second
 * argument is only null-checked.
 */
package unnamed;

public final class TextComposable implements SuspendFunction2 {
    public final String label;
    public final MediaOperation style;
    public final long primaryOffset;
    public final long secondaryOffset;
    public final FontStyleKind kind;
    public final FontWeightKind weight;
    public final long spacing;
    public final TextDecorationKind decoration;
    public final TextAlignKind alignment;
    public final long lineHeight;
    public final byte overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final boolean minLinesFlag;
    public final TextStyle textStyle;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextComposable(
        String str, MediaOperation sw, long l, long l1, FontStyleKind df,
        FontWeightKind ee, long l2, TextDecorationKind d, TextAlignKind u, long l3, int b, boolean z, int i, int j, TextStyle hc, int i1, int i2, int i3
    ) {
        this.label = str;
        this.style = sw;
        this.primaryOffset = l;
        this.secondaryOffset = l1;
        this.kind = df;
        this.weight = ee;
        this.spacing = l2;
        this.decoration = d;
        this.alignment = u;
        this.lineHeight = l3;
        // The int is narrowed to a byte, so only its low 8 bits survive, for example 300 becomes
        // 44.
        this.overflow = (byte) b;
        this.softWrap = z;
        this.maxLines = i;
        // Any nonzero value becomes true, and the replay passes it back as 1. So a stored 2 is
        // replayed as 1.
        this.minLinesFlag = (j != 0);
        this.textStyle = hc;
        this.changed = i1;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public Object invokeBlock(Object composer0, Object intV) {
        // Throws NullPointerException if the second argument is null; it is not used otherwise.
        intV.getClass();
        TextBuilder.text(label, style, primaryOffset, secondaryOffset, kind, weight, spacing, decoration, alignment, lineHeight, overflow, softWrap, maxLines, (minLinesFlag ? 1 : 0), textStyle, (Composer) composer0, SpacerModifiers.updateChangedFlags(changed | 1), SpacerModifiers.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
