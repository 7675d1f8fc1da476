/*
 * Holds four ARGB colors for a theme, given either directly or picked from fixed light and dark
 * palettes by ThemeMode.
 */
package unnamed;

public final class ThemeColors {
    public final int backgroundColor;
    public final int surfaceColor;
    public final int textColor;
    public final int accentColor;

    public ThemeColors(int backgroundColor, int surfaceColor, int textColor, int accentColor) {
        this.backgroundColor = backgroundColor;
        this.surfaceColor = surfaceColor;
        this.textColor = textColor;
        this.accentColor = accentColor;
    }

    /**
     * Only DARK selects the dark values; any other mode, including null, gets the light ones.
     */
    public ThemeColors(ThemeMode mode) {
        boolean isDark = mode == ThemeMode.DARK;
        this.backgroundColor = isDark ? 0xFF111315 : 0xFFF7F6F2;
        // Inverse of the background color
        this.surfaceColor = isDark ? 0xFFF7F6F2 : 0xFF111315;
        this.textColor = isDark ? 0xFF9EA3AA : 0xFF6B6F76;
        this.accentColor = isDark ? 0xFF64B5FF : 0xFF0B66C2;
    }
}
