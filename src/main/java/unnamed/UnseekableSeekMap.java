/*
 * Reports a media source as not seekable. Each seek request maps to the requested time at position
 * 0, and the duration is a fixed constant.
 */
package unnamed;

public final class UnseekableSeekMap implements SeekSource {
    @Override
    public final boolean isSeekable() {
        return false;
    }

    @Override
    public final SeekPositions getSeekPoints(long value) {
        long j = value;
        // The start and end of the result are the same point.
        SeekPosition position = new SeekPosition(j, 0L);
        return new SeekPositions(position, position);
    }

    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }
}
