/*
 * Holds a duration in milliseconds, with microsecond and second values derived from it unless they
 * are supplied. Equality, hashing and toString use millis only, so values with equal millis but
 * different supplied micros or seconds compare equal.
 */
package unnamed;

public final class TimeValue {
    public static final TimeValueCompanion Companion = new TimeValueCompanion();
    public final long millis;
    public final long micros;
    public final long seconds;

    // Deserialization constructor; seenFields marks which values were present.
    public TimeValue(int seenFields, long millis, long micros, long seconds) {
        // Bit 0 marks millis, which is required. Bits 1 and 2 mark micros and seconds, which are
        // derived from millis when absent.
        if (1 != (seenFields & 1)) {
            SerialChecks.throwMissingFieldException(seenFields, 1, TimeValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.millis = millis;
        // Example: seenFields 1 with millis 2500 gives micros 2500000 and seconds 2, because the
        // division truncates.
        this.micros = (seenFields & 2) == 0 ? millis * 1000L : micros;
        if ((seenFields & 4) == 0) {
            this.seconds = millis / 1000L;
            return;
        }
        this.seconds = seconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeValue)) {
            return false;
        }
        TimeValue time = (TimeValue) other;
        return millis == time.millis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public final String toString() {
        return "Time(ms=" + millis + ")";
    }

    public TimeValue(long millis) {
        this.millis = millis;
        // Same derivation as the deserialization path when only millis is present.
        micros = millis * 1000L;
        seconds = millis / 1000L;
    }
}
