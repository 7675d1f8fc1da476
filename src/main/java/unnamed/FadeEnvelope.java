/*
 * Maps a timestamp to a gain using a start time, a fade-in ramp and an optional fade-out.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class FadeEnvelope {
    public float startLevel;
    public int fadeOutDuration;
    public long fadeOutStart;
    public float fadeOutLevel;
    public short fadeInDuration;
    public short holdDuration;
    public long startTime;
    public long endTime;

    public final float gainAt(long time) {
        if (time < this.startTime) {
            return 0.0f;
        }
        long fadeStart = this.fadeOutStart;
        // A negative fadeOutStart skips this branch; output rises from 1 - level to 1, e.g. level
        // 0.4 at halfway gives 0.8.
        if (fadeStart >= 0L && time >= fadeStart) {
            float level = this.fadeOutLevel;
            float progress = RangesKt.coerceIn((float)(time - fadeStart) / (float)this.fadeOutDuration, 0.0f, 1.0f);
            return level * progress + (1.0f - level);
        }
        // Clamped progress is halved, so the fade-in peaks at 0.5.
        return RangesKt.coerceIn((float)(time - this.startTime) / (float)this.fadeInDuration, 0.0f, 1.0f) * 0.5f;
    }
}
