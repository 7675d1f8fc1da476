/*
 * Draws a trim bar inside a constraints scope and places draggable start and end handles over it.
 * Each pass turns the scope width into a pixels-per-microsecond scale. It then builds or reuses
 * remembered helpers: a position mapper held in state and read by two pointer handlers, a track
 * transform on the background, a chart drawer for the waveform and markers, and one seek handler
 * per edge that reports moves through the callback. The composer hands back remembered values in
 * the order they are read, so the sequence of rememberedValue calls must stay the same on every
 * pass.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torvino.VidTrim.R;

/**
 * The dollar fields hold the values captured when the overlay was built; invoke reads them but
 * never changes them.
 */
public final class TrimmerOverlay implements TernaryFunction {
    public final long $durationUs;
    public final Transform $range;
    public final long $startUs;
    public final long $endUs;
    /**
     * $fileId and $label reach only the TrackTransform.
     */
    public final Long $fileId;
    public final String $label;
    public final float[] $waveform;
    public final TrimState $palette;
    /**
     * $handleOffset, $minGapUs and $stepUs feed only ChartDrawer, while $minSpanUs only bounds the
     * two handles.
     */
    public final long $handleOffset;
    public final Long $selectedId;
    public final long $minGapUs;
    public final long $stepUs;
    public final long $minSpanUs;
    public final RangeCallback $callback;

