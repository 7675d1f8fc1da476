/*
 * Builds a GradientBrush from the start and end anchors that AppUtils.anchors returns for a
 * composer. Also holds a default size and an IndicationSpec whose four values are 0.
 */
package unnamed;

public abstract class GradientUtils {

    public static final float DEFAULT_SIZE = 64f;
    public static final IndicationSpec TRANSPARENT = new IndicationSpec(0f, 0f, 0f, 0f);

    public static GradientBrush createGradientBrush(UiContext composer) {
        final AnchorPoint start = AppUtils.anchors(composer).start;
        final AnchorPoint end = AppUtils.anchors(composer).end;
        final var linearGradient = new GradientPair(start, end);
        return new GradientBrush(linearGradient, 31);
    }
}
