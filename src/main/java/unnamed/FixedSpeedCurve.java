/*
 * Returns one constant playback rate for every index and time, defaulting to 1.
 */
package unnamed;

public final class FixedSpeedCurve extends Object implements Sampler {
    /**
     * Volatile so a rate set on one thread is seen by other threads that call the sampler methods.
     */
    public volatile float rate;

    public FixedSpeedCurve(float rate) {
        this.rate = rate;
    }

    @Override // unnamed.Sampler
    public final float getRate(int index, long time) {
        return this.rate;
    }

    @Override // unnamed.Sampler
    public final long nextTimestamp(int index, long time) {
        // At rate 1 the next timestamp is one unit later; any other rate returns Long.MIN_VALUE +
        // 1.
        return this.rate == 1.0f ? time + 1 : -9223372036854775807L;
    }

    public FixedSpeedCurve() {
        this(1.0f);
    }
}
