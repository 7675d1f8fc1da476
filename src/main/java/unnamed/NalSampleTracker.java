/*
 * Carries state across calls for one output. While awaitingNalHeader is set, the header methods
 * look for a byte in successive data chunks and derive keyFrame from that byte's top two bits. The
 * emit methods then queue a sample with that flag and the time elapsed since lastTimestamp. The
 * two pairs are identical except that one casts output to TrackWrapper and the other to
 * SampleSink, so output must match the pair in use. frameDuration must be set before any emit.
 */
package unnamed;

/**
 * Tracks header bytes and sample positions of a stream and emits sample
 * metadata to the wrapped output.
 */
public final class NalSampleTracker
{
    public final Object output;
    public long frameDuration;
    public long lastTimestamp;
    public boolean hasPendingFrame;
    public int nalType;
    public boolean awaitingNalHeader;
    public int headerOffset;
    public boolean keyFrame;

    public NalSampleTracker(Object track)
    {
        output = track;
    }

    public final void parseNalHeader(byte[] data, int start, int end)
    {
        if (awaitingNalHeader)
        {
            int offset = headerOffset;
            // If available reaches end, the wanted byte lies beyond this chunk, so headerOffset
            // grows by the chunk length and the wait carries over. Example: headerOffset 0, start
            // 10, end 11 gives available 11 ≥ 11, so headerOffset becomes 1. A next chunk with
            // start 0 then gives available 0 and reads data[0].
            int available = start + 1 - offset;
            if (available >= end)
            {
                headerOffset = offset + (end - start);
            }
            else
            {
                int almostEnd = data[available] & 0xFF;
                // Keeps only the top two bits, and keyFrame is set only when both are zero: byte
                // 0x3F gives 0 (key frame), while 0x40 gives 1.
                int temporalLayer = (almostEnd & 0xC0) >> 6;
                keyFrame = (temporalLayer == 0);
                awaitingNalHeader = false;
            }
        }
    }

    public final void emitSample(int sampleSize, long timestamp, boolean lastSample)
    {
        // Fails while frameDuration still equals -9223372036854775807.
        Assertions.checkState(frameDuration != -9223372036854775807L);
        // A sample is queued only when nalType is 182, this is the last sample and a frame is
        // pending.
        boolean queueSample = (nalType == 182 && lastSample && hasPendingFrame);
        if (queueSample)
        {
            // The delta is narrowed to int: timestamp 40000 with lastTimestamp 33333 gives 6667.
            int dts = (int) (timestamp - lastTimestamp);
            int keyframeFlag = keyFrame ? 1 : 0;
            ((TrackWrapper) output).queueSample(frameDuration, keyframeFlag, dts, sampleSize, null);
        }
        // When nalType is 179, the previous timestamp is kept, so the next delta is measured from
        // the earlier one.
        if (nalType != 179)
        {
            lastTimestamp = timestamp;
        }
    }

    public final void parseSinkNalHeader(byte[] data, int start, int end)
    {
        if (awaitingNalHeader)
        {
            int offset = headerOffset;
            int available = start + 1 - offset;
            if (available >= end)
            {
                headerOffset = offset + (end - start);
            }
            else
            {
                int almostEnd = data[available] & 0xFF;
                int temporalLayer = (almostEnd & 0xC0) >> 6;
                keyFrame = (temporalLayer == 0);
                awaitingNalHeader = false;
            }
        }
    }

    /**
     * Same logic as emitSample, but it writes to output as a SampleSink.
     */
    public final void emitSinkSample(int sampleSize, long timestamp, boolean lastSample)
    {
        SqlPlaceholders.checkState(frameDuration != -9223372036854775807L);
        boolean queueSample = (nalType == 182 && lastSample && hasPendingFrame);
        if (queueSample)
        {
            long delta = timestamp - lastTimestamp;
            int keyframeFlag = keyFrame ? 1 : 0;
            ((SampleSink) output).writeSampleMetadata(frameDuration, keyframeFlag, (int) delta, sampleSize, null);
        }
        if (nalType != 179)
        {
            lastTimestamp = timestamp;
        }
    }
}
