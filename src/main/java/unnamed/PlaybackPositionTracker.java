/*
 * Keeps a playback target position, clamp bounds and speed factors, with TIME_NOT_SET marking any
 * unset time. updateLastSubmittedPosition resolves the effective target. Only when that result
 * differs from the last resolved one does it clear the sample and submission fields, so tracking
 * restarts from the new target.
 */
package unnamed;

public final class PlaybackPositionTracker {

  private static final long TIME_NOT_SET = -9223372036854775807L;

  public final long rendererLatencySampleMaxUs;
  public final long loopbackRendererLatencySampleMaxUs;

  public long targetPositionUs = TIME_NOT_SET;
  public long pendingTargetPositionUs = TIME_NOT_SET;
  public long lowerMediaTimeClampUs = TIME_NOT_SET;
  public long upperMediaTimeClampUs = TIME_NOT_SET;
  public float lowerSpeedFactor;
  public float upperSpeedFactor;
  public float pendingSpeedFactor;

  public long lastSubmittedPositionUs = TIME_NOT_SET;
  public long pendingSubmissionPositionUs = TIME_NOT_SET;
  public long currentTargetPositionUs = TIME_NOT_SET;
  public long pendingSampleMediaTimeUs = TIME_NOT_SET;
  public long pendingSamplePositionUs = TIME_NOT_SET;

  public PlaybackPositionTracker(long rendererLatencySampleMaxUs, long loopbackRendererLatencySampleMaxUs) {
    this.rendererLatencySampleMaxUs = rendererLatencySampleMaxUs;
    this.loopbackRendererLatencySampleMaxUs = loopbackRendererLatencySampleMaxUs;
    // The speed bounds start 3% either side of the neutral pending factor 1.
    lowerSpeedFactor = 0.97F;
    upperSpeedFactor = 1.03F;
    pendingSpeedFactor = 1;
  }

  /**
   * Resolves the target position (the pending one if set, else the target clamped to the bounds)
   * and resets the tracking state when it changed.
   */
  public final void updateLastSubmittedPosition() {
    long resolvedPositionUs;
    if (this.targetPositionUs != TIME_NOT_SET) {
      // A pending target takes priority and is used as-is, without clamping.
      resolvedPositionUs = this.pendingTargetPositionUs;
      if (resolvedPositionUs == TIME_NOT_SET) {
        long clampedPositionUs = this.targetPositionUs;
        // Clamps against the lower bound first and the upper bound second: target 5000 with bounds
        // 6000..9000 gives 6000, target 12000 gives 9000, and with bounds 8000..7000 the upper
        // bound wins and 7000 results.
        if (this.lowerMediaTimeClampUs != TIME_NOT_SET && clampedPositionUs < this.lowerMediaTimeClampUs) {
          clampedPositionUs = this.lowerMediaTimeClampUs;
        }
        resolvedPositionUs = this.upperMediaTimeClampUs;
        if (resolvedPositionUs == TIME_NOT_SET || clampedPositionUs <= resolvedPositionUs) {
          resolvedPositionUs = clampedPositionUs;
        }
      }
    } else {
      resolvedPositionUs = TIME_NOT_SET;
    }

    // Repeat calls that resolve to the same value leave everything untouched, so the pending
    // sample fields survive.
    if (resolvedPositionUs != this.pendingSubmissionPositionUs) {
      this.pendingSubmissionPositionUs = resolvedPositionUs;
      this.currentTargetPositionUs = resolvedPositionUs;
      this.pendingSampleMediaTimeUs = TIME_NOT_SET;
      this.pendingSamplePositionUs = TIME_NOT_SET;
      this.lastSubmittedPositionUs = TIME_NOT_SET;
    }
  }
}
