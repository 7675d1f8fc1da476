/*
 * Represents cut points for ranges. Side 0 is a cut above every value and side 1 a cut below every
 * value, each kept as one shared instance. Any other side falls back to the ordinary Cut behaviour
 * around an endpoint. The unbounded cuts compare by identity, so each equals only itself and ranks
 * after or before everything else. They refuse to report an endpoint and throw when described as a
 * bound on the side they cannot close.
 */
package unnamed;

public final class UnboundedCut extends Cut {
    public static final UnboundedCut ABOVE_ALL = new UnboundedCut("", (byte) 0);
    public static final UnboundedCut BELOW_ALL = new UnboundedCut("", (byte) 1);
    /**
     * 0 means above all and 1 below all; any other value uses the superclass logic on the
     * endpoint.
     */
    public final byte side;

    public UnboundedCut(Comparable endpoint, byte side) {
        super(endpoint);
        this.side = side;
    }

    @Override
    public final int compareToCut(Cut cut) {
        switch (this.side) {
            case 0:
                // The top cut ranks above every other cut and equals only itself; the bottom cut
                // below mirrors this with -1.
                if (cut == this) {
                    return 0;
                }
                return 1;
            case 1:
                if (cut == this) {
                    return 0;
                }
                return -1;
            default:
                return super.compareToCut(cut);
        }
    }

    @Override
    public final void describeAsLowerBound(StringBuilder sb) {
        switch (this.side) {
            case 0:
                // A cut above everything cannot start a range.
                throw new AssertionError();
            case 1:
                sb.append("");
                return;
            default:
                // A bounded lower cut prints as an opening bracket followed by the endpoint.
                sb.append('[');
                sb.append(this.endpoint);
                return;
        }
    }

    @Override
    public final void describeAsUpperBound(StringBuilder sb) {
        switch (this.side) {
            case 0:
                sb.append("");
                return;
            case 1:
                // A cut below everything cannot end a range.
                throw new AssertionError();
            default:
                sb.append(this.endpoint);
                sb.append(')');
                return;
        }
    }

    @Override
    public final int compareTo(Object obj) {
        switch (this.side) {
            case 0:
                if (((Cut) obj) == this) {
                    return 0;
                }
                return 1;
            case 1:
                if (((Cut) obj) == this) {
                    return 0;
                }
                return -1;
            default:
                return super.compareTo(obj);
        }
    }

    @Override
    public final Comparable endpoint() {
        switch (this.side) {
            case 0:
                throw new IllegalStateException("range unbounded on this side");
            case 1:
                throw new IllegalStateException("range unbounded on this side");
            default:
                return super.endpoint();
        }
    }

    @Override
    public final boolean isLessThan(Comparable comparable) {
        switch (this.side) {
            // Nothing lies above the top cut, so it is never less than a value, while the bottom
            // cut is less than every value. Otherwise the cut is less when its endpoint is at most
            // the value; for example, endpoint 5 against 5 gives true.
            case 0:
                return false;
            case 1:
                return true;
            default:
                NaturalOrdering naturalOrdering = NaturalOrdering.INSTANCE;
                if (this.endpoint.compareTo(comparable) <= 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.side) {
            case 0:
                // Identity hashing matches the identity comparison used by the shared instances.
                return System.identityHashCode(this);
            case 1:
                return System.identityHashCode(this);
            default:
                return this.endpoint.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (this.side) {
            case 0:
                return "";
            case 1:
                return "";
            default:
                return "\\" + this.endpoint + "/";
        }
    }
}
