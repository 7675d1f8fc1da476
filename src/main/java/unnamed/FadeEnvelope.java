package unnamed;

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
        if (fadeStart >= 0L && time >= fadeStart) {
            float level = this.fadeOutLevel;
            float progress = RangeMath.clamp((float)(time - fadeStart) / (float)this.fadeOutDuration, 0.0f, 1.0f);
            return level * progress + (1.0f - level);
        }
        return RangeMath.clamp((float)(time - this.startTime) / (float)this.fadeInDuration, 0.0f, 1.0f) * 0.5f;
    }
}
