/*
 * Present case of an optional value: it holds a value, maps it through transform, and defines
 * equality, hashing and text on that value.
 */
package unnamed;

public final class PresentValue extends OptionalValue {

    public final Object value;

    public PresentValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final OptionalValue transform(ValueFunction function) {
        Object mapped = function.apply(value);
        ValueChecks.checkNotNull("the Function passed to Optional.transform() must not return null.", mapped);
        return new PresentValue(mapped);
    }

    @Override
    public final boolean equals(Object object) {
        // Only another present value with an equal held value counts as equal, never an empty
        // optional.
        if (object instanceof PresentValue) {
            PresentValue other = (PresentValue) object;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String result = value.toString();
        int length = result.length();
        // The capacity 13 covers the fixed text: "Optional.of(" is 12 characters plus ")" is 1, so
        // a value printing as "abc" needs 16.
        return StringTemplate.concat(new StringBuilder(length + 13), "Optional.of(", result, ")");
    }
}
