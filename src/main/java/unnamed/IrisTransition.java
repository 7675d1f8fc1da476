/*
 * Draws an outro frame where a circular stroke closes in on a fixed circle above the caption. draw
 * fills the background, strokes a slightly enlarged copy of the circle from buildShape, lays out
 * the text below the iris bounds, then hands the shape to CanvasPainter. Both draw and buildShape
 * derive their geometry from width, height and duration, so they agree for the same arguments.
 * IRIS is the ready-made instance.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;

import java.util.List;

/**
 * Iris-style outro: the circle shrinks from covering the whole canvas down to the ring bounds.
 */
public final class IrisTransition extends AbstractProgressStyle
{
    public static final IrisTransition IRIS;
    
    /**
     * Wide layouts get a larger circle (0.62 of unit instead of 0.5), lifted further above centre
     * (0.2 of unit instead of 0.1). Example: unit 1000, not wide, centre (540, 960) gives diameter
     * 500, centre Y 860 and bounds (290, 610, 790, 1110).
     */
    public static RectF getIrisBounds(final ProgressGeometry geometry) {
        final boolean wide = geometry.wide;
        final float diameter = geometry.unit * (wide ? 0.62f : 0.5f);
        final float centerY = geometry.centerY - geometry.unit * (wide ? 0.2f : 0.1f);
        return new RectF(geometry.centerX - diameter / 2.0f, centerY - diameter / 2.0f, geometry.centerX + diameter / 2.0f, centerY + diameter / 2.0f);
    }
    
    @Override
    public final void draw(final Canvas canvas, final long elapsed, final long duration, final int width, final int height, final TitleSpec spec, final DrawContext drawContext) {
        // Each getClass() call throws early on a null argument.
        canvas.getClass();
        spec.getClass();
        drawContext.getClass();
        final ProgressGeometry geometry = new ProgressGeometry(width, height, duration);
        final ProgressColors colors = new ProgressColors(spec.resolveTone());
        canvas.drawColor(colors.background);
        final RectF irisBounds = getIrisBounds(geometry);
        final ShapeConfig shape = this.buildShape(elapsed, duration, width, height, spec);
        final Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.012f * geometry.unit);
        paint.setColor(colors.accent);
        // The scale factor widens the bounds by 0.01 of unit. For a width of 500 and a unit of
        // 1000, the factor is 10/500 + 1 = 1.02, which gives a width of 510.
        canvas.drawOval(CanvasPainter.scaleRectAroundCenter(shape.bounds, geometry.unit * 0.01f / shape.bounds.width() + 1.0f), paint);
        // The text block spans the text bounds horizontally, from the iris bottom down to the text
        // bottom. It also receives 900 and a top position 0.06 of unit below the iris.
        SubtitleLayouts.drawTextBlock(canvas, geometry, spec, drawContext, colors, new RectF(geometry.textBounds.left, irisBounds.bottom, geometry.textBounds.right, geometry.textBounds.bottom), elapsed, 900, Layout.Alignment.ALIGN_CENTER, irisBounds.bottom + geometry.unit * 0.06f);
        // Drawn last, so the shape lands on top of the background, stroke and text.
        CanvasPainter.drawShape(canvas, geometry, shape, drawContext, 56);
    }
    
    @Override
    public final ShapeConfig buildShape(final long elapsed, final long duration, final int width, final int height, final TitleSpec spec) {
        spec.getClass();
        final ProgressGeometry geometry = new ProgressGeometry(width, height, duration);
        final RectF irisBounds = getIrisBounds(geometry);
        // A circle twice the canvas diagonal in diameter covers every corner from any centre
        // inside the frame.
        final float diagonal = (float)Math.hypot(width, height);
        // Eased progress over elapsed 0 to 1100 moves the scale from 2·diagonal/irisWidth down to
        // 1. Example: for 1080x1920 the diagonal is about 2203, so with an iris width of 500 the
        // scale starts near 8.81 and ends at 1.
        final float irisReveal = geometry.progress(0, 1100, elapsed);
        return new ShapeConfig(geometry.frame, ProgressShape.CIRCLE, CanvasPainter.scaleRectAroundCenter(irisBounds, CanvasPainter.lerp(diagonal / irisBounds.width() * 2.0f, 1.0f, CanvasPainter.easeInOutCubic(irisReveal))), 4);
    }
    
    static {
        // Uses the intro slot list and the single shape "circle"; the remaining arguments pass
        // straight to AbstractProgressStyle.
        final List introSlots = SubtitleLayouts.introSlots;
        final List shapes = EntryFactory.listOf("circle");
        IRIS = new IrisTransition("iris", IndicatorType.OUTRO, false, introSlots, true, 0, shapes, 0L, false, 32544);
    }

    public IrisTransition(final String name, final IndicatorType type, final boolean firstOption, final List slots, final boolean secondOption, final int order, final List shapes, final long offset, final boolean thirdOption, final int defaultsMask) {
        super(name, type, firstOption, slots, secondOption, order, shapes, offset, thirdOption, defaultsMask);
    }
}
