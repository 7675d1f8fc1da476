/*
 * Holds an adjustment and an int value as an immutable pair, with value-style equality, hashing
 * and a readable string form.
 */
package unnamed;

public final class Adjust implements Adjustable {
    public final Adjustment adjustment;
    public final int value;

    public Adjust(Adjustment adjustment, int value) {
        this.adjustment = adjustment;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Adjust) {
                Adjust other = (Adjust) o;
                // Adjustments are compared by identity, so two pairs match only when they share
                // the same Adjustment instance and equal values.
                if (adjustment == other.adjustment && value == other.value) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix; an adjustment hash of 2 and a value of 5 give 67. A
        // null adjustment throws here.
        int result = adjustment.hashCode() * 31;
        return Integer.hashCode(value) + result;
    }

    @Override
    public final String toString() {
        return "Adjust(adjustment=" + adjustment + ", value=" + value + ")";
    }
}
