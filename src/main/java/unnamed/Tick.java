/*
 * Immutable value holding a time in milliseconds, a double position and whether the tick is
 * labelled. Equality, hashing and the text form all cover these three fields.
 */
package unnamed;

public final class Tick {
    public final long timeMs;
    public final double position;
    public final boolean labelled;

    public Tick(long timeMs, double x, boolean labelled) {
        this.timeMs = timeMs;
        this.position = x;
        this.labelled = labelled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares position with Double.compare, so two NaN positions are equal while 0.0 and -0.0
        // are not. This matches the Double.hashCode used in hashCode.
        if (!(other instanceof Tick) || this.timeMs != ((Tick) other).timeMs || Double.compare(this.position, ((Tick) other).position) != 0 || this.labelled != ((Tick) other).labelled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((Long.hashCode(this.timeMs) * 31) + Double.hashCode(this.position)) * 31) + Boolean.hashCode(this.labelled);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The position field is printed under the name x.
        builder.append("Tick(ms=");
        builder.append(this.timeMs);
        builder.append(", x=");
        builder.append(this.position);
        builder.append(", labelled=");
        builder.append(this.labelled);
        builder.append(")");
        return builder.toString();
    }
}
