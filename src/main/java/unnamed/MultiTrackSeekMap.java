/*
 * Answers seek requests for a file whose tracks each carry a sample table, always reporting itself
 * seekable with a fixed duration. getSeekPoints first snaps the requested time to a sync sample of
 * the primary track when one is set, then lowers the byte offset to the smallest offset any other
 * track gives for that same time, so reading from it reaches a sync sample in every track. It can
 * also return a second, later point taken from the primary track.
 */
package unnamed;

public final class MultiTrackSeekMap implements TrackCallback {
    public final long durationUs;
    public final TrackFormatInfo[] tracks;
    public final int trackIndex;

    public MultiTrackSeekMap(long durationUs, TrackFormatInfo[] tracks, int trackIndex) {
        this.durationUs = durationUs;
        this.tracks = tracks;
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        TrackFormatInfo[] tracks = this.tracks;
        // No tracks means no table to search, so both points are TimePosition.ZERO.
        if (tracks.length == 0) {
            return new SeekPointPair(TimePosition.ZERO, TimePosition.ZERO);
        }
        // -9223372036854775807L marks an unset time.
        long secondTimeUs;
        long firstOffset;
        long secondOffset;
        int primaryIndex = this.trackIndex;
        if (primaryIndex != -1) {
            SampleIndex sampleTable = tracks[primaryIndex].sampleTable;
            // Tries earlierSyncIndex and falls back to laterSyncIndex; -1 from both ends the
            // search with two zero points.
            int index = sampleTable.earlierSyncIndex(timeUs);
            if (index == -1) {
                index = sampleTable.laterSyncIndex(timeUs);
            }
            if (index == -1) {
                return new SeekPointPair(TimePosition.ZERO, TimePosition.ZERO);
            }
            long[] timestamps = sampleTable.timestampsUs;
            long firstTimeUs = timestamps[index];
            long[] offsets = sampleTable.offsets;
            firstOffset = offsets[index];
            int nextIndex;
            // A second point exists only when the snapped time lies before the request, the
            // snapped sample is not the last one, and laterSyncIndex finds a different sample.
            if (firstTimeUs < timeUs && index < sampleTable.sampleCount - 1
                    && (nextIndex = sampleTable.laterSyncIndex(timeUs)) != -1 && nextIndex != index) {
                secondTimeUs = timestamps[nextIndex];
                secondOffset = offsets[nextIndex];
            } else {
                secondTimeUs = -9223372036854775807L;
                secondOffset = -1L;
            }
            // The other tracks are then searched at the snapped time rather than the requested
            // one.
            timeUs = firstTimeUs;
        } else {
            // With no primary track the requested time is kept and the offset starts at
            // Long.MAX_VALUE so the first track found sets it; if no track finds a sample it stays
            // Long.MAX_VALUE.
            firstOffset = Long.MAX_VALUE;
            secondTimeUs = -9223372036854775807L;
            secondOffset = -1L;
        }
        for (int i = 0; i < tracks.length; i++) {
            if (i != primaryIndex) {
                SampleIndex otherTable = tracks[i].sampleTable;
                long[] otherOffsets = otherTable.offsets;
                int index = otherTable.earlierSyncIndex(timeUs);
                if (index == -1) {
                    index = otherTable.laterSyncIndex(timeUs);
                }
                if (index != -1) {
                    // Example: a 3,000,000 us request snaps to a primary sync at 2,000,000 us with
                    // offset 5000; an audio sync at 2,000,000 us with offset 4800 lowers the first
                    // point to offset 4800.
                    firstOffset = Math.min(otherOffsets[index], firstOffset);
                }
                if (secondTimeUs != -9223372036854775807L) {
                    int secondIndex = otherTable.earlierSyncIndex(secondTimeUs);
                    if (secondIndex == -1) {
                        secondIndex = otherTable.laterSyncIndex(secondTimeUs);
                    }
                    if (secondIndex != -1) {
                        // The second offset starts at the primary track's next sync offset, so the
                        // min can only lower it.
                        secondOffset = Math.min(otherOffsets[secondIndex], secondOffset);
                    }
                }
            }
        }
        TimePosition first = new TimePosition(timeUs, firstOffset);
        if (secondTimeUs == -9223372036854775807L) {
            // Without a second point the same position is returned twice.
            return new SeekPointPair(first, first);
        }
        TimePosition second = new TimePosition(secondTimeUs, secondOffset);
        return new SeekPointPair(first, second);
    }
}
