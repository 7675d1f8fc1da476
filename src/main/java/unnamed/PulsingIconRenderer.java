/*
 * Draws a centred row of three small vector icons on a canvas, each pulsing in size, color and
 * fill as its own phase advances. The callback receives the canvas, the top edge and an overall
 * alpha as boxed arguments and does not read the second one. Each icon's phase comes from the
 * shared ProgressGeometry with a staggered start. A new Paint and Path are built for each icon on
 * every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class PulsingIconRenderer implements CoroutineCallback {
    public final RectF bounds;
    public final float iconSize;
    public final float gap;
    public final ProgressGeometry progressGeometry;
    public final long startTime;
    public final int color;

    public PulsingIconRenderer(RectF bounds, float iconSize, float gap, ProgressGeometry progressGeometry, long startTime, int color) {
        this.bounds = bounds;
        this.iconSize = iconSize;
        this.gap = gap;
        this.progressGeometry = progressGeometry;
        this.startTime = startTime;
        this.color = color;
    }

    @Override
    public final Object draw(Object object, Object object2, Object object3, Object object4) {
        Canvas canvas = (Canvas) object;
        float top = (Float) object3;
        float alpha = (Float) object4;
        float centerX = this.bounds.centerX();
        float size = this.iconSize;
        float gap = this.gap;
        // left edge of the row of three icons, centred on the bounds
        float startX = centerX - (2.0f * gap + 3.0f * size) / 2.0f;
        for (int i = 0; i < 3; i++) {
            ProgressGeometry progressGeometry = this.progressGeometry;
            // Start offsets step by 450 per icon, giving 700, 1150 and 1600 for icons 0, 1 and 2,
            // each with the same 250 argument.
            float phase = progressGeometry.phase(i * 450 + 700, 250, this.startTime);
            float left = (size + gap) * i + startX;
            RectF rectF = new RectF(left, top, left + size, top + size);
            // The sine of phase times pi grows the icon by up to 15%: the factor is 1.0 at phase 0
            // and 1 and 1.15 at phase 0.5.
            RectF rectF2 = CanvasPainter.scaleRect(rectF, (float) Math.sin(phase * 3.141592653589793) * 0.15f + 1.0f);
            // Blends from opaque white (-1) at 0.45 alpha toward the icon color as phase grows,
            // then applies the caller's alpha.
            int paintColor = CanvasPainter.withAlpha(CanvasPainter.lerpColor(phase, CanvasPainter.withAlpha(-1, 0.45f), this.color), alpha);
            // Past the halfway phase the shape is filled as well as stroked; before that only its
            // outline is drawn.
            boolean filled = phase > 0.5f;
            // Stroke width is 0.7% of the geometry's scale, so it does not shrink or grow with the
            // pulse.
            float strokeWidth = progressGeometry.scale * 0.007f;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            paint.setColor(paintColor);
            paint.setStyle(filled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeJoin(Paint.Join.ROUND);
            float width2 = rectF2.width();
            Path path = new Path();
            // Each index gets its own shape, sized from the scaled width. Icon 0 is two mirrored
            // cubic curves running from bottom centre to a dip at top centre. Icon 1 is a
            // five-point outline with a notch rising into its bottom edge, and icon 2 is a
            // four-point quadrilateral.
            if (i != 0) {
                if (i == 1) {
                    float f13 = 0.22f * width2;
                    float f14 = 0.08f * width2;
                    path.moveTo(rectF2.left + f13, rectF2.top + f14);
                    path.lineTo(rectF2.right - f13, rectF2.top + f14);
                    path.lineTo(rectF2.right - f13, rectF2.bottom - (0.05f * width2));
                    path.lineTo(rectF2.centerX(), rectF2.bottom - (0.25f * width2));
                    path.lineTo(rectF2.left + f13, rectF2.bottom - (0.05f * width2));
                    path.close();
                } else {
                    float f15 = 0.05f * width2;
                    path.moveTo(rectF2.left + f15, (0.45f * width2) + rectF2.top);
                    path.lineTo(rectF2.right - f15, (width2 * 0.1f) + rectF2.top);
                    path.lineTo((0.55f * width2) + rectF2.left, rectF2.bottom - (0.08f * width2));
                    path.lineTo((0.42f * width2) + rectF2.left, rectF2.top + (0.58f * width2));
                    path.close();
                }
            } else {
                path.moveTo(rectF2.centerX(), rectF2.bottom - (width2 * 0.1f));
                path.cubicTo(rectF2.left - (width2 * 0.1f), rectF2.top + (width2 * 0.45f), rectF2.left + (width2 * 0.2f), rectF2.top - (width2 * 0.05f), rectF2.centerX(), rectF2.top + (width2 * 0.25f));
                path.cubicTo(rectF2.right - (width2 * 0.2f), rectF2.top - (width2 * 0.05f), rectF2.right + (width2 * 0.1f), rectF2.top + (width2 * 0.45f), rectF2.centerX(), rectF2.bottom - (width2 * 0.1f));
                path.close();
            }
            canvas.drawPath(path, paint);
        }
        return VoidResult.INSTANCE;
    }
}
