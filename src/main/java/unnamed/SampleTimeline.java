package unnamed;

import android.util.Pair;

import java.util.Iterator;
import java.util.Map;

/**
 * Implementation of Sampler.
 */
public final class SampleTimeline implements Sampler {
    public final CurveBuilder cache;

    public static final ComponentFactory LINEAR = new ComponentFactory((byte) 1);
    public static final ComponentFactory STEP = new ComponentFactory((byte) 2);

    /**
     * Create a new index from a sequence of samples.
     *
     * @param frames Curve builder
     */
    public SampleTimeline(CurveBuilder frames) {
        // Entries are copied from a snapshot into a fresh map that this timeline owns.
        cache = new CurveBuilder();

        CurveSnapshot snapshot = (CurveSnapshot) frames.snapshot();

        new CurveIndex(snapshot, (byte) 1);

        // Copy every range and its value into this timeline's own map.
        Iterator iterator = snapshot.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            cache.put((TimeRange) entry.getKey(), entry.getValue());
        }

    }

    @Override
    public float getValueAt(int samplesPerSecond, long time) {
        // The rate must be positive and the time non-negative, since both feed the key conversion.
        Check.assertCondition(samplesPerSecond > 0);
        Check.ensureCondition(time >= 0L);

        // Key used to look up the range that holds this time.
        long t = TimeUtil.toKey(samplesPerSecond, time);


        // Apply current time / sample rate to the current interpolator and return the value.
        Map.Entry entry = cache.getEntry(t);
        ValueFunction interpolator = entry == null ? null : (ValueFunction) entry.getValue();
        ValueFunction opt = interpolator;
        float v = opt == null ? -3.4028235E38F : (Float) opt.apply(Pair.create(time, samplesPerSecond));
        // A result equal to -3.4028235E38, or a time no range covers, is reported as 1. Every other
        // value passes through unchanged.
        return (v == -3.4028235E38F ? 1.f : v);
    }

    @Override
    public long getNextTime(int samplesPerSecond, long time) {
        Check.assertCondition(samplesPerSecond > 0);
        Check.ensureCondition(time >= 0L);

        long t = TimeUtil.toKey(samplesPerSecond, time);

        // If the cache has data for the current period, see if it has a change past the current time.
        Map.Entry entry = cache.getEntry(t);
        // A time no range covers has rate 1, as getValueAt reports, so the next step is time + 1.
        if (entry == null) return time + 1L;

        ValueFunction interpolator = (ValueFunction) entry.getValue();
        float v = (float) interpolator.apply(Pair.create(time, samplesPerSecond));

        // A function value of 1 means the next change is one step later, at time + 1.
        if (v == 1.0F) return time + 1L;
        // -9223372036854775807 is Long.MIN_VALUE + 1, which keeps it distinct from the
        // Long.MIN_VALUE returned for an unbounded range.
        if (v != -3.4028235E38F) return -9223372036854775807L;

        // Otherwise continue from the upper bound of the current range, if it has one.
        if (((TimeRange) entry.getKey()).upper != TimeConstants.UNBOUNDED)
            return TimeUtil.fromKey(samplesPerSecond, (Long) ((TimeRange) entry.getKey()).upper.endpoint());

        // The range has no upper bound.
        return Long.MIN_VALUE;
    }
}
