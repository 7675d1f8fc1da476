/*
 * Layout node that gives its child a minimum width and height in dp, where NaN leaves that side
 * unconstrained. The intrinsic-size queries return the child's answer raised to that minimum.
 * measure raises the incoming minimum only when it is zero, never above the maximum, then sizes
 * itself to the measured child.
 */
package unnamed;

public final class MinSizeModifier extends rw3 implements c93 {

    /**
     * NaN means no minimum height; the value is converted to px with B0 each time it is used.
     */
    public float minHeight;

    public float minWidth;

    @Override
    public final int C0(ol3 intrinsicMeasureScope, yo3 intrinsicMeasurable, int i) {
        int minIntrinsicWidth = intrinsicMeasurable.r(i);
        // For example, a child reporting 30 px with minWidth converting to 48 px returns 48; a NaN
        // minimum counts as 0.
        int px = Float.isNaN(this.minWidth) ? 0 : intrinsicMeasureScope.B0(this.minWidth);
        return minIntrinsicWidth < px ? px : minIntrinsicWidth;
    }

    @Override
    public final Animation2 e(ImageFactory imageFactory, yo3 measurable, long constraints) {
        boolean widthUnset = Float.isNaN(this.minWidth);
        int heightFloor = 0;
        int targetMinWidth;
        // Only raise the minimum when the incoming constraints leave it at zero
        if (!widthUnset && eu0.k(constraints) == 0) {
            // Negative conversions become 0, and the result is capped at the maximum width: with a
            // 300 px maximum, a 96 px minimum gives 96 and a 500 px one gives 300.
            int px = imageFactory.B0(this.minWidth);
            targetMinWidth = eu0.i(constraints);
            if (px < 0) {
                px = 0;
            }
            if (px <= targetMinWidth) {
                targetMinWidth = px;
            }
        } else {
            targetMinWidth = eu0.k(constraints);
        }
        int maxWidth = eu0.i(constraints);
        int targetMinHeight;
        if (!Float.isNaN(this.minHeight) && eu0.j(constraints) == 0) {
            int px = imageFactory.B0(this.minHeight);
            targetMinHeight = eu0.h(constraints);
            if (px >= 0) {
                heightFloor = px;
            }
            if (heightFloor <= targetMinHeight) {
                targetMinHeight = heightFloor;
            }
        } else {
            targetMinHeight = eu0.j(constraints);
        }
        // Maximum width and height pass through unchanged, and the result reports the child's own
        // measured size.
        fi4 placeable = measurable.y(fu0.a(targetMinWidth, maxWidth, targetMinHeight, eu0.h(constraints)));
        int width = placeable.D;
        int height = placeable.E;
        return imageFactory.createImageFromMap(width, height, yy1.D, new PlaceChildren(placeable, (byte) 19));
    }

    @Override
    public final int h0(ol3 intrinsicMeasureScope, yo3 intrinsicMeasurable, int i) {
        int minIntrinsicHeight = intrinsicMeasurable.c(i);
        int px = Float.isNaN(this.minHeight) ? 0 : intrinsicMeasureScope.B0(this.minHeight);
        return minIntrinsicHeight < px ? px : minIntrinsicHeight;
    }

    @Override
    public final int j(ol3 intrinsicMeasureScope, yo3 intrinsicMeasurable, int i) {
        int maxIntrinsicWidth = intrinsicMeasurable.t(i);
        int px = Float.isNaN(this.minWidth) ? 0 : intrinsicMeasureScope.B0(this.minWidth);
        return maxIntrinsicWidth < px ? px : maxIntrinsicWidth;
    }

    @Override
    public final int s0(ol3 intrinsicMeasureScope, yo3 intrinsicMeasurable, int i) {
        int maxIntrinsicHeight = intrinsicMeasurable.U(i);
        int px = Float.isNaN(this.minHeight) ? 0 : intrinsicMeasureScope.B0(this.minHeight);
        return maxIntrinsicHeight < px ? px : maxIntrinsicHeight;
    }
}
