/*
 * Draws the soundtrack trimmer inside a constraint scope. From the available width it derives a
 * zoomable track, picks a waveform detail level, loads cache chunks for the visible range, paints
 * the waveform and selection, adds start and end sliders, and installs a gesture handler. Every
 * helper object is remembered in the composer and rebuilt only when a value it was built from
 * reports a change, so zoom, offsets and the bucket cache survive recompositions. The zoom state,
 * both offsets, and the drag and handle states are shared by the drawer, the cache filler and the
 * pointer handler, which is how a gesture moves what is painted.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * The constructor only stores values. All work happens in invoke, which the composer calls with
 * the constraint scope, itself and an int of change flags.
 */
public final class SoundtrimmerContent implements ComposeLambda {

    public final Long clipId;

    public final Context context;

    public final long endHandle;

    public final String endLabel;

    /**
     * Per-sample array. Its length, together with totalDuration, sets how many milliseconds each
     * sample covers; null or empty turns off detail levels and chunk loading.
     */
    public final float[] handleGap;

    public final View hostView;

    public final ValueCallback onFadeChange;

    public final long onTrimChange;

    public final long percent;

    public final sb6 rangeEnd;

    public final String rangeLimit;

    public final Long rangeStart;

    public final ColorScheme2 section;

    public final CancelCheck sectionPath;

    public final long selectionEnd;

    public final long selectionStart;

    /**
     * Used below as the minimum gap in milliseconds kept between the start and end times.
     */
    public final long showDialog;

    public final String soundId;

    public final String soundName;

    public final SuspendFunction2 startHandle;

    public final ValueCallback startLabel;

    public final long totalDuration;

    public final hc6 trimColor;

    public final DensityProvider type;

    public final CoroutineScope2 viewModel;

    public final hc6 zoom;

