/*
 * Value type that places a sound part on a timeline. The part starts at startMs and plays its
 * source from fromMs to toMs, with a fade length. End time and played length come from these
 * values and the part's speed, and equals compares all five fields.
 */
package unnamed;

public final class PlacedPart {
    public final long fadeMs;
    public final long fromMs;
    public final SoundPart part;
    public final long startMs;
    public final long toMs;

    public PlacedPart(SoundPart soundPart, long j, long j2, long j3, long j4) {
        soundPart.getClass();
        this.part = soundPart;
        this.startMs = j;
        this.fromMs = j2;
        this.toMs = j3;
        this.fadeMs = j4;
    }

    /**
     * A toMs of 0 means the part runs with no end, reported as Long.MAX_VALUE.
     */
    public final long getEndMs() {
        if (this.toMs == 0) {
            return Long.MAX_VALUE;
        }
        return this.startMs + getPlayedDurationMs();
    }

    /**
     * For example, fromMs 1000, toMs 5000 and speed 2 give 4000 / 2 = 2000 ms, and with startMs
     * 3000 getEndMs returns 5000. A toMs before fromMs counts as zero length, and the result is
     * truncated by the long cast.
     */
    public final long getPlayedDurationMs() {
        long j = this.toMs - this.fromMs;
        if (j < 0) {
            j = 0;
        }
        return (long) (j / this.part.speed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlacedPart)) {
            return false;
        }
        PlacedPart placedPart = (PlacedPart) obj;
        if (!ObjectEquality.equal(this.part, placedPart.part)) {
            return false;
        }
        if (this.startMs != placedPart.startMs) {
            return false;
        }
        if (this.fromMs != placedPart.fromMs) {
            return false;
        }
        if (this.toMs != placedPart.toMs) {
            return false;
        }
        return this.fadeMs == placedPart.fadeMs;
    }

    @Override
    public final int hashCode() {
        // Folds the part, startMs, fromMs and toMs in turn through HashUtil.mix, then adds the
        // hash of fadeMs.
        int mix = HashUtil.mix(HashUtil.mix(HashUtil.mix(this.part.hashCode() * 31, 31, this.startMs), 31, this.fromMs), 31, this.toMs);
        return Long.hashCode(this.fadeMs) + mix;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlacedPart(part=");
        sb.append(this.part);
        sb.append(", startMs=");
        sb.append(this.startMs);
        CanvasUtils.appendValue(sb, ", fromMs=", this.fromMs, "");
        sb.append(this.toMs);
        sb.append(", fadeMs=");
        sb.append(this.fadeMs);
        sb.append(")");
        return sb.toString();
    }
}
