/*
 * Computes a gain for audio positions from a list of time ranges. The constructor sorts the ranges
 * by start, then builds parallel arrays of start times, clipped end times and fade-out lengths,
 * along with a matching list of entries from mapperStore. getAlpha finds the latest range that has
 * started and scales its entry's rate by a linear fade near its end. getNextSampleTime advances by
 * one sample only while that gain is exactly 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SegmentAlphaProvider implements Sampler {
    public final List sortedIndices;
    public final long[] sortedStartTimesUs;
    public final long[] endTimesUs;
    public final long startTimeUs;
    public final long[] fadeDurationsUs;
    /**
     * Entries from mapperStore in the sorted order, so index i matches the other arrays; getAlpha
     * reads each one as a FixedSpeedCurve.
     */
    public final ArrayList mappedEntries;

    private static final long FADE_OUT_DURATION_US = 2000L;

    public SegmentAlphaProvider(final List ranges, final long startTimeUs,
                                long endTimeUs, final ResultHolder mapperStore) {
        this.startTimeUs = startTimeUs;
        IndexRange iterable = Lists.indices(ranges);
        // Indices into ranges ordered by ListOrderComparator. Every array below is filled in this
        // order, not in list order.
        sortedIndices = ListUtils.sortedWith(iterable, new ListOrderComparator(ranges, (byte) 0));
        // Start times in sorted order.
        final long[] sortedStartTimesUs = new long[sortedIndices.size()];
        for (int index = 0; index < sortedStartTimesUs.length; index += 1) {
            sortedStartTimesUs[index] = ((VideoSoundRange) ranges
                    .get(((Number) sortedIndices.get(index)).intValue())).startMs;
        }

        this.sortedStartTimesUs = sortedStartTimesUs;
        Iterable iterable1 = sortedIndices;
        ArrayList destination =
                new ArrayList(CollectionUtils.sizeOrDefault(iterable1, 10));
        Iterator iterator = iterable1.iterator();
        while (iterator.hasNext()) {
            Number conversionOperation = (Number) iterator.next();
            int element = conversionOperation.intValue();
            destination.add(mapperStore.get(element));
        }

        mappedEntries = destination;
        // A non-positive overall end means the ranges are unbounded at the end.
        if (endTimeUs <= 0L) {
            endTimeUs = Long.MAX_VALUE;
        }

        // A segment ends at its own end, the next segment's start or the overall end.
        final long[] endTimesUs = new long[sortedIndices.size()];
        for (int index = 0; index < endTimesUs.length; index += 1) {
            final long endMs = ((VideoSoundRange) ranges
                    .get(((Number) sortedIndices.get(index)).intValue())).endMs;
            // A range with no end of its own, meaning a value of 0 or less, runs to the overall
            // end.
            long endTime = endMs <= 0L ? endTimeUs : endMs;
            final Long nextFirst = kn.q0(sortedStartTimesUs, index + 1);
            final long nextStartUs = nextFirst != null ? nextFirst : Long.MAX_VALUE;
            // For example, ranges starting at 0 and 5000, the first with no end, and an overall
            // end of 8000 give the first range min(8000, min(5000, 8000)) = 5000.
            endTimesUs[index] = Math.min(endTime, Math.min(nextStartUs, endTimeUs));
        }

        this.endTimesUs = endTimesUs;
        final long[] fadeDurationsUs = new long[sortedIndices.size()];
        for (int index = 0; index < fadeDurationsUs.length; index += 1) {
            final VideoSoundRange entry = (VideoSoundRange) ranges
                    .get(((Number) sortedIndices.get(index)).intValue());
            long fadeEnd;
            // Only ranges marked fadeOut with a finite end get a fade. For example, start 5000 and
            // end 8000 give min(2000, 3000) = 2000.
            if (entry.fadeOut) {
                fadeEnd = endTimesUs[index];
                if (fadeEnd != Long.MAX_VALUE) {
                    final long segmentDurationUs = fadeEnd - entry.startMs;
                    fadeEnd = Math.min(FADE_OUT_DURATION_US, segmentDurationUs);
                } else {
                    fadeEnd = 0L;
                }
            } else {
                fadeEnd = 0L;
            }

            fadeDurationsUs[index] = fadeEnd;
        }

        this.fadeDurationsUs = fadeDurationsUs;
    }

    @Override
    public final long getNextSampleTime(final int sampleRateHz,
                                        final long currentVideoSamplePosition) {
        float alpha = this.getAlpha(sampleRateHz,
                currentVideoSamplePosition);
        // Any gain other than exactly 1.0, whether a fade, a gap or a rate below 1, returns the
        // constant instead of the next position.
        long value = alpha == 1.0F ?
                currentVideoSamplePosition + 1L : -9223372036854775807L;
        return value;
    }

    @Override
    public final float getAlpha(final int sampleRateHz,
                                final long currentVideoSamplePosition) {
        // The sample position is converted with the given rate and offset by startTimeUs. For
        // example, sample 44100 at 44100 Hz gives startTimeUs + 1000.
        final long positionUs = currentVideoSamplePosition *
                1000L / sampleRateHz + this.startTimeUs;
        float alpha = 0.0F;
        // Scans from the latest start backwards, so the first range found is the newest one that
        // started at or before the position.
        for (int index = this.sortedStartTimesUs.length - 1; index >= 0; --index) {
            final long startTimeUs = this.sortedStartTimesUs[index];
            if (startTimeUs <= positionUs) {
                // If that range has already ended, the gain stays 0 even when an earlier range
                // would still cover the position.
                if (positionUs < this.endTimesUs[index]) {
                    final long fadeDurationUs = this.fadeDurationsUs[index];
                    final float speed = ((FixedSpeedCurve) this.mappedEntries.get(index)).rate;
                    final long segmentEndUs = this.endTimesUs[index];
                    final long segmentRemainingUs = segmentEndUs - positionUs;
                    float fade;

                    // With a zero fade length this test is always false because positionUs <
                    // segmentEndUs, so the division below never runs with a zero divisor.
                    if (positionUs >= segmentEndUs - fadeDurationUs) {
                        fade = segmentRemainingUs / (float) fadeDurationUs;
                    } else {
                        fade = 1.0F;
                    }
                    // For example, end 8000, fade 2000 and position 7000 leave 1000, so fade is
                    // 0.5, and a rate of 1 gives alpha 0.5.
                    alpha = speed * fade;
                }
                // Only the last segment that started at or before the position counts.
                break;
            }
        }

        return alpha;
    }
}
