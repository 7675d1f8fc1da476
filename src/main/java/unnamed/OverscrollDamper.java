/*
 * Shifts origDelta back by a damping amount based on distance and the size of delta, yielding a
 * smaller over-scroll step.
 */
package unnamed;

/**
 * Dampens deltas to produce an over-scroll effect.
 */
public final class OverscrollDamper implements ClampingAdjuster {
    private static final float OVERSCROLL_RATIO = 0.3f;
    private static final float MOMENTUM_DAMPING_RATIO = 0.0f;

    @Override
    public final float clampDelta(final float origDelta, final float delta,
                                  final float distance) {
        final float overscroll = distance * OVERSCROLL_RATIO;
        final float overscrollDistance = Math.abs(origDelta + delta - origDelta);
        float dampDelta = overscroll - overscrollDistance * MOMENTUM_DAMPING_RATIO;

        // With distance 100, dampDelta starts at 30, since the momentum term is zero. A delta of
        // 20 returns origDelta − 30. A delta of 80 is above 70 and within 100, so it returns
        // origDelta − 20.
        if (overscrollDistance <= distance &&
                distance - dampDelta < overscrollDistance) {
            dampDelta = distance - overscrollDistance;
        }

        return origDelta - dampDelta;
    }
}
