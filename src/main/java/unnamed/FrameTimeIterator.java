/*
 * Yields evenly spaced presentation timestamps in microseconds, starting at startUs and spaced by
 * frameRate. The constructor fixes frameCount as the rounded number of frames in the span, at
 * least one. next advances index, so each instance makes a single pass; copy returns a fresh
 * iterator at index 0. getLastTimeUs computes the final timestamp without changing index.
 */
package unnamed;

public final class FrameTimeIterator implements TimeIterator {

    public final long endUs;
    public final double frameDurationUs;
    public final long startUs;
    public final float frameRate;
    public final int frameCount;

    /**
     * Number of frames already returned; next advances it and hasNext compares it with frameCount.
     */
    public int index;

    public FrameTimeIterator(float frameRate, long durationUs) {
        this(/* startTimeUs= */ 0L, durationUs, frameRate);
    }

    public FrameTimeIterator(long startTimeUs, long endTimeUs, float frameRate) {
        mc9.o(endTimeUs > 0L);
        mc9.o(frameRate > 0.0F);
        mc9.o(0L <= startTimeUs && startTimeUs < endTimeUs);
        this.startUs = startTimeUs;
        this.endUs = endTimeUs;
        this.frameRate = frameRate;
        // E.g. 0 to 1,000,000 µs at 30 fps gives round(1.0*30) = 30 frames; a span shorter than
        // half a frame still gives 1.
        this.frameCount = Math.max(Math.round((endTimeUs - startTimeUs) / 1e6f * frameRate), 1);
        // Float division widened to double; 30 fps gives about 33333.33 µs.
        this.frameDurationUs = 1e6f / this.frameRate;
    }

    @Override
    public final TimeIterator copy() {
        return new FrameTimeIterator(startUs, endUs, frameRate);
    }

    @Override
    public final boolean hasNext() {
        return index < frameCount;
    }

    @Override
    public final long next() {
        mc9.A(hasNext());
        // Each time is rounded from index times duration instead of being summed, so rounding
        // errors do not add up; index 1 at 30 fps from 0 gives 33333.
        long framePresentationTimeUs = startUs + Math.round(frameDurationUs * index);
        index++;
        mc9.A(framePresentationTimeUs >= 0L);
        return framePresentationTimeUs;
    }

    @Override
    public final long getLastTimeUs() {
        if (frameCount == 0) {
            return -9223372036854775807L;
        }
        // For 30 frames at 30 fps from 0, this is round(33333.33*29) = 966667.
        long lastFrameRelativeTime = startUs + Math.round(frameDurationUs * (frameCount - 1));
        mc9.A(lastFrameRelativeTime >= 0L);
        return lastFrameRelativeTime;
    }
}
