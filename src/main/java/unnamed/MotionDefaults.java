/*
 * Builds shared motion defaults once at class load: a default spring spec, an empty motion state,
 * and an enter/exit transition. The enter merges a padding scope built from a tween of 220 with a
 * scale spec of 0.92 around origin (0.5, 0.5), and the exit is built from a tween of 90.
 */
package unnamed;

public final class MotionDefaults {
    // 4294967297L packs the pair (1, 1) used as visibility threshold
    public static final SpringSpec DEFAULT_SPRING = AnimationSpecs.springSpec$default(0.0f, 400.0f, new PackedIntPair(4294967297L), 1);
    public static final MotionState EMPTY_STATE;

    static {
        new DefaultTag((byte) 12);
        EMPTY_STATE = new MotionState();
        PaddingScope enter = PaddingModifiers.paddingScope(AnimationSpecs.tweenSpec$default(220, 4, null), 0.0f, 2);
        TweenSpec scaleSpec = AnimationSpecs.tweenSpec$default(220, 4, null);
        // The mask always selects the default scale spec
        TweenSpec scaleAnimation = (4 & 1) != 0 ? PaddingModifiers.DEFAULT_SCALE_SPEC : scaleSpec;
        long origin = CropRectFactory.transformOrigin(0.5f, 0.5f);
        PaddingScope enterWithScale = enter.merge(new PaddingScope(new PaddingConfig(null, null, null, new ScaleSpec(0.92f, origin, scaleAnimation), null, null, 119)));
        ExitSpec exit = PaddingModifiers.exitGuard(AnimationSpecs.tweenSpec$default(90, 6, null), 0.0f, 2);
        new EnterExitTransition(enterWithScale, exit);
    }
}
