/*
 * Provides two composition keys and two shared Shape values, enabled and disabled. Both shapes use
 * a NaN radius, the colour from ofRgba with all-zero components, and no session factory; create
 * reuses them when its arguments match.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final ContextLocalKey defaultShape;
    public static final Shape disabledStyle;
    public static final LocalThemeKey defaultBorder;
    public static final Shape enabledStyle;

    static {
        DefaultConfigFactory configFactory = new DefaultConfigFactory((byte) 0);
        defaultShape = new ContextLocalKey(configFactory, (byte) 0);
        DefaultValueFactory valueFactory = new DefaultValueFactory((byte) 24);
        defaultBorder = new LocalThemeKey(valueFactory, (byte) 0);
        ColorValue color = ColorPalette.DEFAULT_COLOR;
        enabledStyle = new Shape(true, Float.NaN, ComposeModifiers.ofRgba(0.0f, 0.0f, 0.0f, 0.0f, color), null, true);
        disabledStyle = new Shape(false, Float.NaN, ComposeModifiers.ofRgba(0.0f, 0.0f, 0.0f, 0.0f, color), null, true);
    }

    /**
     * Each set bit of defaults replaces one argument: 1 forces enabled to true, 2 sets radius to
     * NaN, 4 sets the default colour, and 8 sets a null session factory.
     */
    public static Shape create(boolean enabled, float radius, long color, SessionFactory sessionFactory, int defaults) {
        if((defaults & 1) != 0) {
            enabled = true;
        }
        if((defaults & 2) != 0) {
            radius = Float.NaN;
        }
        if((defaults & 4) != 0) {
            color = ComposeModifiers.ofRgba(0.0f, 0.0f, 0.0f, 0.0f, ColorPalette.DEFAULT_COLOR);
        }
        if((defaults & 8) != 0) {
            sessionFactory = null;
        }
        // Returns disabledStyle or enabledStyle, chosen by enabled, when Dp.equalsFloat reports
        // the radius equal to NaN, the colour matches the default and the factory is null.
        // Otherwise, for example radius 2f with defaults 4|8, a new Shape is allocated.
        return Dp.equalsFloat(radius, Float.NaN) && OffsetUtils.equal(color, ComposeModifiers.ofRgba(0.0f, 0.0f, 0.0f, 0.0f, ColorPalette.DEFAULT_COLOR)) && sessionFactory == null ? (enabled ? DefaultStyles.enabledStyle : DefaultStyles.disabledStyle) : new Shape(enabled, radius, color, sessionFactory, true);
    }
}
