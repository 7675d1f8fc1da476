/*
 * Immutable value holding a start and end time, a volume and a fade-out flag. It provides
 * field-by-field equality, a matching hash and a readable toString.
 */
package unnamed;

public final class VideoSoundRange {
    public final boolean fadeOut;
    public final long startMs;
    public final long endMs;
    public final float volume;

    public VideoSoundRange(long j, long j2, float f, boolean z) {
        this.startMs = j;
        this.endMs = j2;
        this.volume = f;
        this.fadeOut = z;
    }

    /**
     * Copies the span and the fade flag but forces volume to 1.0. The source is left unchanged,
     * since every field is final.
     */
    public static VideoSoundRange withFullVolume(VideoSoundRange videoSoundRange) {
        return new VideoSoundRange(videoSoundRange.startMs, videoSoundRange.endMs, 1.0f, videoSoundRange.fadeOut);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSoundRange)) {
            return false;
        }
        VideoSoundRange videoSoundRange = (VideoSoundRange) obj;
        if (this.startMs != videoSoundRange.startMs) {
            return false;
        }
        if (this.endMs != videoSoundRange.endMs) {
            return false;
        }
        // Volumes are compared with Float.compare, so two NaN volumes count as equal while 0.0 and
        // -0.0 do not.
        return Float.compare(this.volume, videoSoundRange.volume) == 0 && this.fadeOut == videoSoundRange.fadeOut;
    }

    public final int hashCode() {
        // Folds start, end and volume in that order with multiplier 31 through the helpers, then
        // adds the fade flag's hash last.
        return Boolean.hashCode(this.fadeOut) + FloatHashUtil.combineFloat(this.volume, HashUtil.combineLong(Long.hashCode(this.startMs) * 31, 31, this.endMs), 31);
    }

    public final String toString() {
        return HashUtil.toStringBuilder(this.startMs, "VideoSoundRange(startMs=", ", endMs=").append(this.endMs).append(", volume=").append(this.volume).append(", fadeOut=").append(this.fadeOut).append(")").toString();
    }
}
