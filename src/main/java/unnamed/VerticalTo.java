/*
 * Path command with type code 3 that moves vertically to a y coordinate, with value equality on y.
 */
package unnamed;

public final class VerticalTo extends PathCommand {
    public final float y;

    public VerticalTo(float y) {
        super(3);
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalTo)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and separates 0.0 from -0.0, matching
        // Float.hashCode.
        return Float.compare(y, ((VerticalTo) other).y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(y);
    }

    @Override
    public final String toString() {
        return StringTemplate.concat("VerticalTo(y=", y, ")");
    }
}
