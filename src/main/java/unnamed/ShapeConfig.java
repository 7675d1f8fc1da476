/*
 * Immutable bundle of bounds, shape, offset and clip rectangle, where the int argument is a flag
 * mask that selects defaults.
 */
package unnamed;

import android.graphics.RectF;

public final class ShapeConfig {
    public final RectF bounds;
    public final ProgressShape shape;
    public final float offset;
    public final RectF clipBounds;

    public ShapeConfig(RectF bounds, ProgressShape shape, RectF rectF, int i) {
        // Bit value 8 discards the passed rectangle, so clipBounds falls back to bounds.
        if ((i & 8) != 0) {
            rectF = null;
        }
        // getClass throws NullPointerException on a null bounds, so a missing bounds fails here.
        bounds.getClass();
        float f = 0.0f;
        // Bit value 4 clear gives an offset of -3 and set gives 0; with i = 12 the offset is 0 and
        // clipBounds is bounds.
        if ((i & 4) == 0) {
            f = -3.0f;
        }
        this.bounds = bounds;
        this.shape = shape;
        this.offset = f;
        this.clipBounds = rectF == null ? bounds : rectF;
    }
}
