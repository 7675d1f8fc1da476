/*
 * Wraps a MediaPeriod so that its timeline appears shifted by offsetUs. Every position passed in
 * has offsetUs subtracted and every position returned has it added, so with an offset of 1,000,000
 * a seek to 1,500,000 reaches the source as 500,000 and a reply of 500,000 comes back as
 * 1,500,000. Sample streams handed to the caller are wrapped in OffsetSampleStream. The period
 * registers itself as the source's callback and forwards each event to the listener with itself as
 * the period, so prepare must run before any callback arrives.
 */
package unnamed;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback {

    public final MediaPeriod source;
    public final long offsetUs;
    public MediaPeriodCallback listener;

    public OffsetMediaPeriod(MediaPeriod mediaPeriod, long offsetUs) {
        this.source = mediaPeriod;
        this.offsetUs = offsetUs;
    }

    @Override
    public long seekToUs(long positionUs) {
        long offset = this.offsetUs;
        // Long.MIN_VALUE passes through unshifted both ways, because shifting it would overflow.
        long seekToUs = this.source.seekToUs(positionUs == Long.MIN_VALUE ? Long.MIN_VALUE : positionUs - offset);
        return seekToUs == Long.MIN_VALUE ? Long.MIN_VALUE : seekToUs + offset;
    }

    @Override
    public void notifyPrepared(MediaPeriod mediaPeriod) {
        MediaPeriodCallback mediaPeriodCallback = this.listener;
        // Throws NullPointerException if a callback arrives before prepare has set the listener.
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.notifyPrepared(this);
    }

    @Override
    public long selectTracks(Selection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs) {
        // The source only knows its own streams, so any OffsetSampleStream wrappers are unwrapped
        // first; null slots stay null.
        SampleStream[] innerStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) streams[i];
            innerStreams[i] = offsetSampleStream == null ? null : offsetSampleStream.stream;
        }
        MediaPeriod mediaPeriod = this.source;
        long offset = this.offsetUs;
        // The source may null, keep or replace entries in innerStreams; the loop below mirrors
        // those changes into the caller's array.
        long selectTracks = mediaPeriod.selectTracks(selections, retainFlags, innerStreams, resetFlags, positionUs - offset);
        for (int i2 = 0; i2 < streams.length; i2++) {
            SampleStream innerStream = innerStreams[i2];
            if (innerStream == null) {
                streams[i2] = null;
            } else if (streams[i2] == null || ((OffsetSampleStream) streams[i2]).stream != innerStream) {
                streams[i2] = new OffsetSampleStream(innerStream, offset);
            }
        }
        // The source's start position is shifted back out; unlike the other methods there is no
        // Long.MIN_VALUE check here.
        return selectTracks + offset;
    }

    @Override
    public void maybeThrowPrepareError() {
        String tag = TimeUtil.TAG;
        this.source.maybeThrowPrepareError();
    }

    @Override
    public long readDiscontinuity() {
        long readDiscontinuity = this.source.readDiscontinuity();
        return readDiscontinuity == Long.MIN_VALUE ? Long.MIN_VALUE : readDiscontinuity + this.offsetUs;
    }

    @Override
    public long getAdjustedSeekPosition(long positionUs, SeekParams seekParams) {
        long offset = this.offsetUs;
        return this.source.getAdjustedSeekPosition(positionUs - offset, seekParams) + offset;
    }

    @Override
    public void reevaluateBuffer() {
        this.source.reevaluateBuffer();
    }

    @Override
    public long seekToUsFromTime(long positionUs) {
        long offset = this.offsetUs;
        return this.source.seekToUsFromTime(positionUs - offset) + offset;
    }

    @Override
    public void discardBuffer(long positionUs) {
        this.source.discardBuffer(positionUs - this.offsetUs);
    }

    @Override
    public boolean isLoading() {
        return this.source.isLoading();
    }

    @Override
    public void notifyContinueLoading(SequenceableLoader sequenceableLoader) {
        MediaPeriodCallback mediaPeriodCallback = this.listener;
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.notifyContinueLoading(this);
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = this.source.getBufferedPositionUs();
        // Both Long.MIN_VALUE and Long.MIN_VALUE + 1 are returned as they are; only real positions
        // are shifted.
        return bufferedPositionUs == Long.MIN_VALUE || bufferedPositionUs == -9223372036854775807L ? bufferedPositionUs : bufferedPositionUs + this.offsetUs;
    }

    @Override
    public void prepare(MediaPeriodCallback mediaPeriodCallback, long positionUs) {
        // The listener is stored before the source is prepared because the source reports back
        // through this object, which forwards to the listener.
        this.listener = mediaPeriodCallback;
        this.source.prepare(this, positionUs - this.offsetUs);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.source.getTrackGroups();
    }

    @Override
    public boolean continueLoadingTo(LoadParams loadParams) {
        // Copies speed and last rebuffer time into a new LoadParams and shifts only the position
        // into the source's timeline.
        LoadParamsBuilder builder = new LoadParamsBuilder(0);
        long positionUs = loadParams.positionUs;
        builder.playbackSpeed = loadParams.playbackSpeed;
        builder.lastRebufferRealtimeMs = loadParams.lastRebufferRealtimeMs;
        builder.positionUs = positionUs - this.offsetUs;
        LoadParams shifted = new LoadParams(builder);
        return this.source.continueLoadingTo(shifted);
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.source.getNextLoadPositionUs();
        return nextLoadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : nextLoadPositionUs + this.offsetUs;
    }

    @Override
    public void reevaluateBufferAt(long positionUs) {
        this.source.reevaluateBufferAt(positionUs - this.offsetUs);
    }
}
