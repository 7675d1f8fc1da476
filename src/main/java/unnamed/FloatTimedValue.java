/*
 * Float value stamped with a time, which can be copied into another instance or re-stamped as a
 * new instance at a given time or the current time.
 */
package unnamed;

public final class FloatTimedValue extends TimedValue {
    public float value;

    public FloatTimedValue(float value, long time) {
        super(time);
        this.value = value;
    }

    @Override
    public final void copyFrom(TimedValue rx) {
        rx.getClass();
        FloatTimedValue tx = (FloatTimedValue) rx;
        this.value = tx.value;
    }

    @Override
    public final TimedValue copyAtNow() {
        // Reads the current time from Timebase.current() and delegates to copyAt.
        Timebase timebase = Timebase.current();
        long time = timebase.getTime();
        return copyAt(time);
    }

    @Override
    public final TimedValue copyAt(long time) {
        return new FloatTimedValue(this.value, time);
    }
}
