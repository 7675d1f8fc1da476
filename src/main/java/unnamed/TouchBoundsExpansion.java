/*
 * Fixed touch-bounds expansion of 10 at start and end and 40 at top and bottom, aware of layout
 * direction. It has no fields, so every instance describes the same values.
 */
package unnamed;

public final class TouchBoundsExpansion {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Each FloatBox comparison compares a constant with itself, so any two instances of this
        // class compare equal.
        return o instanceof TouchBoundsExpansion && FloatBox.equalsValue(10.0F, 10.0F) && FloatBox.equalsValue(40.0F, 40.0F)
                && FloatBox.equalsValue(10.0F, 10.0F) && FloatBox.equalsValue(40.0F, 40.0F);
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which agrees with equals treating all instances as equal.
        return 905970895;
    }

    @Override
    public final String toString() {
        String start = FloatBox.format(10.0F);
        String top = FloatBox.format(40.0F);
        String end = FloatBox.format(10.0F);
        String bottom = FloatBox.format(40.0F);
        return CommonOps.finish(CommonOps.builderOf("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end="), end, ", bottom=", bottom,
                ", isLayoutDirectionAware=true)");
    }
}
