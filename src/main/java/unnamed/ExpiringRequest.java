/*
 * Pairs a load task with a clock source and fixes its expiry at construction as elapsed realtime
 * plus the given delay.
 */
package unnamed;

import android.os.SystemClock;

public final class ExpiringRequest {
    public final LoadTask request;
    public final ClockSource timeSource;
    public final long expiryMillis;

    public ExpiringRequest(LoadTask loadTask, long delayMillis, ClockSource clockSource) {
        this.request = loadTask;
        this.timeSource = clockSource;
        // The cast throws ClassCastException unless the clock is a SystemClockSource.
        SystemClockSource systemClock = (SystemClockSource) clockSource;
        systemClock.getClass();
        this.expiryMillis = SystemClock.elapsedRealtime() + delayMillis;
    }
}
