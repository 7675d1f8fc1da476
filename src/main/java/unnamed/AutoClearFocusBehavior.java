/*
 * Holds one int as an immutable value type; equality, hash code and text form all depend on that
 * int alone.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AutoClearFocusBehavior) {
            int otherValue = ((AutoClearFocusBehavior) other).value;
            // Equal only when the other object is the same type and holds the same int; null or
            // any other type fails the instanceof test and yields false.
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return TextFormat.surround(value, "AutoClearFocusBehavior(value=", ")");
    }
}
