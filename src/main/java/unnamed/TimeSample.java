/*
 * Time-stamped sample holding one int; its copies keep the value but take a new time.
 */
package unnamed;

public final class TimeSample extends BaseSample {

    public int value;

    public TimeSample(long startTime, int value) {
        super(startTime);
        this.value = value;
    }

    @Override
    public final void copyFrom(BaseSample other) {
        // Only value is copied; other must be a TimeSample or the cast throws.
        value = ((TimeSample)other).value;
    }

    @Override
    public final BaseSample copy() {
        // Stamps the copy with TimeSource.h().g() instead of this sample's own start time.
        return copyAt(TimeSource.h().g());
    }

    @Override
    public final BaseSample copyAt(long time){
        return new TimeSample(time, value);
    }

}
