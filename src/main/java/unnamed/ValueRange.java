/*
 * Serializable filter that accepts comparable values lying between a lower and an upper Bound. The
 * constructor rejects a lower bound above the upper one, a lower bound equal to HIGHEST and an
 * upper bound equal to LOWEST. ALL spans LOWEST to HIGHEST. apply tests a value against both
 * bounds, and toString prints the lower bound, "..", then the upper bound.
 */
package unnamed;

import java.io.Serializable;

public final class ValueRange implements ItemFilter, Serializable
{
    public static final ValueRange ALL;
    public final Bound lower;
    public final Bound upper;
    
    public ValueRange(final Bound lower, final Bound upper) {
        this.lower = lower;
        this.upper = upper;
        // The rejected range is formatted the same way as toString before failing.
        if (lower.compareBound(upper) > 0 || lower == TimeConstants.HIGHEST || upper == TimeConstants.LOWEST) {
            final StringBuilder sb = new StringBuilder(16);
            lower.appendOpen(sb);
            sb.append("..");
            upper.appendClose(sb);
            BoxState.fail("Invalid range: " + sb.toString());
            throw null;
        }
    }
    
    public static ValueRange of(final Long n, final Long n2) {
        // Wraps n as the lower bound and n2 as the upper bound.
        return new ValueRange(new TimeConstants(n, (byte)2), new BoundedAbove(n2));
    }
    
    @Override
    public final boolean apply(final Object o) {
        final Comparable comparable = (Comparable)o;
        // A null value throws NullPointerException here rather than being treated as outside the
        // range.
        comparable.getClass();
        // Accepted when the lower bound lies below the value and the upper bound does not.
        return this.lower.isBelow(comparable) && !this.upper.isBelow(comparable);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ValueRange) {
            final ValueRange range = (ValueRange)o;
            return this.lower.equals(range.lower) && this.upper.equals(range.upper);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Equals lower hash times 31 plus upper hash, matching equals, which compares both bounds.
        return this.upper.hashCode() + this.lower.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(16);
        this.lower.appendOpen(sb);
        sb.append("..");
        this.upper.appendClose(sb);
        return sb.toString();
    }
    
    static {
        ALL = new ValueRange(TimeConstants.LOWEST, TimeConstants.HIGHEST);
    }
}
