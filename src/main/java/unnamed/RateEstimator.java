/*
 * Smooths the rate of change between successive (time, value) samples. Each slope against the
 * previous sample is clamped to [0, upper] and weighted 0.2 against 0.8 of the old estimate. The
 * upper bound starts at 1.0 and becomes 1/scale when a scale is set; setting it also resets the
 * estimate to that bound and forgets the previous sample. addSample, setScale and resetState
 * compute the same results as recordSample, setRate and clear, and differ only in the helper that
 * checks their arguments.
 */
package unnamed;

import android.util.Range;

public final class RateEstimator {

    public long lastTime;
    public long lastValue;
    public double estimate;
    public Range range;

    /**
     * Both branches build identical state: range [0, 1], estimate 1.0 and no previous sample.
     */
    public RateEstimator(byte variant) {
        switch (variant) {
            case 1:
                range = new Range(0.0, 1.0);
                estimate = (Double) range.getUpper();
                // -9223372036854775807 marks an unset sample, so the sample methods reject it as
                // input.
                lastTime = -9223372036854775807L;
                lastValue = -9223372036854775807L;
                return;
            default:
                range = new Range(0.0, 1.0);
                estimate = (Double) range.getUpper();
                lastTime = -9223372036854775807L;
                lastValue = -9223372036854775807L;
                return;
        }
    }

    public final void addSample(long p1, long p3) {
        double v1;
        Assertions.checkArgument(p1 != -9223372036854775807L);
        Assertions.checkArgument(p3 != -9223372036854775807L);
        // Example: previous (1000, 100) and new (1500, 350) give 250 / 500 = 0.5, so an estimate
        // of 1.0 becomes 0.5*0.2 + 1.0*0.8 = 0.9. Equal timestamps skip the division and use the
        // upper bound.
        if(this.lastTime != -9223372036854775807L && this.lastValue != -9223372036854775807L && p1 != this.lastTime) {
            v1 = ((double)(p3 - this.lastValue)) / ((double)(p1 - this.lastTime));
        }
        else {
            v1 = (Double) this.range.getUpper();
        }

        // Clamping turns a negative slope into 0 and caps a steep rise at the upper bound before
        // it is blended in.
        this.estimate = ((Double) this.range.clamp(v1)).doubleValue() * 0.2f + this.estimate * 0.8f;
        this.lastTime = p1;
        this.lastValue = p3;
    }

    public final void setScale(float v1) {
        Assertions.checkArgument(v1 > 0f);
        // The scale must be positive; for example, 2 gives range [0, 0.5], and the reset makes the
        // estimate restart at 0.5.
        this.range = new Range(0.0, (1.0 / ((double)v1)));
        this.resetState();
    }

    public final void resetState() {
        this.estimate = ((Double)this.range.getUpper());
        this.lastTime = -9223372036854775807L;
        this.lastValue = -9223372036854775807L;
    }

    public final void recordSample(long p1, long p3) {
        double v1;
        ArgumentChecks.checkArgument(p1 != -9223372036854775807L);
        ArgumentChecks.checkArgument(p3 != -9223372036854775807L);
        if(this.lastTime != -9223372036854775807L && this.lastValue != -9223372036854775807L && p1 != this.lastTime) {
            v1 = ((double)(p3 - this.lastValue)) / ((double)(p1 - this.lastTime));
        }
        else {
            v1 = (Double) this.range.getUpper();
        }

        this.estimate = ((Double) this.range.clamp(v1)).doubleValue() * 0.2f + this.estimate * 0.8f;
        this.lastTime = p1;
        this.lastValue = p3;
    }

    public final void setRate(float v1) {
        ArgumentChecks.checkArgument(v1 > 0f);
        this.range = new Range(0.0, (1.0 / ((double)v1)));
        this.clear();
    }

    public final void clear() {
        this.estimate = ((Double)this.range.getUpper());
        this.lastTime = -9223372036854775807L;
        this.lastValue = -9223372036854775807L;
    }
}
