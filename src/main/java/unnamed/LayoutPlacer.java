/*
 * Places DrawItems at integer or packed positions, optionally mirroring x for a non-left-to-right
 * direction and attaching a Transform layer. Every placement first calls applyMirror. It then
 * gives the item one long that combines the position with the item's origin through
 * PackedPoint.add. Subclasses supply the direction and the width that decide whether mirroring
 * happens.
 */
package unnamed;

public abstract class LayoutPlacer implements Density {

    /**
     * Passed to items that implement OnToggleListener just before each placement.
     */
    public boolean mirrored;

    public static void placeAt(LayoutPlacer layoutPlacer, DrawItem product, int x, int y) {
        layoutPlacer.placeWithZIndex(product, x, y, 0.0f);
    }

    public static void placeAtOffset(LayoutPlacer layoutPlacer, DrawItem product, long position) {
        layoutPlacer.applyMirror(product);
        product.placeItem(PackedPoint.add(position, product.origin), 0.0f, null);
    }

    public static void placeInLayoutDirection(LayoutPlacer place, DrawItem product, int x, int y) {
        // x goes into the high 32 bits and y into the low 32. Masking y stops a negative y, such
        // as -1, from sign-extending over x.
        long packed = ((long) x << 32) | (y & 0xFFFFFFFFL);
        // A zero width also turns off mirroring, since there is no extent to reflect across.
        if (place.getLayoutDirection() == BodyFormat.Ltr || place.getWidth() == 0) {
            place.applyMirror(product);
            product.placeItem(PackedPoint.add(packed, product.origin), 0.0f, null);
        } else {
            // The mirrored x is the width minus the item width minus x. With width 100, item width
            // 20 and x 10, the item lands at 70; y is carried over unchanged.
            long mirrored = ((long) (place.getWidth() - product.width - (int) (packed >> 32)) << 32) | ((int) (packed & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            place.applyMirror(product);
            product.placeItem(PackedPoint.add(mirrored, product.origin), 0.0f, null);
        }
    }

    public static void placeInLayoutDirectionWithLayer(LayoutPlacer layoutPlacer, DrawItem product, int x, int y, Transform layer, int defaultsMask) {
        // Bit 8 of defaultsMask replaces whatever layer was passed with
        // Preconditions.defaultLayer. No other bit is read here.
        if ((defaultsMask & 8) != 0) {
            layer = Preconditions.defaultLayer;
        }
        long point = ((long) x) << 32 | (y & 0xFFFFFFFFL);
        if (layoutPlacer.getLayoutDirection() == BodyFormat.Ltr || layoutPlacer.getWidth() == 0) {
            layoutPlacer.applyMirror(product);
            product.placeItem(PackedPoint.add(point, product.origin), 0.0f, layer);
        } else {
            point = (((long) (layoutPlacer.getWidth() - product.width - ((int) (point >> 32)))) << 32) | (((int) (point & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
            layoutPlacer.applyMirror(product);
            product.placeItem(PackedPoint.add(point, product.origin), 0.0f, layer);
        }
    }

    public static void placeWithLayer(LayoutPlacer layoutPlacer, DrawItem product, int x, int y, Transform layer, int defaultsMask) {
        Transform layer2;
        if ((defaultsMask & 8) != 0) {
            layer2 = Preconditions.defaultLayer;
        } else {
            layer2 = layer;
        }
        long point = (((long) x) << 32) | (((long) y) & 0xFFFFFFFFL);
        layoutPlacer.applyMirror(product);
        product.placeItem(PackedPoint.add(point, product.origin), 0.0f, layer2);
    }

    public static void placeWithDefaultLayer(LayoutPlacer layoutPlacer, DrawItem product, long position) {
        Transform layer = Preconditions.defaultLayer;
        layoutPlacer.applyMirror(product);
        product.placeItem(PackedPoint.add(position, product.origin), 0.0f, layer);
    }

    public abstract BodyFormat getLayoutDirection();

    public abstract int getWidth();

    /**
     * Returns NaN for every line unless a subclass overrides it.
     */
    public float getAlignmentLine(Insets alignmentLine) {
        return Float.NaN;
    }

    public final void applyMirror(DrawItem product) {
        if (product instanceof OnToggleListener) {
            ((OnToggleListener) product).onToggled(mirrored);
        }
    }

    /**
     * Uses the same packing as the static helpers, without mirroring and with no layer, but with a
     * z index the caller chooses.
     */
    public final void placeWithZIndex(DrawItem drawItem, int x, int y, float zIndex) {
        applyMirror(drawItem);
        drawItem.placeItem(PackedPoint.add((((long) x) << 32) | (((long) y) & 0xFFFFFFFFL), drawItem.origin), zIndex, null);
    }
}
