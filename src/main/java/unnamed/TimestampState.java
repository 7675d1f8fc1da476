/*
 * Mutable holder for a span's start and end, an anchor time, a reading position and a state, plus
 * a clock and the last update time. UNSET fills every time field with -9223372036854775807, which
 * is Long.MIN_VALUE plus one, and sets the state to 0.
 */
package unnamed;

public final class TimestampState {

    public TimestampState(final long startTimeUs, final long endTimeUs, final long initialTimestampUs, final long initialReadingOffsetUs, final int initialState) {
        this.startUs = startTimeUs;
        this.endUs = endTimeUs;
        this.anchorUs = initialTimestampUs;
        this.positionUs = initialReadingOffsetUs;
        this.state = initialState;
        this.clock = new MonotonicClock((byte) 0);
        // lastUpdateUs starts at the same unset value until a time is recorded.
        this.lastUpdateUs = -9223372036854775807L;
    }

    public final long startUs;

    public final long endUs;

    public final long anchorUs;

    public long positionUs;

    public int state;

    public boolean isSeeking;

    public final MonotonicClock clock;

    public long lastUpdateUs;

    public static final TimestampState UNSET = new TimestampState(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, 0);
}
