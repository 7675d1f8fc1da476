/*
 * Inverts a BaseOrdering by swapping the arguments to compare. reverse returns the wrapped
 * ordering, so reversing twice gives back the original. Two instances are equal when they wrap
 * equal orderings.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering extends BaseOrdering implements Serializable {
    public final BaseOrdering forward;

    public ReverseOrdering(BaseOrdering ordering) {
        super(0);
        this.forward = ordering;
    }

    @Override
    public final BaseOrdering reverse() {
        return this.forward;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapping the arguments instead of negating the result avoids overflow when compare
        // returns Integer.MIN_VALUE.
        return this.forward.compare(obj2, obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReverseOrdering)) {
            return false;
        }
        return this.forward.equals(((ReverseOrdering) obj).forward);
    }

    @Override
    public final int hashCode() {
        // Negated so that a reversal hashes differently from the ordering it wraps.
        return -this.forward.hashCode();
    }

    @Override
    public final String toString() {
        return this.forward + ".reverse()";
    }
}
