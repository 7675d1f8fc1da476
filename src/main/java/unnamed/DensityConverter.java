/*
 * Converts between pixels, dp and sp from a density and a font scale supplied by the implementer,
 * using packed longs for sizes and text units. Font scales of 1.03 and above go through a
 * converter looked up in ScaleTables, with plain division or multiplication by the font scale when
 * none is found.
 */
package unnamed;

public interface DensityConverter {

    float getDensity();
    float getFontScale();

    /**
     * Math.round turns density 2.5 and 3 dp into 7.5 and then 8; an infinite result maps to
     * Integer.MAX_VALUE instead.
     */
    default int roundToPx(float dp) {
        float px = this.toPx(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    /**
     * Below 1.03 the value is divided by the font scale, so 14 at scale 1.0 stays 14; the result
     * is packed with the sp type 4294967296L.
     */
    default long toSp2(float sp) {
        float[] table = ScaleTables.VALUES;
        // Non-linear scaling tables are only used from a font scale of 1.03 upwards.
        if (this.getFontScale() >= 1.03f) {
            ScaleConverter converter = ScaleTables.find(this.getFontScale());
            return Update.pack(converter != null ? converter.toSp(sp) : sp / this.getFontScale(), 4294967296L);
        }
        return Update.pack(sp / this.getFontScale(), 4294967296L);
    }

    default float toDp(int px) {
        // Adding 0.0F turns a -0.0 quotient into +0.0.
        return px / this.getDensity() + 0.0F;
    }

    default float toDp(float px) {
        return px / this.getDensity() + 0.0F;
    }

    default float toPx(float dp) {
        return this.getDensity() * dp;
    }

    /**
     * A unit other than sp only logs a warning and is still converted.
     */
    default float spToPx(long sp) {
        if (!TextUnitTypes.equalsTo(TextUnits.getType(sp), 4294967296L)) {
            ErrorLog.warn("Only Sp can convert to Px");
        }

        float[] table = ScaleTables.VALUES;
        if (this.getFontScale() >= 1.03f) {
            ScaleConverter converter = ScaleTables.find(this.getFontScale());
            if (converter == null) {
                float value = TextUnits.getValue(sp);
                return this.getFontScale() * value;
            }
            return converter.toDp(TextUnits.getValue(sp));
        }
        float value = TextUnits.getValue(sp);
        return this.getFontScale() * value;
    }

    default long toSp(float px) {
        return this.toSp2(this.toDp(px));
    }

    // 9205357640488583168L marks an unspecified packed size.
    default long toDpSize(long pxSize) {
        // The high and low 32 bits are read as two float pixel values, and each is divided by
        // density before vf8.c packs them again.
        return pxSize != 9205357640488583168L
            ? vf8.c(
            this.toDp(Float.intBitsToFloat((int) (pxSize >> 32))),
            this.toDp(Float.intBitsToFloat((int) (pxSize & 4294967295L)))
        )
            : 9205357640488583168L;
    }

    default float spToDp(long sp) {
        if (!TextUnitTypes.equalsTo(TextUnits.getType(sp), 4294967296L)) {
            ErrorLog.warn("Only Sp can convert to Px");
        }

        // Multiplies the font-scaled value by density via toPx.
        return this.toPx(this.spToPx(sp));
    }

    default long toPxSize(long dpSize) {
        if (dpSize != 9205357640488583168L) {
            float width = this.toPx(PackedFloats.unpackX(dpSize));
            float height = this.toPx(PackedFloats.unpackY(dpSize));
            return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        }
        return 9205357640488583168L;
    }
}
