/*
 * Computes the earliest wall-clock time for the next attempt: the minimum delay flag, doubled once
 * per exponent step past 1 and capped at the maximum flag. The constructor starts at exponent 1,
 * so the first delay is the minimum.
 */
package unnamed;

public final class BackoffTimer
{
    public final Assertions clock;
    public int exponent;
    public long nextTime;

    public BackoffTimer(final Assertions clock) {
        this.clock = clock;
        this.exponent = 1;
        this.nextTime = this.computeNextTime();
    }

    public final long computeNextTime() {
        final Assertions clock = this.clock;
        ViewUtils.checkNotNull(clock);
        final long longValue = (Long)BackoffFlags.MIN_DELAY.get(null);
        final long longValue2 = (Long)BackoffFlags.MAX_DELAY.get(null);
        // Doubles the delay per attempt, capped at the maximum (also on overflow).
        long n = longValue;
        // With a 1000 ms minimum, an 8000 ms maximum and exponent 3, the loop doubles twice and
        // gives 4000.
        for (int i = 1; i < this.exponent; ++i) {
            n <<= 1;
            if (n >= longValue2 || n < 0L) {
                n = longValue2;
                break;
            }
        }
        ((TimeSource)clock.getTimeSource()).getClass();
        return System.currentTimeMillis() + Math.min(n, longValue2);
    }
}
