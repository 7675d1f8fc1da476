/*
 * Immutable record of thirteen long counters with value equality and hashing. Equals compares all
 * thirteen pairs through OffsetUtils.valuesEqual. HashCode folds every field in the same order, so
 * two equal instances hash alike provided valuesEqual agrees with Long.hashCode.
 */
package unnamed;

public final class PlaybackCounters {
    public final long durationUs;
    public final long bitrateBps;
    public final long totalBytes;
    public final long frameCount;
    public final long keyframeCount;
    public final long queueDepth;
    public final long bufferedUs;
    public final long readyUs;
    public final long seekUs;
    public final long latencyUs;
    public final long decodeUs;
    public final long renderUs;
    public final long droppedFrames;

    /**
     * Parameters map one to one onto the fields in declaration order, from durationUs through
     * droppedFrames. Callers must keep that order, because every parameter is a plain long and a
     * swapped argument would still compile.
     */
    public PlaybackCounters(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, long j13) {
        this.durationUs = j;
        this.bitrateBps = j2;
        this.totalBytes = j3;
        this.frameCount = j4;
        this.keyframeCount = j5;
        this.queueDepth = j6;
        this.bufferedUs = j7;
        this.readyUs = j8;
        this.seekUs = j9;
        this.latencyUs = j10;
        this.decodeUs = j11;
        this.renderUs = j12;
        this.droppedFrames = j13;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof PlaybackCounters)) {
            return false;
        }
        PlaybackCounters positionCounters = (PlaybackCounters) obj;
        // Stops at the first pair that differs, checking fields in declaration order.
        return OffsetUtils.valuesEqual(this.durationUs, positionCounters.durationUs) && OffsetUtils.valuesEqual(this.bitrateBps, positionCounters.bitrateBps) && OffsetUtils.valuesEqual(this.totalBytes, positionCounters.totalBytes) && OffsetUtils.valuesEqual(this.frameCount, positionCounters.frameCount) && OffsetUtils.valuesEqual(this.keyframeCount, positionCounters.keyframeCount) && OffsetUtils.valuesEqual(this.queueDepth, positionCounters.queueDepth) && OffsetUtils.valuesEqual(this.bufferedUs, positionCounters.bufferedUs) && OffsetUtils.valuesEqual(this.readyUs, positionCounters.readyUs) && OffsetUtils.valuesEqual(this.seekUs, positionCounters.seekUs) && OffsetUtils.valuesEqual(this.latencyUs, positionCounters.latencyUs) && OffsetUtils.valuesEqual(this.decodeUs, positionCounters.decodeUs) && OffsetUtils.valuesEqual(this.renderUs, positionCounters.renderUs) && OffsetUtils.valuesEqual(this.droppedFrames, positionCounters.droppedFrames);
    }

    public final int hashCode() {
        // Starts with durationUs's hash times 31, folds in each field from bitrateBps to renderUs
        // through mixLong with 31, and adds droppedFrames's hash last.
        return Long.hashCode(this.droppedFrames) + ListHashHelper.mixLong(this.renderUs, ListHashHelper.mixLong(this.decodeUs, ListHashHelper.mixLong(this.latencyUs, ListHashHelper.mixLong(this.seekUs, ListHashHelper.mixLong(this.readyUs, ListHashHelper.mixLong(this.bufferedUs, ListHashHelper.mixLong(this.queueDepth, ListHashHelper.mixLong(this.keyframeCount, ListHashHelper.mixLong(this.frameCount, ListHashHelper.mixLong(this.totalBytes, ListHashHelper.mixLong(this.bitrateBps, Long.hashCode(this.durationUs) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
