/*
 * Density value with a fixed density and font scale that hands sp conversions to a ScaleConverter.
 * Equality and hashing cover all three fields.
 */
package unnamed;

public final class DensityWithConverter implements Density {
    public final ScaleConverter converter;
    public final float fontScale;
    public final float density;

    public DensityWithConverter(float density, float fontScale, ScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public float getFontScale() {
        return this.fontScale;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==, which
        // keeps equals consistent with Float.hashCode.
        return object instanceof DensityWithConverter
                && Float.compare(this.density, ((DensityWithConverter)object).density) == 0
                && Float.compare(this.fontScale, ((DensityWithConverter)object).fontScale) == 0
                && this.converter.equals(((DensityWithConverter)object).converter);
    }

    @Override
    public int hashCode() {
        // The density hash is multiplied by 31 and then combined with the font scale; the
        // converter hash is added last.
        int result = Float.hashCode(this.density) * 31;
        int combined = Strings.hashCombine(this.fontScale, result, 31);
        return this.converter.hashCode() + combined;
    }

    @Override
    public long toTextUnit(float value) {
        // The converter output is packed together with the Sp unit type, so spToPx accepts the
        // result.
        return ResultHolder3.pack(this.converter.toSp(value), 4294967296L);

    }

    @Override
    public float spToPx(long value) {
        // 4294967296L is the packed unit type for Sp
        if (UnitType.equal(PackedUnit.typeOf(value), 4294967296L)) {
            // Only the raw float is passed to the converter, without the unit bits. Any other unit
            // is logged and gives 0.0f.
            return this.converter.toPx(PackedUnit.rawValue(value));
        }
        Logger2.error("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.builder("DensityWithConverter(density=", this.density, ", fontScale=", this.fontScale, ", converter=");
        builder.append(this.converter);
        builder.append(")");
        return builder.toString();
    }
}
