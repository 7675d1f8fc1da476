/*
 * Tracks live-playback position targets. The value -9223372036854775807L marks a field as unset,
 * and updatePosition tests for it.
 */
package unnamed;

public final class PlaybackClock {
  public final long offsetUs;
  public final long durationUs;
  public long liveOffset;
  public long targetLiveOffset;
  public long minLiveOffset;
  public long maxLiveOffset;
  public float playbackSpeed;
    public long adjustedPosition;
    public long currentPosition;
    public long startPosition;
  public long lastSyncUs;
  public long targetUs;

  public PlaybackClock(
      long offsetUs,
      long durationUs
  ) {
    this.offsetUs = offsetUs;
    this.durationUs = durationUs;
    this.liveOffset = -9223372036854775807L;
    this.targetLiveOffset = -9223372036854775807L;
    this.minLiveOffset = -9223372036854775807L;
    this.maxLiveOffset = -9223372036854775807L;
    this.playbackSpeed = 1.0f;
    this.adjustedPosition = -9223372036854775807L;
    this.currentPosition = -9223372036854775807L;
    this.startPosition = -9223372036854775807L;
    this.lastSyncUs = -9223372036854775807L;
    this.targetUs = -9223372036854775807L;
  }

  /**
   * Picks the new position. It is unset when liveOffset is unset; otherwise targetLiveOffset when
   * that is set; otherwise liveOffset clamped to minLiveOffset and maxLiveOffset wherever those
   * are set. Example: liveOffset 5000, min 6000, max 9000 and no target give 6000.
   */
  public final void updatePosition() {
    long newPosition = -9223372036854775807L;
      long targetLivePos = this.liveOffset;
    if (targetLivePos != -9223372036854775807L) {
      long limitedLiveOffset = this.targetLiveOffset;
        newPosition = limitedLiveOffset;
      if (limitedLiveOffset == -9223372036854775807L) {
        long predictedLiveOffset = this.minLiveOffset;
        if (predictedLiveOffset != -9223372036854775807L && targetLivePos < predictedLiveOffset) {
            targetLivePos = predictedLiveOffset;
        }

        predictedLiveOffset = this.maxLiveOffset;
        newPosition = targetLivePos;
        if (predictedLiveOffset != -9223372036854775807L && targetLivePos > predictedLiveOffset) {
            newPosition = predictedLiveOffset;
        }
      }

    }

    // An unchanged result returns early, so the derived fields below keep their values.
    if (this.currentPosition == newPosition) {
      return;
    }
    this.currentPosition = newPosition;
      // On a change, startPosition follows the new value and the three derived fields are reset to
      // unset.
      this.startPosition = newPosition;
    this.lastSyncUs = -9223372036854775807L;
    this.targetUs = -9223372036854775807L;
    this.adjustedPosition = -9223372036854775807L;
  }
}
