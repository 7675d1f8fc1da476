/*
 * Immutable path segment carrying two control points, given as x1,y1 and x2,y2, with value-based
 * equality, hashing and text form.
 */
package unnamed;

public final class CurveToSegment extends PathSegment {
    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    public CurveToSegment(float x1, float y1, float x2, float y2) {
        // Hands the base class a fixed segment code; its meaning lives in PathSegment.
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof CurveToSegment)) {
            return false;
        }
        CurveToSegment segment = (CurveToSegment)other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with hashCode.
        if(Float.compare(this.x1, segment.x1) != 0) {
            return false;
        }
        if(Float.compare(this.y1, segment.y1) != 0) {
            return false;
        }
        if(Float.compare(this.x2, segment.x2) != 0) {
            return false;
        }
        return Float.compare(this.y2, segment.y2) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from x1 and chains y1 and x2 through FormatUtils.combineHash with multiplier 31,
        // then adds y2; equal segments get equal hashes because every step uses bit-based float
        // hashing or the same helper.
        int hash = Float.hashCode(this.x1) * 31;
        int hash1 = FormatUtils.combineHash(this.y1, hash, 31);
        int hash2 = FormatUtils.combineHash(this.x2, hash1, 31);
        return Float.hashCode(this.y2) + hash2;
    }

    @Override
    public final String toString() {
        // Prints the coordinates in the order x1, y1, x2, y2.
        return FormatUtils.startBuilder("ReflectiveCurveTo(x1=", this.x1, "", this.y1, "").append(this.x2).append("").append(this.y2).append(")")
                .toString();
    }
}