    public TrimmerOverlay(long durationUs, Transform range, long startUs, long endUs, Long fileId, String label, float[] waveform, TrimState paletteState, long handleOffset, Long selectedId, long minGapUs, long stepUs, long minSpanUs, RangeCallback callback) {
        this.$durationUs = durationUs;
        this.$range = range;
        this.$startUs = startUs;
        this.$endUs = endUs;
        this.$fileId = fileId;
        this.$label = label;
        this.$waveform = waveform;
        this.$palette = paletteState;
        this.$handleOffset = handleOffset;
        this.$selectedId = selectedId;
        this.$minGapUs = minGapUs;
        this.$stepUs = stepUs;
        this.$minSpanUs = minSpanUs;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // While the scope's change bits are still unset, they are filled in from
        // composer.changed(scope) before the skip test.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // When shouldExecute says no, the whole body is skipped and skipToGroupEnd keeps the
        // previous output.
        boolean shouldRun = composer.shouldExecute(changed & 1, (changed & 0x13) != 18);
        UnitValue unit = UnitValue.INSTANCE;
        if (shouldRun) {
            ScreenDensity density = (ScreenDensity) composer.consume(ComposeLocalKeys.localDensity);
            float insetPx = density.dp2px(36.0F);
            float trackWidth = ConstraintUtils.width(scope.constraints) - 2.0F * insetPx;
            float pxPerUs = 0.0F;
            // A scope narrower than both insets would give a negative width, so it is clamped to
            // 0.
            float clampedWidth = Math.max(0.0F, trackWidth);
            long durationUs = $durationUs;
            // pxPerUs stays 0 for a zero or negative duration, so every x below collapses to the
            // inset; for example, insetPx 108 with width 1080 leaves 864 px, and a 10 000 000 µs
            // clip gives 0.0000864 px per µs.
            if (durationUs > 0L) {
                pxPerUs = clampedWidth / durationUs;
            }
            boolean pxPerUsChanged = composer.changedFloat(pxPerUs);
            Transform range = $range;
            // The | operator, not ||, makes every changed call run on each pass so each comparison
            // stays recorded; the mapper is rebuilt when scale, range, inset, start or end
            // differs.
            boolean mapperInvalid = pxPerUsChanged | composer.changed(range) | composer.changedFloat(insetPx);
            long startUs = $startUs;
            mapperInvalid = mapperInvalid | composer.changedLong(startUs);
            long endUs = $endUs;
            mapperInvalid = mapperInvalid | composer.changedLong(endUs);
            Object positionMapper = composer.rememberedValue();
            EmptySentinel empty = RememberDefaults.empty;
            if (mapperInvalid || positionMapper == empty) {
                positionMapper = new PositionMapper(pxPerUs, range, insetPx, startUs, endUs);
                composer.updateRememberedValue(positionMapper);
            }
            // The mapper is wrapped in state so that the pointer handlers, keyed on that state,
            // read the current mapper.
            MutableStateHolder mapperState = androidx.compose.runtime.e.i((Transform) positionMapper, composer);
            Modifier2 fullWidth = Modifier4.backgroundWith(ColorTokens.primary, 1.0F);
            Long fileId = $fileId;
            boolean fileIdChanged = composer.changed(fileId);
            String label = $label;
            // The track transform depends on file, label, duration, range and edges, but not on
            // the pixel scale.
            boolean transformInvalid = fileIdChanged | composer.changed(label) | composer.changedLong(durationUs) | composer.changed(range) | composer.changedLong(startUs) | composer.changedLong(endUs);
            Object trackTransform = composer.rememberedValue();
            if (transformInvalid || trackTransform == empty) {
                trackTransform = new TrackTransform(fileId, label, durationUs, range, startUs, endUs);
                composer.updateRememberedValue(trackTransform);
            }
            Modifier2 withTransform = DrawModifiers.withTransform(fullWidth, (Transform) trackTransform);
            boolean firstStateChanged = composer.changed(mapperState);
            Object firstHandler = composer.rememberedValue();
            // Two pointer handlers, kinds 1 and 2, share the same mapper state and are stacked on
            // the modifier with the same constant key.
            if (firstStateChanged || firstHandler == empty) {
                firstHandler = new TrimmerPointerHandler(mapperState, (byte) 1);
                composer.updateRememberedValue(firstHandler);
            }
            Modifier2 withFirstInput = PointerModifiers.pointerInput(withTransform, unit, (PointerInputEventHandler) firstHandler);
            boolean secondStateChanged = composer.changed(mapperState);
            Object secondHandler = composer.rememberedValue();
            if (secondStateChanged || secondHandler == empty) {
                secondHandler = new TrimmerPointerHandler(mapperState, (byte) 2);
                composer.updateRememberedValue(secondHandler);
            }
            Modifier2 withSecondInput = PointerModifiers.pointerInput(withFirstInput, unit, (PointerInputEventHandler) secondHandler);
            // The drawer is rebuilt when any layout number, the waveform array, palette, handle
            // offset, selection, duration, gap or step changes; changedInstance compares the array
            // by identity, so edits inside the same array do not rebuild it.
            boolean drawerInvalid = composer.changedFloat(insetPx) | composer.changedLong(startUs) | composer.changedFloat(pxPerUs) | composer.changedLong(endUs) | composer.changedFloat(clampedWidth);
            float[] waveform = $waveform;
            drawerInvalid = drawerInvalid | composer.changedInstance(waveform);
            TrimState palette = $palette;
            drawerInvalid = drawerInvalid | composer.changed(palette);
            long handleOffset = $handleOffset;
            drawerInvalid = drawerInvalid | composer.changedLong(handleOffset);
            Long selectedId = $selectedId;
            drawerInvalid = drawerInvalid | composer.changed(selectedId) | composer.changedLong(durationUs);
            long minGapUs = $minGapUs;
            drawerInvalid = drawerInvalid | composer.changedLong(minGapUs);
            long stepUs = $stepUs;
            drawerInvalid = drawerInvalid | composer.changedLong(stepUs);
            Object chartDrawer = composer.rememberedValue();
            if (drawerInvalid || chartDrawer == empty) {
                chartDrawer = new ChartDrawer(insetPx, startUs, pxPerUs, endUs, clampedWidth, waveform, handleOffset, palette, selectedId, durationUs, minGapUs, stepUs);
                composer.updateRememberedValue(chartDrawer);
            }
            VideoStyle.showOverlay(withSecondInput, (Transform) chartDrawer, composer, 0);
            // Handles are 20 dp wide; the start handle's x is shifted left by half that width and
            // the end handle's x right by half.
            float halfHandlePx = density.dp2px(20.0F) / 2.0F;
            String startLabel = VideoStyle.stringResource(R.string.soundtrack_trimmer_start, composer);
            long minSpanUs = $minSpanUs;
            // the start handle may not come closer than minSpanUs to the end
            long latestStartUs = Math.max(0L, endUs - minSpanUs);
            // For example, end 5 000 000 µs with a minimum span of 1 000 000 µs lets the start
            // move from 0 to 4 000 000; the max with 0 keeps the upper bound non-negative when end
            // is below the span.
            RateLimit startRange = new RateLimit(0L, latestStartUs);
            float startX = startUs * pxPerUs + insetPx - halfHandlePx;
            RangeCallback callback = $callback;
            // The start handler captures endUs and the end handler captures startUs, so each is
            // rebuilt when the opposite edge moves.
            boolean startHandlerInvalid = composer.changed(callback) | composer.changedLong(endUs);
            Object startHandler = composer.rememberedValue();
            if (startHandlerInvalid || startHandler == empty) {
                startHandler = new SeekHandler(callback, endUs, (byte) 0);
                composer.updateRememberedValue(startHandler);
            }
            TrimHandles.showTrimHandle(startLabel, startUs, startRange, durationUs, pxPerUs, startX, (Transform) startHandler, composer, 0);
            String endLabel = VideoStyle.stringResource(R.string.soundtrack_trimmer_end, composer);
            // This mirrors the start bound: with start 2 000 000 and a span of 1 000 000, the end
            // may move from 3 000 000 up to the duration, and the min keeps the low bound from
            // passing the duration.
            long earliestEndUs = Math.min(durationUs, startUs + minSpanUs);
            RateLimit endRange = new RateLimit(earliestEndUs, durationUs);
            float endX = endUs * pxPerUs + insetPx + halfHandlePx;
            boolean endHandlerInvalid = composer.changed(callback) | composer.changedLong(startUs);
            Object endHandler = composer.rememberedValue();
            if (endHandlerInvalid || endHandler == empty) {
                endHandler = new SeekHandler(callback, startUs, (byte) 1);
                composer.updateRememberedValue(endHandler);
            }
            TrimHandles.showTrimHandle(endLabel, endUs, endRange, durationUs, pxPerUs, endX, (Transform) endHandler, composer, 0);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
