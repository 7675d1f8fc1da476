/*
 * A two-argument function whose meaning is chosen by kind, and every branch works from the stored
 * long. Kind 0 clamps a clip's duration, 1 sets its in or out animation length, and 2 checks a
 * finished copy for missing pictures or an early end. Kind 3 emits a vertical spacer, and any
 * other kind composes a tappable tip row. The int constructor ignores its int and always builds
 * kind 3.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.Set;

public final class TrimPhaseFunction implements SuspendFunction2 {

    public final long timeUs;

    public final byte kind;

    public TrimPhaseFunction(long j, int i) { this.kind = (byte) 3; this.timeUs = j; }

    public TrimPhaseFunction(long j, byte b) { this.kind = b; this.timeUs = j; }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        long j = this.timeUs;
        switch (i) {
            case 0:
                EditState editState = (EditState) obj;
                Clip clip = (Clip) obj2;
                Set set = EditorViewModel.basicTools;
                editState.getClass();
                clip.getClass();
                long timelineStartMs = editState.layerStartMs(clip);
                // The upper bound is the time left on the timeline after the clip starts, raised
                // to the clip's minimum and to at least 33. The lower bound, min(500, max), never
                // exceeds it, so the range is never empty. Example: with 10000 in total and a
                // start of 2000 the range is 500..8000, and a request of 300 becomes 500; a start
                // of 9800 with a minimum of 100 gives 200..200.
                long max = Math.max(33L, Math.max(editState.timelineDurationMs() - timelineStartMs, clip.minDurationMs));
                // The mask tells copy$default which arguments to take from the clip rather than
                // from this call.
                return Clip.copy$default(clip, 0, null, null, 0, 0L, RangeUtils.clamp(j, new LongRange(Math.min(500L, max), max)), null, 0.0F, null,
                        0, null, null, null, 0L, null, 0L, null, null, null, 0.0F, null, null, null, 8388575);
            case 1:
                EditState editState2 = (EditState) obj;
                Clip clip2 = (Clip) obj2;
                Set set2 = EditorViewModel.basicTools;
                editState2.getClass();
                clip2.getClass();
                AnimatePart animatePart = editState2.animatePart;
                AnimatePart animatePart2 = AnimatePart.OUT;
                long outDurationMs;
                int mask;
                long inDurationMs;
                // The value is forced into 200..2000, so 50 becomes 200 and 5000 becomes 2000.
                // Only the side named by animatePart gets it; the other side is passed as 0, with
                // a different mask in each branch.
                if (animatePart == animatePart2) {
                    outDurationMs = RangeUtils.coerce(j, 200L, 2000L);
                    mask = 8355839;
                    inDurationMs = 0L;
                } else {
                    inDurationMs = RangeUtils.coerce(j, 200L, 2000L);
                    mask = 8380415;
                    outDurationMs = 0L;
                }
                return Clip.copy$default(clip2, 0, null, null, 0, 0L, 0L, null, 0.0F, null, 0, null, null, null, inDurationMs, null, outDurationMs, null,
                        null, null, 0.0F, null, null, null, mask);
            case 2:
                SessionStatistic sessionStatistic = (SessionStatistic) obj;
                long longValue = ((Long) obj2).longValue();
                // A null statistic skips the keyframe check; a non-null one with zero keyframes
                // reports NO_PICTURE before any length check.
                if (sessionStatistic != null && sessionStatistic.keyframes == 0) {
                    return new ConversionResult(MediaLoadError.NO_PICTURE, "FFmpeg copied no picture: no keyframe from the cut on");
                }
                // The length check runs only when the expected time is positive, and it allows
                // 1000 of slack. Expecting 10000, a result of 8500 is SHORT, while 9200 passes and
                // the method returns null.
                if (j > 0) {
                    if (longValue < j - 1000) {
                        return new ConversionResult(MediaLoadError.SHORT, HashUtils.finish(KeyBuilder.affix(longValue, "FFmpeg copied ", ""), j, " ms: the source ends early"));
                    }
                }
                return null;
            case 3:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The spacer's height comes from the stored long.
                MediaUtils3.VerticalSpace(j, composer, SpacerModifiers.sized(1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Runs the body only when the composer says it must; otherwise the whole group is
                // skipped.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ColumnLayout measure = ColumnLayoutMeasurer.measure(Arrangements.Top, Alignments.DEFAULT_ALIGNMENT, composer2, 48);
                    int hashCompoundKeyPerFile = Long.hashCode(composer2.compositionKey);
                    Applier applier = composer2.getApplier();
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    MediaOperation build = Analytics2.build(composer2, modifierCompanion);
                    MediaConstants.defaultValue.getClass();
                    composer2.startDefaults();
                    // A new node is created while inserting; otherwise the existing node is
                    // reused. The measure policy, applier and key hash are set before finishNode,
                    // and the modifier after it.
                    if (composer2.inserting) {
                        composer2.createNode(LayoutNodeState.FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    Converters.set(CompatHelper.SetMeasurePolicy, composer2, measure);
                    Converters.set(CompatHelper.SetApplier, composer2, applier);
                    Converters.set(CompatHelper.SetCompositeKeyHash, composer2, Integer.valueOf(hashCompoundKeyPerFile));
                    Converters.finishNode(composer2);
                    Converters.set(CompatHelper.SetModifier, composer2, build);
                    String stringResource = StringResources.stringResource(R.string.edit_tools_swipe_tip, composer2);
                    LocalThemeKey localThemeKey = ThemeKeys.LocalTheme;
                    TextStyle textStyle = ((ThemeHolder) composer2.consume(localThemeKey)).typography.body;
                    long j2 = ((ThemeHolder) composer2.consume(localThemeKey)).colors.primary;
                    MediaOperation shape = GlUtil.shape(modifierCompanion, j, DpValue.of(8.0f));
                    MediaOperation padded = PaddingModifiers.padding(shape, 12.0f, 8.0f);
                    Object rememberedValue = composer2.rememberedValue();
                    // The click handler is created once, when the slot still holds EMPTY on the
                    // first composition, and is reused on later recompositions.
                    if (rememberedValue == EmptyHolder.EMPTY) {
                        rememberedValue = new ClickHandler((byte) 15);
                        composer2.updateRemembered(rememberedValue);
                    }
                    TextBuilder.build(stringResource, PointerModifiers.clickable(padded, false, (ValueCallback) rememberedValue), j2, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 131064);
                    BoxFactory.create(GlUtil.shape(SizeBuilder.size(PaddingModifiers.paddingDefaults(modifierCompanion, 8.0f, 0.0f, 2), 12.0f, 6.0f), j, UiHelpers.defaultBuilder), composer2, 0);
                    composer2.markRestart(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
