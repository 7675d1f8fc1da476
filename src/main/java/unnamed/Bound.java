package unnamed;

import java.io.Serializable;

/**
 * A bound on either end of a range: either a value, or one of the two sentinel bounds that sort
 * below or above all values.
 */
public abstract class Bound implements Comparable, Serializable {
    public final Comparable value;

    public Bound(Comparable value) {
        this.value = value;
    }

    /**
     * Compares this bound with another; the sentinel bounds sort below or above every value.
     */
    public int compareBound(Bound bound) {
        if (bound == TimeConstants.BELOW_ALL) {
            return 1;
        }
        if (bound == TimeConstants.ABOVE_ALL) {
            return -1;
        }
        // both are values, so compare by endpoint value except if the two values are equal
        Range range = Range.ALL;
        int cmp = value.compareTo(bound.value);
        if (cmp != 0) {
            return cmp;
        }
        // Equal values: an AboveBound sorts after any other bound at that value, so comparing
        // above-5 with below-5 gives 1.
        return Boolean.compare(
                this instanceof AboveBound, bound instanceof AboveBound);
    }

    @Override
    public int hashCode() {
        // Complemented, so the hash always differs from the bare value's hash.
        return ~value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Bound) {
            Bound that = (Bound) other;
            // Values of incomparable types throw ClassCastException in compareTo; that counts as
            // not equal.
            try {
                if (compareBound(that) == 0) {
                    return true;
                }
            } catch (ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * In range notation this writes an exclusive lower end.
     */
    public void appendOpen(StringBuilder builder) {
        builder.append('(');
        builder.append(value);
    }

    /**
     * In range notation this writes an inclusive upper end.
     */
    public void appendClose(StringBuilder builder) {
        builder.append(value);
        builder.append(']');
    }

    @Override
    public int compareTo(Object other) {
        return compareBound((Bound) other);
    }

    public Comparable getValue() {
        return value;
    }

    /**
     * @return true if this bound's value is less than the given value
     */
    public boolean isBelow(Comparable value) {
        Range range = Range.ALL;
        // Strict: an equal value gives false.
        return this.value.compareTo(value) < 0;
    }
}
