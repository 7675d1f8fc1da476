/*
 * Clock that starts at baseValue and advances by rate times the elapsed-realtime milliseconds
 * since startRealtime.
 */
package unnamed;

import android.os.SystemClock;

public final class ScaledElapsedClock implements Clock2
{
    public final long baseValue;
    public final long startRealtime;
    public final float rate;

    public ScaledElapsedClock(long baseValue, long startRealtime, float rate)
    {
        this.baseValue = baseValue;
        this.startRealtime = startRealtime;
        this.rate = rate;
    }

    @Override
    public long get()
    {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The float product is truncated toward zero. Example: base 1000, start 500, now 2500 and
        // rate 0.5 give 2000.
        long delta = (long) ((elapsedRealtime - startRealtime) * rate);
        return baseValue + delta;
    }
}
