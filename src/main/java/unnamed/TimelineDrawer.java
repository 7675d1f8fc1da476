/*
 * Draw callback for a clip-trimming timeline. Each call reads the TimeScale from viewportState and
 * maps milliseconds to x. It paints the whole source extent as a background track and then a
 * waveform of rounded bars. It covers the parts before clipStart and after clipEnd with
 * playheadColor, frames the kept window with top and bottom bars and two handles, and draws an
 * optional marker. When volumeState is above zero, it adds a tick ruler and time labels faded by
 * that value. All sizes are in dp, converted with toPx on each call.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class TimelineDrawer implements Callback {
    public final long clipEnd;
    public final long clipStart;
    public final float[] amplitudes;
    public final Cancelable modeState;
    /**
     * Milliseconds covered by each entry of amplitudes: entry n starts at n times this value.
     */
    public final double samplesPerPixel;
    public final long sourceEnd;
    public final TextStyle tickStyle;
    public final TextMeasurer textMeasurer;
    public final String futureFormat;
    /**
     * Keyed by step index divided by 64. Each value is a float array holding the amplitudes of 64
     * consecutive steps.
     */
    public final Cache sampleCache;
    public final VolumeState volumeState;
    /**
     * Null means no marker is drawn, and the handle label for the third mode falls back to
     * clipStart.
     */
    public final Long markerTime;
    public final long playheadColor;
    /**
     * Milliseconds between bars when waveformMode is not 0.
     */
    public final double stepDuration;
    public final long markerColor;
    public final long markerTextColor;
    public final String pastFormat;
    public final TimelineColors palette;
    public final TextStyle timeStyle;
    public final int waveformMode;
    public final Cancelable viewportState;

    public TimelineDrawer(long j, long j2, long j3, float[] fArr, int i, double d, double d2, Cache cache, TimelineColors timelineColors, long j4, Long l, long j5, long j6, TextMeasurer textMeasurer, TextStyle textStyle, TextStyle textStyle2, String str, String str2, Cancelable cancelable, VolumeState volumeState, Cancelable cancelable2) {
        this.clipStart = j;
        this.clipEnd = j2;
        this.sourceEnd = j3;
        this.amplitudes = fArr;
        this.waveformMode = i;
        this.samplesPerPixel = d;
        this.stepDuration = d2;
        this.sampleCache = cache;
        this.palette = timelineColors;
        this.playheadColor = j4;
        this.markerTime = l;
        this.markerColor = j5;
        this.markerTextColor = j6;
        this.textMeasurer = textMeasurer;
        this.tickStyle = textStyle;
        this.timeStyle = textStyle2;
        this.pastFormat = str;
        this.futureFormat = str2;
        this.viewportState = cancelable;
        this.volumeState = volumeState;
        this.modeState = cancelable2;
    }

    @Override // unnamed.Callback
    public final Object draw(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        // The track runs from 11 dp to 59 dp (top 11, height 48). The ruler, marker and labels
        // below are placed relative to these values.
        float trackTop = drawScope.toPx(11.0f);
        float trackHeight = drawScope.toPx(48.0f);
        long startMs = this.clipStart;
        double startPos = startMs;
        float startX = (float) ((TimeScale) this.viewportState.getValue()).msToX(startPos);
        long endMs = this.clipEnd;
        double endPos = endMs;
        float endX = (float) ((TimeScale) this.viewportState.getValue()).msToX(endPos);
        // The source extent is clamped to 0 on the left and to the canvas width on the right, so
        // the background rectangle never reaches past the visible area.
        float sourceStartX = Math.max(0.0f, (float) ((TimeScale) this.viewportState.getValue()).msToX(0.0d));
        float width = Float.intBitsToFloat((int) (drawScope.size() >> 32));
        long sourceEndMs = this.sourceEnd;
        double sourceEndPos = sourceEndMs;
        float sourceEndX = Math.min(width, (float) ((TimeScale) this.viewportState.getValue()).msToX(sourceEndPos));
        // Offsets and sizes are two floats packed into one long: x in the high bits, y in the low bits.
        DrawScope.drawRect(drawScope, -66120115283820544L,
                (long) Float.floatToRawIntBits(sourceStartX) << 32 | Float.floatToRawIntBits(trackTop) & 4294967295L,
                (long) Float.floatToRawIntBits(sourceEndX - sourceStartX) << 32 | Float.floatToRawIntBits(trackHeight) & 4294967295L,
                0.0f, null, 120);
        float[] samples = this.amplitudes;
        TimelineColors colors = this.palette;
        if (samples != null && samples.length != 0) {
            // Bars keep a 12 dp margin, so a sample of 1 reaches trackHeight minus 12 dp.
            float maxBarHeight = trackHeight - drawScope.toPx(12.0f);
            int mode = this.waveformMode;
            double sampleMs = this.samplesPerPixel;
            if (mode == 0) {
                // Mode 0 draws one bar per amplitude. For example, 0.1 px/ms and 50 ms per sample
                // give a 5 px slot and a 3 px bar, since the bar is 60% of the slot and at least 1
                // px.
                float slotWidth = (float) (((TimeScale) this.viewportState.getValue()).pixelsPerMs() * sampleMs);
                float barWidth = Math.max(1.0f, slotWidth * 0.6f);
                int index = 0;
                for (float amplitude : samples) {
                    int next = index + 1;
                    float slotX = (float) ((TimeScale) this.viewportState.getValue()).msToX(index * sampleMs);
                    // only bars inside the visible width are drawn
                    if (!(slotX + slotWidth < 0.0f) && !(slotX > Float.intBitsToFloat((int) (drawScope.size() >> 32)))) {
                        // The 1 dp floor keeps silent samples visible as a thin line.
                        float barHeight = Math.max(drawScope.toPx(1.0f), amplitude * maxBarHeight);
                        long waveColor = colors.waveColor;
                        float barX = EnumIterables.lerp(slotWidth, barWidth, 2.0f, slotX);
                        float barY = EnumIterables.lerp(trackHeight, barHeight, 2.0f, trackTop);
                        long topLeft = (long) Float.floatToRawIntBits(barX) << 32 | Float.floatToRawIntBits(barY) & 4294967295L;
                        long size = (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(barHeight) & 4294967295L;
                        // A corner radius of half the bar width makes the bar ends fully round.
                        float radius = barWidth / 2.0f;
                        DrawScope.drawRoundRect(drawScope, waveColor, topLeft, size,
                                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 4294967295L,
                                null, 0.0f, 240);
                    }
                    index = next;
                }
            } else {
                // Other modes place bars every stepDuration ms and visit only the steps on screen.
                // For example, a 10000 ms source with 100 ms steps gives 100 steps. If the view
                // shows 2300 to 4050 ms, first is 23 and last is 40, and last is capped at
                // stepCount - 1.
                double pixelsPerMs = ((TimeScale) this.viewportState.getValue()).pixelsPerMs();
                double step = this.stepDuration;
                float slotWidth = (float) (pixelsPerMs * step);
                float barWidth = Math.max(1.0f, slotWidth * 0.6f);
                long stepCount = (long) Math.ceil(sourceEndPos / step);
                long first = (long) Math.floor(Math.max(0.0d, ((TimeScale) this.viewportState.getValue()).xToMs(0.0d)) / step);
                long last = Math.min(stepCount - 1L,
                        (long) Math.floor(((TimeScale) this.viewportState.getValue()).xToMs(Float.intBitsToFloat((int) (drawScope.size() >> 32))) / step));
                if (first <= last) {
                    while (true) {
                        double stepMs = first * step;
                        // cached samples are stored in blocks of 64 steps
                        Long block = first / 64L;
                        float[] cached = (float[]) this.sampleCache.get(block);
                        // A cached block is preferred; the slot is first modulo 64. Without one,
                        // the raw sample at stepMs / sampleMs is used: 2300 ms at 50 ms per sample
                        // gives index 46. The index is capped at the last entry so steps past the
                        // array reuse the final sample.
                        float amplitude = cached != null ? cached[(int) (first % 64L)] : samples[Math.min(samples.length - 1, (int) (stepMs / sampleMs))];
                        float barHeight = Math.max(drawScope.toPx(1.0f), amplitude * maxBarHeight);
                        long waveColor = colors.waveColor;
                        float barX = EnumIterables.lerp(slotWidth, barWidth, 2.0f, (float) ((TimeScale) this.viewportState.getValue()).msToX(stepMs));
                        float barY = EnumIterables.lerp(trackHeight, barHeight, 2.0f, trackTop);
                        long packedX = Float.floatToRawIntBits(barX);
                        int packedY = Float.floatToRawIntBits(barY);
                        long size = (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(barHeight) & 4294967295L;
                        float radius = barWidth / 2.0f;
                        DrawScope.drawRoundRect(drawScope, waveColor, packedX << 32 | packedY & 4294967295L, size,
                                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 4294967295L,
                                null, 0.0f, 240);
                        // Checking before the increment makes the loop include last. The earlier
                        // first <= last test prevents running when no step is visible.
                        if (first == last) {
                            break;
                        }
                        first += 1L;
                    }
                }
            }
        }
        long leftX = Float.floatToRawIntBits(sourceStartX);
        long leftTopLeft = Float.floatToRawIntBits(trackTop) & 4294967295L | leftX << 32;
        // The cover before the clip runs from the visible source start to clipStart. Its width is
        // kept at least 0 when the clip start lies left of that point.
        long leftWidth = Float.floatToRawIntBits(Math.max(0.0f, startX - sourceStartX));
        long leftSize = Float.floatToRawIntBits(trackHeight) & 4294967295L | leftWidth << 32;
        long dimColor = this.playheadColor;
        DrawScope.drawRect(drawScope, dimColor, leftTopLeft, leftSize, 0.0f, null, 120);
        DrawScope.drawRect(drawScope, dimColor,
                (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(trackTop) & 4294967295L,
                (long) Float.floatToRawIntBits(Math.max(0.0f, sourceEndX - endX)) << 32 | Float.floatToRawIntBits(trackHeight) & 4294967295L,
                0.0f, null, 120);
        // The frame extends 2 dp past each side of the kept window (width plus 4 dp, starting 2 dp
        // left). It is 3 dp thick and drawn twice, at the track top and flush with the track
        // bottom.
        float frameWidth = drawScope.toPx(4.0f) + (endX - startX);
        float frameThickness = drawScope.toPx(3.0f);
        long frameSize = (long) Float.floatToRawIntBits(frameWidth) << 32 | Float.floatToRawIntBits(frameThickness) & 4294967295L;
        DrawScope.drawRect(drawScope, colors.trackColor,
                (long) Float.floatToRawIntBits(startX - drawScope.toPx(2.0f)) << 32 | Float.floatToRawIntBits(trackTop) & 4294967295L,
                frameSize, 0.0f, null, 120);
        long trackColor = colors.trackColor;
        float frameX = startX - drawScope.toPx(2.0f);
        float frameBottomY = trackTop + trackHeight - Float.intBitsToFloat((int) (frameSize & 4294967295L));
        long packedFrameX = Float.floatToRawIntBits(frameX);
        DrawScope.drawRect(drawScope, trackColor, Float.floatToRawIntBits(frameBottomY) & 4294967295L | packedFrameX << 32, frameSize, 0.0f, null, 120);
        // The left handle is drawn 20 dp left of startX and the right one at endX, so both sit
        // outside the window. The same 20 dp half-offset centres the handle labels below.
        ItemWidgets.drawHandle(drawScope, startX - drawScope.toPx(20.0f), trackTop, colors, true);
        ItemWidgets.drawHandle(drawScope, endX, trackTop, colors, false);
        Long marker = this.markerTime;
        if (marker != null) {
            // The marker time is clamped to 0 through sourceEnd (never below 0), so it cannot be
            // drawn outside the source. It sits at 65 dp with a 5 dp radius.
            float markerX = (float) ((TimeScale) this.viewportState.getValue()).msToX(MathUtils.clamp(marker, 0L, Math.max(0L, sourceEndMs)));
            float markerRadius = drawScope.toPx(5.0f);
            float markerY = drawScope.toPx(65.0f);
            ItemWidgets.drawMarker(drawScope, markerX, this.markerColor, this.markerTextColor, markerRadius, markerY);
        }
        VolumeState volume = this.volumeState;
        // The whole ruler and label block is skipped at zero, and the same value is passed as
        // alpha to every tick and label.
        if (volume.getVolume() > 0.0f) {
            TimeScale timeScale = (TimeScale) this.viewportState.getValue();
            float alpha = volume.getVolume();
            Mode mode = (Mode) this.modeState.getValue();
            long labelTime;
            if (marker != null) {
                labelTime = marker;
            } else {
                labelTime = startMs;
            }
            float rulerY = drawScope.toPx(62.0f);
            Iterator it = timeScale.ticks(Float.intBitsToFloat((int) (drawScope.size() >> 32)), drawScope.toPx(6.0f)).iterator();
            while (it.hasNext()) {
                Tick tick = (Tick) it.next();
                double position = tick.position;
                boolean major = tick.major;
                float tickX = (float) position;
                // Major ticks are 6 dp tall and minor ticks 3 dp, starting at 62 dp. Each is 1 dp
                // wide and centred on tickX by the 0.5 dp shift.
                float tickHeight = major ? drawScope.toPx(6.0f) : drawScope.toPx(3.0f);
                TextStyle style = this.tickStyle;
                DrawScope.drawRect(drawScope, style.getColor(),
                        (long) Float.floatToRawIntBits(tickX - drawScope.toPx(0.5f)) << 32 | Float.floatToRawIntBits(rulerY) & 4294967295L,
                        (long) Float.floatToRawIntBits(drawScope.toPx(1.0f)) << 32 | Float.floatToRawIntBits(tickHeight) & 4294967295L,
                        alpha, null, 112);
                if (major) {
                    List list = TimeScale.zoomSteps;
                    TextLayout textLayout = TextMeasurer.measure(this.textMeasurer, AnnotatedStrings.of(tick.label), style, 0, 0L, 2044);
                    // The label is centred on the tick using half its measured width, and placed 6
                    // dp below the ruler line.
                    float labelX = tickX - (int) (textLayout.size >> 32) / 2.0f;
                    float labelY = drawScope.toPx(6.0f) + rulerY;
                    CollectionUtil.drawText(drawScope, textLayout,
                            (long) Float.floatToRawIntBits(labelX) << 32 | Float.floatToRawIntBits(labelY) & 4294967295L, alpha, 242);
                }
            }
            // Label boxes start 3 dp from the top (11 dp minus 8 dp), above the track.
            float boxTop = drawScope.toPx(11.0f) - drawScope.toPx(8.0f);
            float padding = drawScope.toPx(4.0f);
            int mapped;
            if (mode == null) {
                mapped = -1;
            } else {
                // A null mode maps to -1, which draws neither the edge box nor the handle label.
                mapped = SwitchMaps.modeMapping[mode.ordinal()];
            }
            TextStyle textStyle = this.timeStyle;
            TextBox edgeBox = null;
            // Mapping 1 draws futureFormat with clipEnd right-aligned (1.0) at width minus
            // padding, when compareToBound for clipEnd is positive. Mapping 2 draws pastFormat
            // with clipStart left-aligned (0.0) at padding, when compareToBound for clipStart is
            // negative. Every other case leaves edgeBox null.
            if (mapped != 1) {
                if (mapped != 2) {
                    edgeBox = null;
                } else if (timeScale.compareToBound(startPos, Float.intBitsToFloat((int) (drawScope.size() >> 32))) < 0) {
                    Object[] args = Arrays.copyOf(new Object[]{TimeFormat.formatSeconds((int) startMs)}, 1);
                    edgeBox = ItemWidgets.drawLabel(this.textMeasurer, textStyle, colors, drawScope, padding, boxTop, alpha, String.format(this.pastFormat, args), padding, 0.0f, null);
                } else {
                    edgeBox = null;
                }
            } else if (timeScale.compareToBound(endPos, Float.intBitsToFloat((int) (drawScope.size() >> 32))) > 0) {
                Object[] args = Arrays.copyOf(new Object[]{TimeFormat.formatSeconds((int) endMs)}, 1);
                edgeBox = ItemWidgets.drawLabel(this.textMeasurer, textStyle, colors, drawScope, padding, boxTop, alpha, String.format(this.futureFormat, args),
                        Float.intBitsToFloat((int) (drawScope.size() >> 32)) - padding, 1.0f, null);
            }
            int mapped2;
            if (mode == null) {
                mapped2 = -1;
            } else {
                mapped2 = SwitchMaps.modeMapping[mode.ordinal()];
            }
            // Mappings 1, 2 and 3 draw a centred (0.5) label showing clipStart, clipEnd or
            // labelTime respectively. Its x is chosen by raw ordinal: ordinal 0 sits 10 dp left of
            // the start, ordinal 1 sits 10 dp right of the end, and any other ordinal sits at
            // labelTime.
            if (mapped2 == 1 || mapped2 == 2 || mapped2 == 3) {
                long labelMs;
                if (mapped2 == 1) {
                    labelMs = startMs;
                } else if (mapped2 == 2) {
                    labelMs = endMs;
                } else {
                    labelMs = labelTime;
                }
                int ordinal = mode.ordinal();
                float labelX = (float) (ordinal != 0
                        ? ordinal != 1 ? timeScale.msToX(labelTime) : timeScale.msToX(endPos) + drawScope.toPx(20.0f) / 2.0f
                        : timeScale.msToX(startPos) - drawScope.toPx(20.0f) / 2.0f);
                // Millisecond values are cast to int before formatSeconds, and the edge box just
                // drawn is passed along with the label.
                ItemWidgets.drawLabel(this.textMeasurer, textStyle, colors, drawScope, padding, boxTop, alpha, TimeFormat.formatSeconds((int) labelMs), labelX, 0.5f, edgeBox);
            }
        }
        return Unit.INSTANCE;
    }
}
