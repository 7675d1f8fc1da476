/*
 * Wraps a child media source so that every period it creates is a ClippedMediaPeriod. All these
 * periods share one CodecFactory built from the speed curve, together with the configured start
 * offset. releasePeriod unwraps the period before handing it to the parent, and the static helpers
 * convert times between period and window spaces relative to that offset.
 */
package unnamed;

public final class ClippingMediaSource extends ForwardingMediaSource
{
    public final long startUs;
    public final CodecFactory windowTimeline;

    public ClippingMediaSource(final MediaSourceBase mediaSourceBase, final SpeedCurve curve, final ClippingConfig userData) {
        super(mediaSourceBase);
        this.startUs = userData.startUs;
        this.windowTimeline = new CodecFactory(curve);
    }

    /**
     * Both sentinels, Long.MIN_VALUE and Long.MIN_VALUE + 1, are returned unchanged, as is any
     * time before the offset n2. Otherwise the offset is removed, the rest is mapped and the
     * offset is added back, so n = 5000000 with n2 = 1000000 becomes toPeriod(4000000) + 1000000.
     */
    public static long toPeriodTimeUs(final long n, final CodecFactory codecFactory, final long n2) {
        if (n != -9223372036854775807L && n != Long.MIN_VALUE) {
            final long n3 = n - n2;
            long n4 = n;
            if (n3 >= 0L) {
                n4 = codecFactory.toPeriod(n3) + n2;
            }
            return n4;
        }
        return n;
    }

    public static long toWindowTimeUs(final long n, final CodecFactory codecFactory, final long n2) {
        if (n != -9223372036854775807L && n != Long.MIN_VALUE) {
            final long n3 = n - n2;
            long n4 = n;
            if (n3 >= 0L) {
                n4 = codecFactory.toWindow(n3) + n2;
            }
            return n4;
        }
        return n;
    }

    @Override
    public final MediaPeriod createPeriod(final MediaPeriodId mediaPeriodId, final CodecFactory codecFactory, final long positionUs) {
        final MediaPeriod mediaSourcePeriod = super.createPeriod(mediaPeriodId, codecFactory, positionUs);
        return new ClippedMediaPeriod(mediaSourcePeriod, this.windowTimeline, this.startUs);
    }

    @Override
    public final void prepareSourceInternal(final TransferListener transferListener) {
        this.prepareChildSource(new SpeedChangingTimeline(this, transferListener, transferListener));
    }

    @Override
    public final void releasePeriod(final MediaPeriod mediaPeriod) {
        // Only periods returned by createPeriod can be released here, since the cast expects a
        // ClippedMediaPeriod.
        super.releasePeriod(((ClippedMediaPeriod)mediaPeriod).mediaPeriod);
    }
}
