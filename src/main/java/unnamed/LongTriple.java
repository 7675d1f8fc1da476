/*
 * Immutable triple of long values that can be sorted and used as a hash key.
 */
package unnamed;

import java.util.Objects;

public final class LongTriple implements Comparable {
    public final long first;
    public final long second;
    public final long third;


    public LongTriple(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Ordering uses first alone, so (1,2,3) and (1,9,9) compare as 0 even though equals says they
     * differ, and a sorted set or map keeps only one of them. Long.compare avoids the overflow a
     * subtraction could hit.
     */
    @Override
    public final int compareTo(Object o) {
        LongTriple other = (LongTriple) o;
        return Long.compare(first, other.first);
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            boolean result;
            if (object instanceof LongTriple) {
                LongTriple other = (LongTriple)object;
                if (this.first == other.first && this.second == other.second && this.third == other.third) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.first), Long.valueOf(this.second), Long.valueOf(this.third));
    }

}
