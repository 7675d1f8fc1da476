/*
 * Unit conversions built on two factors: a() scales dp to px in h0 and is divided out in N and R,
 * while Y() scales sp values, through a FontScaleTable curve once it reaches 1.03. Packed sizes
 * hold two floats in one long, and the sentinel 9205357640488583168L passes through s and w0
 * unchanged.
 */
package unnamed;

public interface g71 {
    float a();

    float Y();

    default float N(int pxValue) {
        // Adding 0.0f turns a negative-zero quotient into positive zero.
        float dp = (pxValue / a()) + 0.0f;
        return dp;
    }

    default int q0(float dpValue) {
        float px = h0(dpValue);
        // Any infinite result, positive or negative, maps to Integer.MAX_VALUE instead of
        // rounding.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    default float h0(float dpValue) {
        float px = a() * dpValue;
        return px;
    }

    default float R(float pxValue) {
        float dp = (pxValue / a()) + 0.0f;
        return dp;
    }

    default long r(float dpValue) {
        float[] curves = FontScaleTable.curves;
        // Below 1.03 the value is divided linearly by Y(); from 1.03 up a table curve is used when
        // lookup finds one, and the result carries the unit tag 4294967296L that y and y0 require.
        if (Y() >= 1.03f) {
            FontScaleCurve curve = FontScaleTable.lookup(Y());
            return zga.E(curve != null ? curve.dpToSp(dpValue) : dpValue / Y(), 4294967296L);
        }
        return zga.E(dpValue / Y(), 4294967296L);
    }

    default long I(float pxValue) {
        long textUnit = r(R(pxValue));
        return textUnit;
    }

    default long s(long pxSize) {
        if (pxSize != 9205357640488583168L) {
            long pack = OffsetPacker.pack(R(Float.intBitsToFloat((int) (pxSize >> 32))), R(Float.intBitsToFloat((int) (4294967295L & pxSize))));
            return pack;
        }
        return 9205357640488583168L;
    }

    default long w0(long dpSize) {
        if (dpSize != 9205357640488583168L) {
            // With a() = 2, a size of (10, 4) becomes (20, 8).
            float px = h0(PackedFloats.unpackX(dpSize));
            float py = h0(PackedFloats.unpackY(dpSize));
            return (long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(py) & 0xffffffffL;
        }
        return 9205357640488583168L;
    }

    default float y(long sp) {
        if (!UnitMath.equalsUnit(TextUnitPacked.unitType(sp), 4294967296L)) {
            ErrorLog.log("Only Sp can convert to Px");
        }
        float[] curves = FontScaleTable.curves;
        if (Y() >= 1.03f) {
            FontScaleCurve curve = FontScaleTable.lookup(Y());
            if (curve == null) {
                float c = TextUnitPacked.rawValue(sp);
                return c * Y();
            }
            return curve.spToDp(TextUnitPacked.rawValue(sp));
        }
        float c = TextUnitPacked.rawValue(sp);
        return c * Y();
    }

    default float y0(long sp) {
        if (!UnitMath.equalsUnit(TextUnitPacked.unitType(sp), 4294967296L)) {
            ErrorLog.log("Only Sp can convert to Px");
        }
        // Converts sp to dp through y and then to px through h0, so with Y() = 1, a() = 2 and 14
        // sp the result is 28.
        return h0(y(sp));
    }
}
