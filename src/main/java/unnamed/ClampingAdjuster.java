package unnamed;

public interface ClampingAdjuster {
    ClampingAdjusterImpl DEFAULT_IMPL = ClampingAdjusterImpl.INSTANCE;

    default float clampDelta(float delta, float size, float limit) {
        ClampingAdjusterImpl clampingAdjusterImpl = DEFAULT_IMPL;
        clampingAdjusterImpl.getClass();
        float end = size + delta;
        if (delta >= 0.0F && end <= limit || delta < 0.0F && end > limit) {
            return 0.0F;
        }
        float abs = Math.abs(delta);
        float overshoot = end - limit;
        // Returns whichever of the delta and the overshoot past the limit is smaller in magnitude.
        if (abs < Math.abs(overshoot)) {
            return delta;
        }
        return overshoot;
    }
}
