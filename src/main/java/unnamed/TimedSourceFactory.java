/*
 * Wraps a factory so that every spec it creates carries a fixed time value: create builds the
 * delegate's spec and pairs it with timeMillis.
 */
package unnamed;

public final class TimedSourceFactory implements MediaSourceFactory2 {
    public final BaseSpec delegate;
    public final long timeMillis;

    public TimedSourceFactory(BaseSpec baseSpec, long j) {
        this.delegate = baseSpec;
        this.timeMillis = j;
    }

    @Override
    public final ConvertedSpec create(Converter converter) {
        return new TimedConvertedSpec(this.delegate.createSpec(converter), this.timeMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TimedSourceFactory) {
            TimedSourceFactory timedSourceFactory = (TimedSourceFactory) obj;
            // Two factories are equal when both the time and the delegate match, and hashCode
            // combines the same two values.
            if (timedSourceFactory.timeMillis == this.timeMillis && Objects2.areEqual(timedSourceFactory.delegate, this.delegate)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null delegate throws NullPointerException here.
        return Long.hashCode(this.timeMillis) + (this.delegate.hashCode() * 31);
    }
}
