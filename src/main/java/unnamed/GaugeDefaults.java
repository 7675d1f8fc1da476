/*
 * Shared constants and helpers: a DefaultColor value that also works as a float-to-float curve
 * through get, a spring spec, size limits, two brush specs, a bottom-sheet dialog composable and
 * two functions that map a value into 0..1. ConfirmDialog computes dirty bits, then either runs
 * its body or skips it, and finally registers a block so the runtime can call it again with the
 * same arguments. normalize and fractionOf share no state with the rest.
 */
package unnamed;

public abstract class GaugeDefaults {
    public static final DefaultDispatcher DefaultColor = new DefaultDispatcher(0.05f, 0.7f, 0.1f, 1.0f);

    public static final PlaybackSession SpringSpec = ObjectUtils.createPlaybackSession(1.0f, 400.0f, null, 4);
    public static final float IconSize = 24f;
    public static final float MinWidth = 160f;
    public static final float MinHeight = 125f;
    public static final float MaxWidth = 640f;

    public static final SpecKey LowBrush = ObjectUtils.createSpecKey(350, 2, DefaultColor);
    public static final SpecKey HighBrush = ObjectUtils.createSpecKey(300, 2, new DefaultDispatcher(0.3f, 0.0f, 0.8f, 0.15f));

    public static final void ConfirmDialog(final String str, final BottomSheetState bottomSheetState, final ComposableLambda composableLambda, final ComposableLambda composableLambda2, final ComposableLambda composableLambda3, final Composer composer, final int i) {
        // getClass throws NullPointerException on a null str or bottomSheetState, so both are
        // required; the three lambdas are not checked.
        str.getClass();
        bottomSheetState.getClass();
        composer.startRestartGroup(-2130792487);
        // Each parameter has its own bit field: 4 or 2 in the lowest field for str, and 32 or 16
        // in the next field for the sheet state. These are merged with the bits the caller passed
        // in i.
        final int dirty = (composer.changed(str) ? 4 : 2) | i | (composer.changed(bottomSheetState) ? 32 : 16);
        // The body runs unless the masked bits equal 0x2492 (9362), the pattern in which every
        // tracked parameter reports unchanged. In that case the group is skipped and the earlier
        // output is kept.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // bits 0x70 describe the sheet state; 32 means it changed since the last composition
            final boolean changed = (dirty & 0x70) == 32;
            Object rememberedValue = composer.rememberedValue();
            final Object empty = EmptyHolder.EMPTY;
            // The derived state is rebuilt only when the sheet state changed or nothing is
            // remembered yet, so it always follows the current sheet.
            if (changed || rememberedValue == empty) {
                rememberedValue = StateFactory.create(new FlowBuilder(bottomSheetState, (byte) 0));
                composer.updateRememberedValue(rememberedValue);
            }
            UiHelpers.renderDivider(0, 0, composer, (Boolean) ((Progress) rememberedValue).getValue());
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == empty) {
                // Close callback bound to bottomSheetState.close(), rebuilt under the same
                // condition as the state above.
                rememberedValue2 = new EditActionRunnable(0, bottomSheetState, BottomSheetState.class, "close", "close()V", 0, (byte) 11);
                composer.updateRememberedValue(rememberedValue2);
            }
            Converters.Button((CancelCheck) rememberedValue2, new ButtonStyle(false, false, false, false, 3044),
                    ClipUiHelpers.rememberLambda(1422909730, new ConfirmDialogContent(bottomSheetState, str, composableLambda2, composableLambda3, composableLambda), composer),
                    composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        final RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures every argument and the original i, so recomposition repeats this
            // call unchanged.
            endRestartGroup.block = new ConfirmDialogContent(str, bottomSheetState, composableLambda, composableLambda2, composableLambda3, i);
        }
    }

    /**
     * Returns where value lies in min..max, clamped to 0..1, or null when value is NaN, the range
     * is NaN or min equals max. For example, value 5 with min 0 and max 10 gives 0.5, while 15
     * gives 1.0 and -3 gives 0.0.
     */
    public static final Float normalize(
            float value,
            float min,
            float max
    ) {
        float denominator = max - min;
        if (java.lang.Float.isNaN(value) || java.lang.Float.isNaN(denominator) || denominator == 0.0f) {
            return null;
        }
        return RangeUtils.clamp(((value - min) / denominator), 0.0f, 1.0f);
    }

    public static final float fractionOf(float value, int threshold, int max) {
        // The division is in float because of 350f, so a threshold of 175 becomes 0.5 before it
        // goes through the curve.
        float length = threshold / 350f;
        float lengthFraction = DefaultColor.get(length);
        // Places value between the curve outputs for threshold/350 and max/350, clamped, so a
        // value at or past either end gives 0 or 1.
        float valueFraction = RangeUtils.clamp(
                (value - lengthFraction) / (
                        DefaultColor.get(max / 350f) - lengthFraction
                ),
                0.0f,
                1.0f
        );

        return valueFraction;
    }
}