    public SoundtrimmerContent(
            long totalDuration,
            long selectionStart,
            long selectionEnd,
            Long rangeStart,
            SuspendFunction2 startHandle,
            ValueCallback startLabel,
            float[] handleGap,
            String soundId,
            Context context,
            Long clipId,
            String soundName,
            ColorScheme2 section,
            long endHandle,
            long percent,
            long onTrimChange,
            sb6 rangeEnd,
            hc6 trimColor,
            hc6 zoom,
            String endLabel,
            String rangeLimit,
            long showDialog,
            DensityProvider type,
            View hostView,
            ValueCallback onFadeChange,
            CoroutineScope2 viewModel,
            CancelCheck sectionPath) {
        this.totalDuration = totalDuration;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.rangeStart = rangeStart;
        this.startHandle = startHandle;
        this.startLabel = startLabel;
        this.handleGap = handleGap;
        this.soundId = soundId;
        this.context = context;
        this.clipId = clipId;
        this.soundName = soundName;
        this.section = section;
        this.endHandle = endHandle;
        this.percent = percent;
        this.onTrimChange = onTrimChange;
        this.rangeEnd = rangeEnd;
        this.trimColor = trimColor;
        this.zoom = zoom;
        this.endLabel = endLabel;
        this.rangeLimit = rangeLimit;
        this.showDialog = showDialog;
        this.type = type;
        this.hostView = hostView;
        this.onFadeChange = onFadeChange;
        this.viewModel = viewModel;
        this.sectionPath = sectionPath;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintScope constraintScope = (ConstraintScope) obj;
        kk2 composer = (kk2) obj2;
        int intValue = (Integer) obj3;
        // Throws NullPointerException for a null scope before anything is composed.
        constraintScope.getClass();
        // Compose change bits: when the caller left the scope's bits blank, record 4 if the scope
        // changed since the last pass and 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.g(constraintScope) ? 4 : 2;
        }
        // When the masked bits equal 18, nothing changed and the composer may skip, taking the a0
        // path below; otherwise the whole body runs.
        if (composer.X(intValue & 1, (intValue & 19) != 18)) {
            we1 density = (we1) composer.k(CompositionLocals.LocalDensity);
            float handleWidth = density.p0(36.0f);
            float maxWidthPx = eu0.i(constraintScope.maxWidth);
            // Leaves room for a handle on each side and never goes negative. For example, 1080 px
            // wide with 36 dp = 108 px handles gives 864 px, and any width under 216 px gives 0.
            float trackWidth = Math.max(0.0f, maxWidthPx - 2.0f * handleWidth);
            boolean sizeChanged = composer.d(handleWidth) | composer.d(trackWidth);
            long duration = this.totalDuration;
            boolean zoomChanged = sizeChanged | composer.f(duration);
            Object rememberedValue = composer.S();
            EmptyMarker2 empty = EmptyHolder.EMPTY;
            // Zoom is rebuilt, and so reset, whenever handle width, track width or duration
            // changes; otherwise the user's zoom persists.
            if (zoomChanged || rememberedValue == empty) {
                rememberedValue = androidx.compose.runtime.e.h(new TrimZoom(handleWidth, trackWidth, duration));
                composer.p0(rememberedValue);
            }
            StateHolder2 zoomState = (StateHolder2) rememberedValue;
            Object rememberedValue2 = composer.S();
            if (rememberedValue2 == empty) {
                rememberedValue2 = androidx.compose.runtime.e.h(null);
                composer.p0(rememberedValue2);
            }
            StateHolder2 dragState = (StateHolder2) rememberedValue2;
            Object rememberedValue3 = composer.S();
            if (rememberedValue3 == empty) {
                rememberedValue3 = androidx.compose.runtime.e.d(0.0f);
                composer.p0(rememberedValue3);
            }
            ScrollOffsetSource drawerOffset = (ScrollOffsetSource) rememberedValue3;
            Object rememberedValue4 = composer.S();
            if (rememberedValue4 == empty) {
                rememberedValue4 = androidx.compose.runtime.e.d(0.0f);
                composer.p0(rememberedValue4);
            }
            ScrollOffsetSource fillerOffset = (ScrollOffsetSource) rememberedValue4;
            long start = this.selectionStart;
            long end = this.selectionEnd;
            Long position = this.rangeStart;
            // Falls back to selectionStart when rangeStart is null, so the window always carries a
            // position.
            StateHolder2 timeWindow = androidx.compose.runtime.e.i(new TimeWindow(start, end, position != null ? position.longValue() : start), composer);
            SuspendFunction2 startHandle = this.startHandle;
            StateHolder2 startHandleState = androidx.compose.runtime.e.i(startHandle, composer);
            ValueCallback startLabel = this.startLabel;
            StateHolder2 startLabelState = androidx.compose.runtime.e.i(startLabel, composer);
            float[] samples = this.handleGap;
            double msPerSample;
            // For example, 60000 ms over 1200 samples gives 50 ms per sample. No samples gives 0,
            // which later forces level 0 and an empty chunk range.
            if (samples != null && samples.length != 0) {
                msPerSample = (double) duration / samples.length;
            } else {
                msPerSample = 0.0;
            }
            // Detail level: log2 of how many samples fall on each 2dp of zoomed track
            int level;
            // Worked example: an 864 px track at zoom 40 is 34560 px; over 1200 samples that is
            // 28.8 px each; over 2 dp = 6 px it is 4.8; log2 of that is about 2.26, which rounds
            // to 2. Results below 1 are raised to 1, and identity zoom stays at 0.
            if (!((TrimZoom) zoomState.getValue()).isIdentity() && !(msPerSample <= 0.0)) {
                double zoomedWidth = trackWidth * ((TrimZoom) zoomState.getValue()).zoom;
                // Never null here, since a positive msPerSample requires a non-empty array.
                samples.getClass();
                level = Math.max(1, Delays.roundToInt(Math.log(zoomedWidth / samples.length / density.p0(2.0f)) / 0.6931471805599453));
            } else {
                level = 0;
            }
            double msPerBucket;
            if (msPerSample > 0.0) {
                // Each level halves the bucket size: at level 2, 50 ms samples become 12.5 ms
                // buckets, and 64 buckets make an 800 ms chunk.
                msPerBucket = msPerSample / (1 << level);
            } else {
                msPerBucket = 0.0;
            }
            double chunkSpan = msPerBucket * 64.0;
            String soundId = this.soundId;
            boolean cacheChanged = composer.g(soundId) | composer.e(level);
            Object rememberedValue5 = composer.S();
            // A fresh cache is made when soundId or level changes, so buckets from another sound
            // or resolution are never reused.
            if (cacheChanged || rememberedValue5 == empty) {
                rememberedValue5 = new Cache();
                composer.p0(rememberedValue5);
            }
            Cache cache = (Cache) rememberedValue5;
            // Range of 64-bucket chunks currently visible
            long lastChunk;
            long firstChunk;
            // Chunk indexes come from the milliseconds at the left and right edges of the full
            // width, clamped to 0 and duration. For example, 10000 to 20000 ms with 800 ms chunks
            // gives chunks 12 to 25. Without a chunk span, -1 below 0 makes the range empty.
            if (chunkSpan > 0.0) {
                firstChunk = (long) Math.floor(Math.max(0.0, ((TrimZoom) zoomState.getValue()).xToMs(0.0)) / chunkSpan);
                lastChunk = (long) Math.floor(Math.min(duration, ((TrimZoom) zoomState.getValue()).xToMs(maxWidthPx)) / chunkSpan);
            } else {
                lastChunk = -1L;
                firstChunk = 0L;
            }
            Integer levelKey = level;
            Long firstChunkKey = firstChunk;
            Long lastChunkKey = lastChunk;
            boolean fillerChanged = composer.g(soundId) | composer.e(level) | composer.g(zoomState) | composer.f(firstChunk) | composer.f(lastChunk) | composer.c(chunkSpan) | composer.g(cache);
            Context context = this.context;
            boolean fillerInputsChanged = fillerChanged | composer.i(context) | composer.f(duration) | composer.c(msPerBucket);
            Object rememberedValue6 = composer.S();
            // The filler is rebuilt on any change to what it reads. TitleUtils.runEffect receives
            // it together with soundId, level and the two chunk bounds.
            if (fillerInputsChanged || rememberedValue6 == empty) {
                rememberedValue6 = new FrameCacheFiller(soundId, level, firstChunk, lastChunk, cache, context, duration, msPerBucket, zoomState, fillerOffset, chunkSpan, null);
                composer.p0(rememberedValue6);
            }
            TitleUtils.runEffect(soundId, levelKey, firstChunkKey, lastChunkKey, (SuspendFunction2) rememberedValue6, composer);
            Object rememberedValue7 = composer.S();
            if (rememberedValue7 == empty) {
                rememberedValue7 = androidx.compose.runtime.e.h(null);
                composer.p0(rememberedValue7);
            }
            StateHolder2 activeHandle = (StateHolder2) rememberedValue7;
            // Pixel sizes for the gesture handler, converted once here: 6 dp, half of a 48 dp
            // touch target, 36 dp, 1000 dp and 20 dp.
            float sixDpPx = density.p0(6.0f);
            float halfTouchPx = density.p0(48.0f) / 2.0f;
            float thirtySixDpPx = density.p0(36.0f);
            float thousandDpPx = density.p0(1000.0f);
            float twentyDpPx = density.p0(20.0f);
            PointerModifiers companion = PointerModifiers.Companion;
            MediaOperation fillModifier = SpacerModifiers.fillMaxSize(companion, 1.0f);
            Long clipId = this.clipId;
            boolean clipChanged = composer.g(clipId);
            String soundName = this.soundName;
            boolean infoChanged = clipChanged | composer.g(soundName) | composer.f(duration) | composer.g(startLabel) | composer.f(start) | composer.f(end);
            Object rememberedValue8 = composer.S();
            // Selection info is rebuilt when the clip, name, duration, callback or either end
            // changes. It is attached to a full-size modifier, and that modifier hosts the
            // waveform drawing.
            if (infoChanged || rememberedValue8 == empty) {
                rememberedValue8 = new SelectionInfoBlock(clipId, soundName, duration, startLabel, start, end);
                composer.p0(rememberedValue8);
            }
            MediaOperation waveformModifier = ModifierExtensions.applyBlock(fillModifier, (ValueCallback) rememberedValue8);
            boolean drawChanged = composer.g(zoomState) | composer.f(start) | composer.f(end) | composer.f(duration) | composer.i(samples) | composer.e(level) | composer.c(msPerSample);
            ColorScheme2 section = this.section;
            boolean drawChanged2 = drawChanged | composer.g(section) | composer.c(msPerBucket) | composer.g(cache);
            long endHandle = this.endHandle;
            boolean drawChanged3 = drawChanged2 | composer.f(endHandle) | composer.g(position);
            long percent = this.percent;
            boolean drawChanged4 = drawChanged3 | composer.f(percent);
            long onTrimChange = this.onTrimChange;
            boolean drawChanged5 = drawChanged4 | composer.f(onTrimChange);
            sb6 rangeEnd = this.rangeEnd;
            boolean drawChanged6 = drawChanged5 | composer.g(rangeEnd);
            hc6 trimColor = this.trimColor;
            boolean drawChanged7 = drawChanged6 | composer.g(trimColor);
            hc6 zoom = this.zoom;
            boolean drawChanged8 = drawChanged7 | composer.g(zoom);
            String endLabel = this.endLabel;
            boolean drawChanged9 = drawChanged8 | composer.g(endLabel);
            String rangeLimit = this.rangeLimit;
            boolean drawChanged10 = drawChanged9 | composer.g(rangeLimit);
            Object rememberedValue9 = composer.S();
            // The drawer takes every value that affects painting plus the shared zoom, offset and
            // drag holders, and is rebuilt when any tracked input changes.
            if (drawChanged10 || rememberedValue9 == empty) {
                rememberedValue9 = new TimelineDrawer(start, end, duration, samples, level, msPerSample, msPerBucket, cache, section, endHandle, position, percent, onTrimChange, rangeEnd, trimColor,
                        zoom, endLabel, rangeLimit, zoomState, drawerOffset, dragState);
                composer.p0(rememberedValue9);
            }
            DrawAreas.drawArea(waveformModifier, (ValueCallback) rememberedValue9, composer, 0);
            // Half of 20 dp shifts each slider's x outward: left of the start time and right of
            // the end time.
            float halfHandle = density.p0(20.0f) / 2.0f;
            String stringResource = StringResources.stringResource(com.torvino.VidTrim.R.string.soundtrack_trimmer_start, composer);
            long minGap = this.showDialog;
            // Keeps at least minGap between the two ends. With start 5000, end 20000 and minGap
            // 1000, start may move within 0..19000 and end within 6000..duration; the bounds are
            // clamped to 0 and duration.
            fl3 startRange = new fl3(0L, Math.max(0L, end - minGap));
            float startX = (float) ((TrimZoom) zoomState.getValue()).msToX(start) - halfHandle;
            boolean startChanged = composer.g(startHandle) | composer.f(end);
            Object rememberedValue10 = composer.S();
            if (startChanged || rememberedValue10 == empty) {
                // Each handle's callback is built with the opposite end's time and a byte of 0 for
                // start or 1 for end; both callbacks wrap startHandle.
                rememberedValue10 = new HandleDragCallback(startHandle, end, (byte) 0);
                composer.p0(rememberedValue10);
            }
            BottomSheets.slider(stringResource, start, startRange, duration, startX, (ValueCallback) rememberedValue10, composer, 0);
            String stringResource2 = StringResources.stringResource(com.torvino.VidTrim.R.string.soundtrack_trimmer_end, composer);
            fl3 endRange = new fl3(Math.min(duration, start + minGap), duration);
            float endX = (float) ((TrimZoom) zoomState.getValue()).msToX(end) + halfHandle;
            boolean endChanged = composer.g(startHandle) | composer.f(start);
            Object rememberedValue11 = composer.S();
            if (endChanged || rememberedValue11 == empty) {
                rememberedValue11 = new HandleDragCallback(startHandle, start, (byte) 1);
                composer.p0(rememberedValue11);
            }
            ValueCallback valueCallback = (ValueCallback) rememberedValue11;
            // Handle width, track width and duration go into this keys array, which is handed to
            // the pointer-input modifier together with the handler.
            Object[] keys = new Object[3];
            BottomSheets.slider(stringResource2, end, endRange, duration, endX, valueCallback, composer, 0);
            MediaOperation gestureModifier = SpacerModifiers.fillMaxSize(companion, 1.0f);
            keys[0] = handleWidth;
            keys[1] = trackWidth;
            keys[2] = duration;
            boolean handlerChanged = composer.g(timeWindow) | composer.g(zoomState) | composer.d(halfHandle) | composer.d(halfTouchPx) | composer.g(position) | composer.d(maxWidthPx) | composer.g(density) | composer.f(minGap);
            DensityProvider type = this.type;
            boolean handlerChanged2 = handlerChanged | composer.i(type) | composer.g(startHandleState) | composer.f(duration) | composer.g(startLabelState);
            View hostView = this.hostView;
            boolean handlerChanged3 = handlerChanged2 | composer.i(hostView);
            ValueCallback onFadeChange = this.onFadeChange;
            boolean handlerChanged4 = handlerChanged3 | composer.g(onFadeChange);
            CoroutineScope2 viewModel = this.viewModel;
            boolean handlerChanged5 = handlerChanged4 | composer.i(viewModel) | composer.d(thirtySixDpPx) | composer.d(thousandDpPx) | composer.d(twentyDpPx) | composer.d(sixDpPx);
            CancelCheck sectionPath = this.sectionPath;
            boolean handlerChanged6 = handlerChanged5 | composer.g(sectionPath);
            Object rememberedValue12 = composer.S();
            // Rebuilt when any of its many inputs changes. It shares activeHandle, both offsets,
            // the zoom, the time window and the drag state with the code above.
            if (handlerChanged6 || rememberedValue12 == empty) {
                TrimPointerHandler trimPointerHandler = new TrimPointerHandler(halfHandle, halfTouchPx, position, maxWidthPx, hostView, onFadeChange, viewModel, sixDpPx, sectionPath, activeHandle, fillerOffset,
                        timeWindow, zoomState, density, minGap, type, duration, startHandleState, startLabelState, dragState, drawerOffset, thirtySixDpPx, thousandDpPx, twentyDpPx);
                composer.p0(trimPointerHandler);
                rememberedValue12 = trimPointerHandler;
            }
            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) rememberedValue12;
            PointerInputDefaults pointerInputDefaults = PointerInputKt.defaults;
            BoxFactory.box(gestureModifier.then(new PointerInputModifierImpl(null, null, keys, pointerInputEventHandler, 3)), composer, 0);
        } else {
            // Skip path, taken when the change bits show nothing changed.
            composer.a0();
        }
        return jt6.a;
    }
}
