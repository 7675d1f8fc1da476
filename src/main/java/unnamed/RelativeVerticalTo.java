/*
 * Value type for a relative vertical move by dy; the constructor passes 3 to the superclass.
 */
package unnamed;

public final class RelativeVerticalTo extends RelativeBase {
    public final float dy;

    public RelativeVerticalTo(float f) {
        super(3);
        this.dy = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare makes NaN equal NaN and keeps 0.0f and -0.0f apart, which matches
        // Float.hashCode.
        return (obj instanceof RelativeVerticalTo) && Float.compare(this.dy, ((RelativeVerticalTo) obj).dy) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    public final String toString() {
        return StringTemplate.concat("RelativeVerticalTo(dy=", this.dy, ")");
    }
}
