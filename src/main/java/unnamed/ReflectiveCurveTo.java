/*
 * Immutable path command holding two coordinate pairs, with exact float equality, a matching hash
 * and a string form.
 */
package unnamed;

public final class ReflectiveCurveTo extends PathCommand {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveTo(float f, float f2, float f3, float f4) {
        super(2);
        this.x1 = f;
        this.y1 = f2;
        this.x2 = f3;
        this.y2 = f4;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, which
     * keeps equals consistent with Float.hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveTo)) {
            return false;
        }
        ReflectiveCurveTo reflectiveCurveTo = (ReflectiveCurveTo) obj;
        return Float.compare(this.x1, reflectiveCurveTo.x1) == 0 && Float.compare(this.y1, reflectiveCurveTo.y1) == 0 && Float.compare(this.x2, reflectiveCurveTo.x2) == 0 && Float.compare(this.y2, reflectiveCurveTo.y2) == 0;
    }

    /**
     * Folds x1, y1 and x2 through FloatUtil.hashStep with factor 31 and adds y2's hash last, so
     * swapping two coordinates changes the result.
     */
    @Override
    public final int hashCode() {
        return Float.hashCode(this.y2) + FloatUtil.hashStep(this.x2, FloatUtil.hashStep(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = FloatUtil.startDescription("ReflectiveCurveTo(x1=", this.x1, "", this.y1, "");
        sb.append(this.x2);
        sb.append("");
        sb.append(this.y2);
        sb.append(")");
        return sb.toString();
    }
}
