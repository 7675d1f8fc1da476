/*
 * Immutable pair of float coordinates with value equality, passing the constant 1 to the
 * superclass.
 */
package unnamed;

public final class FloatPoint extends pu3 {

    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatPoint)) {
            return false;
        }
        FloatPoint other = (FloatPoint) obj;
        // Float.compare treats NaN as equal to itself and keeps 0.0f apart from -0.0f, so equals
        // stays consistent with Float.hashCode.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(this.y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(x) + hash(y), so points that are equal under equals always hash
        // alike.
        return Float.hashCode(this.y) + ((Float.hashCode(this.x) + 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReflectiveQuadTo(x=");
        sb.append(this.x);
        sb.append("");
        sb.append(this.y);
        sb.append(")");
        return sb.toString();
    }
}
