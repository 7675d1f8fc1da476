/*
 * Orders ResultItem objects by the natural order of their key fields. All instances are
 * interchangeable: equals accepts any instance of the class, and hashCode and toString depend only
 * on the shared ResultKeys.FUNCTION and NaturalOrder.ORDERING, so equal instances hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class NaturalOnResultOrdering extends OrderingBase implements Serializable {
    public NaturalOnResultOrdering() {
        super(0);
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        // Both arguments must be ResultItem objects, or the cast throws ClassCastException.
        return ((ResultItem)o).key.compareTo(((ResultItem)o2).key);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (!(o instanceof NaturalOnResultOrdering)) {
                b = false;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(ResultKeys.FUNCTION, NaturalOrder.ORDERING);
    }

    @Override
    public final String toString() {
        final String string = ResultKeys.FUNCTION.toString();
        final int length = string.length();
        final StringBuilder sb = new StringBuilder(length + 31);
        sb.append("Ordering.natural().onResultOf(");
        sb.append(string);
        sb.append(")");
        return sb.toString();
    }
}
