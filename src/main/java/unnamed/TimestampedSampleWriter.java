/*
 * Holds sample state for a track and reports the latest pending sample's metadata to the sink.
 * flushToTrack requires the sink to be a TrackOutput and flushToOutput requires a TrackWriter,
 * since each casts to that type; the caller must pick the one that matches the sink.
 */
package unnamed;

public final class TimestampedSampleWriter {
    public final Object sink;
    public long sampleTime;
    public boolean hasPendingSample;
    public int sequence;
    public long offsetUs;
    public boolean isKeyFrame;
    public boolean isEndOfStream;
    public boolean isSilent;
    public boolean isOpen;
    public boolean isClosed;
    public long lastSentTime;
    public long startTime;
    public boolean isRetried;

    public TimestampedSampleWriter(Object sink) {
        this.sink = sink;
    }

    /**
     * Nothing is written while startTime is unset or when no bytes have arrived since
     * lastSentTime. The size is their difference, for example 5000 minus 3000 gives 2000, and the
     * flags are 1 only when isRetried.
     */
    public final void flushToTrack(int offset) {
        long timeUs = this.startTime;
        // -9223372036854775807 marks an unset start time
        if (timeUs != -9223372036854775807L) {
            long position = this.sampleTime;
            long lastPosition = this.lastSentTime;
            if (position != lastPosition) {
                ((TrackOutput) this.sink).sampleMetadata(timeUs, this.isRetried ? 1 : 0, (int) (position - lastPosition), offset, null);
            }
        }
    }

    /**
     * Same rule as flushToTrack, but writes through writeSampleMetadata on a TrackWriter sink.
     */
    public final void flushToOutput(int offset) {
        long timeUs = this.startTime;
        if (timeUs != -9223372036854775807L) {
            long position = this.sampleTime;
            long lastPosition = this.lastSentTime;
            if (position != lastPosition) {
                ((TrackWriter) this.sink).writeSampleMetadata(timeUs, this.isRetried ? 1 : 0, (int) (position - lastPosition), offset, null);
            }
        }
    }
}
