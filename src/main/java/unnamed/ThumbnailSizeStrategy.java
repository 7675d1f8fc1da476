/*
 * Splits a width into thumbnail cells whose count depends on the height plus a fixed 104 dp gap;
 * equality and hash depend only on the class.
 */
package unnamed;

import java.util.ArrayList;

public final class ThumbnailSizeStrategy implements CellSizeStrategy {

    @Override
    public final ArrayList computeSizes(DensityScale density, int width, int height) {
        // E.g. width 1000, height 100, and 104 dp at 312 px gives 1100/412 = 2 cells; max ensures
        // at least 1.
        return CellSizes.distribute(width, Math.max((width + height) / (height + density.toPxRounded(104.0f)), 1), height);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ThumbnailSizeStrategy && FloatBox.equalValues(104.0f, 104.0f);
    }

    @Override
    public final int hashCode() {
        return 1120927744; // float hashcode of 104.0f
    }
}
