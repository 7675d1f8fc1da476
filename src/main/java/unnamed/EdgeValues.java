/*
 * Immutable four-float value for the start, top, end and bottom edges, with value equality, a hash
 * over all four fields, and a text form.
 */
package unnamed;

public final class EdgeValues extends VariantBase {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public EdgeValues(float start, float top, float end, float bottom) {
        super(1);
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EdgeValues)) {
            return false;
        }
        EdgeValues edgeValues = (EdgeValues) obj;
        // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, unlike ==.
        return Float.compare(this.start, edgeValues.start) == 0 && Float.compare(this.top, edgeValues.top) == 0 && Float.compare(this.end, edgeValues.end) == 0 && Float.compare(this.bottom, edgeValues.bottom) == 0;
    }

    public final int hashCode() {
        // Seeds with start's hash times 31, folds in top and then end through mixHash, and adds
        // bottom's hash last, covering the same fields that equals compares.
        return Float.hashCode(this.bottom) + ComposeNodeCleaner.mixHash(this.end, ComposeNodeCleaner.mixHash(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder r = ComposeNodeCleaner.beginDescription("", this.start, "", this.top, "");
        r.append(this.end);
        r.append("");
        r.append(this.bottom);
        r.append(")");
        return r.toString();
    }
}
