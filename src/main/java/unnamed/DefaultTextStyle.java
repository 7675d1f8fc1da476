/*
 * Collects the constants of a default text style: corner radius, paddings, minimum height and
 * border width as plain floats, and font size, line height and letter spacing as long text units
 * built by ResultHolder3.
 */
package unnamed;

public abstract class DefaultTextStyle {
    public static final CompositionLocalKey ALIGNMENT = PreviewBuilder.VERTICAL_CENTER;
    public static final byte COLOR_KEY;
    public static final float CORNER_RADIUS;
    public static final float HORIZONTAL_PADDING;
    public static final float MIN_HEIGHT;
    public static final float BORDER_WIDTH;
    public static final float VERTICAL_PADDING;
    public static final long FONT_SIZE;
    public static final DataHolder FONT_WEIGHT;
    public static final long LINE_HEIGHT;
    public static final long LETTER_SPACING;
    static {
        COLOR_KEY = 5;
        CORNER_RADIUS = 12.0f;
        HORIZONTAL_PADDING = 8.0f;
        MIN_HEIGHT = 24.0f;
        BORDER_WIDTH = 1.0f;
        VERTICAL_PADDING = 8.0f;
        // Font size and line height are 14 and 20 converted by ResultHolder3.sp.
        FONT_SIZE = ResultHolder3.sp(14);
        FONT_WEIGHT = DataHolder.DEFAULT;
        LINE_HEIGHT = ResultHolder3.sp(20);
        LETTER_SPACING = ResultHolder3.textUnit(0.1f, 4294967296L);
    }
}
