/*
 * Immutable value holding start and played times in milliseconds plus an optional recording
 * duration; equality, hashing and text all use the three fields.
 */
package unnamed;

public final class SoundInfo {
    public final long startMs;
    public final long playedMs;
    public final Long recordingMs;

    public SoundInfo(long startTime, long endTime, Long duration) {
        this.startMs = startTime;
        this.playedMs = endTime;
        this.recordingMs = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SoundInfo)) {
            return false;
        } else {
            final long othersStartMs = ((SoundInfo)other).startMs;
            // The primitive fields are compared first and the nullable Long last.
            if (startMs != othersStartMs) {
                return false;
            } else {
                final long othersPlayedMs = ((SoundInfo)other).playedMs;
                return playedMs == othersPlayedMs
                        && Objects2.equalsNullable(recordingMs, ((SoundInfo) other).recordingMs);
            }
        }
    }

    @Override
    public int hashCode() {
        int i = HashUtil.combineHash(Long.hashCode(startMs) * 31, 31, playedMs);
        // A null recordingMs adds 0, so two instances that differ only by having null there still
        // hash alike, consistent with equals.
        return i + (recordingMs == null ? 0 : recordingMs.hashCode());
    }

    @Override
    public String toString() {
        // The helper starts the text with the start time between the two fixed labels, and the
        // remaining fields are appended in declaration order.
        StringBuilder tmp = HashUtil.startBuilder(startMs, "SoundInfo(startMs=", ", playedMs=");
        tmp.append(playedMs);
        tmp.append(", recordingMs=");
        tmp.append(recordingMs);
        tmp.append(")");
        return tmp.toString();
    }
}
