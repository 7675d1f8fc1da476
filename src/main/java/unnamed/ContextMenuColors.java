/*
 * Immutable set of five color values for a context menu, with value equality, a matching hash and
 * a readable string form.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ContextMenuColors)) return false;
        ContextMenuColors that = (ContextMenuColors) other;
        // Colors are compared field by field through ColorUtils.colorsEqual rather than ==,
        // stopping at the first mismatch.
        return ColorUtils.colorsEqual(this.backgroundColor, that.backgroundColor) &&
                ColorUtils.colorsEqual(this.textColor, that.textColor) &&
                ColorUtils.colorsEqual(this.iconColor, that.iconColor) &&
                ColorUtils.colorsEqual(this.disabledTextColor, that.disabledTextColor) &&
                ColorUtils.colorsEqual(this.disabledIconColor, that.disabledIconColor);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain: the first field's hash is scaled, the three middle fields are
        // folded in by HashHelper.mix, and the last hash is added unscaled. Equal objects must
        // hash alike, so equals and this chain must cover the same five fields.
        int result = Long.hashCode(this.backgroundColor) * 31;
        result = HashHelper.mix(this.textColor, result, 31);
        result = HashHelper.mix(this.iconColor, result, 31);
        result = HashHelper.mix(this.disabledTextColor, result, 31);
        return Long.hashCode(this.disabledIconColor) + result;
    }

    @Override
    public String toString() {
        // Each color is rendered through ColorFormat.describe rather than printed as a raw long.
        String bg = ColorFormat.describe(this.backgroundColor);
        String text = ColorFormat.describe(this.textColor);
        String icon = ColorFormat.describe(this.iconColor);
        String disabledText = ColorFormat.describe(this.disabledTextColor);
        String disabledIcon = ColorFormat.describe(this.disabledIconColor);
        return "ContextMenuColors(backgroundColor=" + bg + ", textColor=" + text + ", iconColor=" + icon + ", disabledTextColor=" + disabledText + ", disabledIconColor=" + disabledIcon + ")";
    }
}
