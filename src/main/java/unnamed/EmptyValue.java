/*
 * Holds an empty value: every EmptyValue equals every other, and all share one class-based hash
 * code.
 */
package unnamed;

public final class EmptyValue extends ValueBase {
    public static final EmptyValue INSTANCE = new EmptyValue();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyValue;
    }

    @Override
    public final int hashCode() {
        return EmptyValue.class.hashCode();
    }
}
