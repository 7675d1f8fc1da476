/*
 * Captures a title, a time range, a style, a scale and flags, so that m can later call
 * PermissionChecks.r with them and the composer passed as the first argument.
 */
package unnamed;

public final class TextContentRenderer implements zi2 {
    public final String title;
    public final long startOffset;
    public final long endOffset;
    public final MediaOperation style;
    public final float scale;
    public final short flags;

    public TextContentRenderer(String title, long startOffset, long endOffset, MediaOperation style, float scale, int flags) {
        this.title = title;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.style = style;
        this.scale = scale;
        // The int flags are narrowed to a short, so bits above the low 16 are dropped before they
        // are used.
        this.flags = (short) flags;
    }

    @Override // unnamed.zi2
    public final Object m(Object obj, Object obj2) {
        kk2 composer = (kk2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before the value goes to SpacerModifiers.X. For example, flags 6
        // becomes 7.
        int changed = SpacerModifiers.X(this.flags | 1);
        PermissionChecks.r(this.title, this.startOffset, this.endOffset, this.style, this.scale, composer, changed);
        return jt6.a;
    }
}
