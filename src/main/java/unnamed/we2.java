/*
 * Maps sp values to dp and back by interpolating between two equal-length tables, and compares,
 * hashes and prints by table contents.
 */
package unnamed;

import java.util.Arrays;

public final class we2 implements ScaleConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public we2(float[] fromSpValues, float[] toDpValues) {
        // Both tables must be non-empty and of equal length; otherwise Logger2.fail runs and
        // construction does not complete.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Logger2.fail("Array lengths must match and be nonzero");
            throw null;
        }

        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public float toSp(float dp) {
        // The reverse of toDp: toDpValues are the input points and fromSpValues the outputs.
        return SpacerModifiers.interpolate(dp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public float toDp(float sp) {
        return SpacerModifiers.interpolate(sp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || !(other instanceof we2)) {
            return false;
        } else {
            we2 that = (we2) other;
            // Arrays.equals compares contents, so converters built from separate arrays holding
            // the same values are equal and hash alike.
            return Arrays.equals(this.fromSpValues, that.fromSpValues)
                && Arrays.equals(this.toDpValues, that.toDpValues);
        }
    }

    @Override
    public int hashCode() {
        int hash = Arrays.hashCode(this.fromSpValues);
        hash = 31 * hash + Arrays.hashCode(this.toDpValues);
        return hash;
    }

    @Override
    public String toString() {
        String from = Arrays.toString(this.fromSpValues);
        from.getClass();
        String to = Arrays.toString(this.toDpValues);
        to.getClass();
        return "FontScaleConverter{fromSpValues=" + from + ", toDpValues=" + to + "}";
    }
}
