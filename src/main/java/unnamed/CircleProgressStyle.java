/*
 * Draws a circular progress screen: a background fill, a ring arc, a centered title block under
 * the circle with an optional bullet label, a bottom label and an animated shape. circleBounds is
 * the one source of the circle rectangle, so the ring in draw and the shape from computeShape stay
 * aligned. draw builds a fresh ProgressGeometry and color set on each call and ends by asking
 * computeShape for the shape it paints. A single instance named "circle" is built when the class
 * loads.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;

import java.util.List;

public final class CircleProgressStyle extends AbstractProgressStyle {
    public static final CircleProgressStyle CIRCLE;

    public CircleProgressStyle(String name, IndicatorType indicatorType, boolean bouncing, List slots, boolean hasOptions, int durationMode, List options, long customDuration, boolean committedFlag, int extraFlags) {
        super(name, indicatorType, bouncing, slots, hasOptions, durationMode, options, customDuration, committedFlag, extraFlags);
    }

    /**
     * Square bounds of the circle: the diameter is 62% of size for intro geometry and 40%
     * otherwise, and the center is raised above centerY by 20% or 14% of size. For size 1000
     * without intro, the diameter is 400 and the center rises by 140, so the rect spans cx-200 to
     * cx+200 and cy-340 to cy+60.
     */
    public static RectF circleBounds(ProgressGeometry geo) {
        float size = geo.size;
        float progressFraction = geo.intro ? 0.62f : 0.4f;
        float diameter = size * progressFraction;
        float cx = geo.centerX;
        float cy = geo.centerY;
        float vertFraction = geo.intro ? 0.2f : 0.14f;
        float cyAdj = cy - (size * vertFraction);
        float halfDiam = diameter / 2.0f;
        return new RectF(
                cx - halfDiam,
                cyAdj - halfDiam,
                cx + halfDiam,
                cyAdj + halfDiam
        );
    }

    @Override
    public void draw(Canvas canvas, long progress, long duration, int time, int alpha, TitleSpec spec, DrawContext drawContext) {
        // Fails fast with a NullPointerException on a null canvas, spec or drawContext.
        canvas.getClass();
        spec.getClass();
        drawContext.getClass();

        ProgressGeometry geometry = new ProgressGeometry(time, alpha, duration);
        ProgressColors colors = new ProgressColors(spec.resolveTone());

        canvas.drawColor(colors.background);

        // CIRCLE PROGRESS RING
        RectF circRect = circleBounds(geometry);

        Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(0.006f * geometry.size);
        ringPaint.setColor(colors.progress);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);

        // The ring is drawn 2.2% of size outside the circle bounds, so it stays outside the same
        // rectangle that computeShape starts from.
        float pad = geometry.size * 0.022f;
        RectF ringRect = new RectF(
                circRect.left - pad,
                circRect.top - pad,
                circRect.right + pad,
                circRect.bottom + pad
        );

        // The arc starts at -90 (the top) and grows clockwise; duration is clamped to at least 1,
        // so zero or negative durations never divide by zero. Progress 250 of 1000 gives 90
        // degrees, while with duration 0 the divisor is 1 and any progress of 1 or more sweeps 360
        // or more.
        float sweepAngle = progress * 360.0f / (duration >= 1 ? duration : 1L);
        canvas.drawArc(ringRect, -90.0f, sweepAngle, false, ringPaint);

        // The title layout gets a copy of spec whose field map has been passed through
        // MapBuilder.without with the "above" key, while the "above" value itself is read from the
        // original spec below and drawn as a separate bullet label.
        TitleSpec aboveSpec = TitleSpec.copy(spec,
                MapBuilder.without("above", spec.fields), null, null, null, null, 0, 251);

        // TITLE TEXT AND OPTIONAL "ABOVE" LABEL
        Layout.Alignment aboveAlignment = Layout.Alignment.ALIGN_CENTER;

        DynamicOverScrollLayout titleLayout = SubtitleLayouts.buildTextLayout(
                geometry, aboveSpec, drawContext, colors, geometry.textWidth,
                progress, 400, aboveAlignment, geometry.size * 0.065f,
                512
        );

        String aboveText = spec.getField("above");
        // Blank text is handled like a missing field, so no bullet layout is added.
        if (StringUtils.isBlank(aboveText)) aboveText = null;

        if (aboveText != null) {
            CharSequence bullet = CanvasPainter.buildBulletLabel(colors.progress, aboveText);
            float labelSize = geometry.size * 0.026f;
            StaticLayout bulletLayout = CanvasPainter.buildStaticLayout(
                    bullet, (Typeface) drawContext.fontFamily.value, labelSize, colors.text,
                    geometry.textWidth, aboveAlignment, 0.18f, 0.0f,
                    1920
            );
            // The bullet label joins the title layout with a gap of 2% of size and its own
            // animation window, so its height counts in getTotalHeight when placing the text.
            titleLayout.addLayout(bulletLayout, geometry.size * 0.02f,
                    geometry.animate(800, 500, progress));
        }

        RectF clip = geometry.clipBounds;
        // Text starts 6% of size below the circle but moves up when that would push the block past
        // the clip bottom. With size 1000, circle bottom 560, clip bottom 900 and a 400-high
        // block, textY is min(620, 500) = 500.
        float textY = Math.min(circRect.bottom + (geometry.size * 0.06f), clip.bottom - titleLayout.getTotalHeight());

        titleLayout.drawAll(canvas, clip.left, textY, 1.0f);

        CanvasPainter.drawLabel(
                canvas, geometry, drawContext, clip.left, clip.bottom,
                colors.label,
                geometry.animate(900, 400, progress)
        );

        // time and alpha go into computeShape's width and height positions, the same values that
        // built the geometry above, so its circle bounds equal circRect.
        ShapeConfig shapeConfig = computeShape(progress, duration, time, alpha, spec);
        CanvasPainter.drawShape(canvas, geometry, shapeConfig, drawContext, 56);
    }

    @Override
    public ShapeConfig computeShape(long progress, long duration, int width, int height, TitleSpec spec) {
        spec.getClass();

        ProgressGeometry geo = new ProgressGeometry(width, height, duration);
        RectF largeRect = circleBounds(geo);

        // expandT is the eased progress over the first 700 time units; the shape gets both the
        // unscaled circle bounds and a copy scaled about their center by expandT.
        float expandT = CanvasPainter.easeOutCubic(geo.animate(0, 700, progress));
        RectF expanded = CanvasPainter.scaleRectAroundCenter(largeRect, expandT);

        return new ShapeConfig(largeRect, ProgressShape.CIRCLE, expanded, 4);
    }

    static {
        List slots = SubtitleLayouts.allSlots;
        // Built once at class load with every subtitle slot and the INTRO indicator type.
        CircleProgressStyle circleProgressStyle = new CircleProgressStyle("circle", IndicatorType.INTRO, false, slots, true, 0, null, 0L, false, 32672);
        CIRCLE = circleProgressStyle;
    }
}
