/*
 * Wraps one JSON primitive (a Boolean, a String or a SerializableValue) and converts it on demand
 * to a string, number or BigInteger. Equality is numeric rather than by type. Integral numbers
 * compare as long or BigInteger, two BigDecimals by compareTo, other number pairs as doubles, and
 * anything else with the value's own equals. hashCode is built to agree with this, so Integer 1
 * and Double 1.0 are equal and also hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class PrimitiveValue extends JsonTreeElement {
    public final Serializable value;

    public PrimitiveValue(Boolean bl) {
        this.value = bl;
    }

    public PrimitiveValue(String string) {
        this.value = string;
    }

    public PrimitiveValue(SerializableValue serializableValue) {
        this.value = serializableValue;
    }

    /**
     * True only for BigInteger, Long, Integer, Short and Byte; Double, Float, BigDecimal and a
     * String holding digits all count as non-integral.
     */
    public static boolean isIntegral(PrimitiveValue primitiveValue) {
        Serializable serializable = primitiveValue.value;
        if (serializable instanceof Number) {
            Number number = (Number)serializable;
            if (number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final String getAsString() {
        // A Number prints through getAsNumber and its own toString; any other value type ends in
        // an AssertionError.
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String)serializable;
        }
        if (serializable instanceof Number) {
            return this.getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean)serializable).toString();
        }
        throw new AssertionError((Object)("Unexpected value type: " + this.value.getClass()));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PrimitiveValue.class != object.getClass()) {
            return false;
        }
        PrimitiveValue primitiveValue = (PrimitiveValue)object;
        Serializable serializable = this.value;
        Serializable serializable2 = primitiveValue.value;
        // A null value equals only another null value.
        if (serializable == null) {
            return serializable2 == null;
        }
        // For two integral values, BigInteger comparison is used if either side is a BigInteger,
        // otherwise long comparison, so Byte 5 equals Long 5.
        if (PrimitiveValue.isIntegral(this) && PrimitiveValue.isIntegral(primitiveValue)) {
            if (serializable instanceof BigInteger || serializable2 instanceof BigInteger) {
                return this.getAsBigInteger().equals(primitiveValue.getAsBigInteger());
            }
            return this.getAsNumber().longValue() == primitiveValue.getAsNumber().longValue();
        }
        // If either side isn't a Number, plain equals decides, so the String "1" does not equal
        // the Integer 1.
        if (!(serializable instanceof Number) || !(serializable2 instanceof Number)) {
            return serializable.equals(serializable2);
        }
        // Two BigDecimals compare by value regardless of scale, so 1.0 equals 1.00.
        if (serializable instanceof BigDecimal && serializable2 instanceof BigDecimal) {
            BigDecimal bigDecimal = serializable instanceof BigDecimal ? (BigDecimal)serializable : NumberLimits.parseBigDecimal(this.getAsString());
            BigDecimal bigDecimal2 = serializable2 instanceof BigDecimal ? (BigDecimal)serializable2 : NumberLimits.parseBigDecimal(primitiveValue.getAsString());
            return bigDecimal.compareTo(bigDecimal2) == 0;
        }
        double d2 = serializable instanceof Number ? this.getAsNumber().doubleValue() : Double.parseDouble(this.getAsString());
        double d3 = serializable2 instanceof Number ? primitiveValue.getAsNumber().doubleValue() : Double.parseDouble(primitiveValue.getAsString());
        // Mixed or floating pairs compare as doubles, with NaN counted as equal to NaN so that
        // equals stays reflexive.
        return d2 == d3 || Double.isNaN(d2) && Double.isNaN(d3);
    }

    /**
     * A String is wrapped in LazyNumber without being parsed here; a Boolean is passed to
     * ErrorUtils.fail.
     */
    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number)serializable;
        }
        if (serializable instanceof String) {
            return new LazyNumber((String)serializable);
        }
        ErrorUtils.fail("Primitive is neither a number nor a string");
        return null;
    }

    /**
     * Numbers hash through their double value. A whole number is folded from its long value as
     * high ^ low bits, and a fraction from its raw double bits. So Integer 1 and Double 1.0 both
     * give 1, matching equals, while 2.5 hashes from its bit pattern.
     */
    @Override
    public final int hashCode() {
        long l;
        Serializable serializable = this.value;
        if (serializable == null) {
            // A null value hashes to the constant 31.
            return 31;
        }
        if (PrimitiveValue.isIntegral(this)) {
            double d = this.getAsNumber().doubleValue();
            l = (long)d;
            if ((double)l != d) {
                l = Double.doubleToLongBits(d);
                return (int)(l ^ l >>> 32);
            }
            return (int)(l ^ l >>> 32);
        }
        if (serializable instanceof Number) {
            double d = this.getAsNumber().doubleValue();
            l = (long)d;
            if ((double)l != d) {
                l = Double.doubleToLongBits(d);
                return (int)(l ^ l >>> 32);
            }
            return (int)(l ^ l >>> 32);
        }
        return serializable.hashCode();
    }

    /**
     * A BigInteger is returned as is and other integral types widen through long. Anything else is
     * length-checked and then parsed from getAsString, and the BigInteger constructor throws
     * NumberFormatException for text such as "2.5" that reaches it.
     */
    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger)serializable;
        }
        if (PrimitiveValue.isIntegral(this)) {
            return BigInteger.valueOf(this.getAsNumber().longValue());
        }
        String string = this.getAsString();
        NumberLimits.checkNumberLength(string);
        return new BigInteger(string);
    }
}
