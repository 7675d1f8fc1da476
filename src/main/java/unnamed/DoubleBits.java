/*
 * mergeMaps puts a non-empty map into another, copying the destination first when it is not
 * mutable. toMantissaBits returns a finite double's significand with its implicit leading bit
 * added.
 */
package unnamed;

import java.util.AbstractMap;

public abstract class DoubleBits {
    public static final MutableMap mergeMaps(Object source, Object target) {
        MutableMap destinationMap = (MutableMap) source;
        AbstractMap sourceMap = (MutableMap) target;
        // An empty source returns the destination unchanged, possibly the same immutable instance.
        if (!sourceMap.isEmpty()) {
            if (!destinationMap.isMutable) {
                destinationMap = destinationMap.mutableCopy();
            }
            destinationMap.ensureMutable();
            if (!sourceMap.isEmpty()) {
                destinationMap.putAll(sourceMap);
            }
        }
        return destinationMap;
    }

    public static long toMantissaBits(double value) {
        SqlPlaceholders.checkArgument("not a normal value", DoubleBits.isNormal(value));
        int exponent = Math.getExponent(value);
        long mantissa = Double.doubleToRawLongBits(value) & 0xFFFFFFFFFFFFFL;
        // Zero and subnormals (exponent -1023) shift left once instead of gaining bit 52; 1.0 has
        // exponent 0 and raw mantissa 0, giving 0x10000000000000.
        return exponent == -1023 ? mantissa << 1 : mantissa | 0x10000000000000L;
    }

    public static boolean isNormal(double value) {
        // NaN and infinities report exponent 1024 and fail.
        return Math.getExponent(value) <= 1023;
    }
}
