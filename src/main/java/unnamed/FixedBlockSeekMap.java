/*
 * Maps playback time to byte offsets for data made of equal-size blocks laid back to back from
 * dataStart. Each block spans descriptor.depth bytes and framesPerBlock frames, and
 * descriptor.height serves as frames per second, so a block index converts directly to both a time
 * and an offset.
 */
package unnamed;

import java.math.RoundingMode;

public final class FixedBlockSeekMap implements SeekableMap {
    public final BufferDescriptor descriptor;
    public final int framesPerBlock;
    public final long dataStart;
    public final long blockCount;
    public final long durationUs;

    public FixedBlockSeekMap(BufferDescriptor inputBuffer, int frameCount, long dataStart, long dataEnd) {
        this.descriptor = inputBuffer;
        this.framesPerBlock = frameCount;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial block; e.g. a 1000-byte span with depth 300
        // yields 3 blocks.
        this.blockCount = (dataEnd - dataStart) / ((long) inputBuffer.depth);
        this.durationUs = blockIndexToTimeUs(this.blockCount);
    }

    public final long blockIndexToTimeUs(long blockIndex) {
        // Rounds down to whole microseconds; e.g. block 3, 1024 frames, rate 44100 gives
        // 3072000000/44100 = 69659.
        return TimeUtil.scaleValue(blockIndex * this.framesPerBlock, 1000000L, this.descriptor.height, RoundingMode.DOWN);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPointPair getSeekPoints(long groupIndex) {
        // The argument is a time in microseconds; it is turned into a block index and clamped to
        // 0..blockCount-1.
        long contentLength = TimeUtil.clamp(((this.descriptor.height * groupIndex) / (((long) this.framesPerBlock) * 1000000L)), 0L, this.blockCount - 1);
        long j = this.dataStart + (((long) this.descriptor.depth) * contentLength);
        long blockIndexToTimeUs = blockIndexToTimeUs(contentLength);
        SeekPosition contentInputStream = new SeekPosition(blockIndexToTimeUs, j);
        // An exact hit or the last block returns one point; otherwise the following block is
        // added. E.g. rate 1000, 10 frames per block, 15000 us gives block 1 at 10000 us, paired
        // with block 2 at 20000 us.
        if (blockIndexToTimeUs >= groupIndex || contentLength == this.blockCount - 1) {
            return new SeekPointPair(contentInputStream, contentInputStream);
        }
        contentLength++;
        SeekPosition lengths = new SeekPosition(blockIndexToTimeUs(contentLength), j + ((long) this.descriptor.depth));
        return new SeekPointPair(contentInputStream, lengths);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
