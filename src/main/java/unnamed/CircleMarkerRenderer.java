/*
 * Draws a circular marker inside fixed horizontal bounds: a styled bitmap fills a square of the
 * given radius whose top edge comes from the call's third argument, then a thin stroked ring is
 * drawn around it. Both the bitmap size and the ring opacity follow the scale factor, and the draw
 * call always returns jt6.a.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class CircleMarkerRenderer implements ErrorHandler {

    public final RectF bounds;

    public final float radius;

    public final ProgressTrack markerStyle;

    public final DrawParams bitmapProvider;

    public final float scale;

    public final int color;

    public CircleMarkerRenderer(RectF bounds, float radius, ProgressTrack markerStyle, DrawParams bitmapProvider, float scale, int color) {
        this.bounds = bounds;
        this.radius = radius;
        this.markerStyle = markerStyle;
        this.bitmapProvider = bitmapProvider;
        this.scale = scale;
        this.color = color;
    }

    @Override
    public final Object draw(Object obj, Object obj2, Object obj3, Object obj4) {
        Canvas canvas = (Canvas) obj;
        float floatValue = ((Float) obj3).floatValue();
        // The square is centred horizontally on bounds and extends 2 * radius down from the passed
        // top; centerX 100, radius 10 and top 40 give (90, 40, 110, 60).
        RectF rectF = new RectF(this.bounds.centerX() - this.radius, floatValue, this.bounds.centerX() + this.radius, 2.0f * this.radius + floatValue);
        Bitmap bitmap = this.bitmapProvider.getBitmap(0);
        EffectMath.drawStyled(canvas, this.markerStyle, bitmap, EffectMath.scale(rectF, this.scale), 0.0f, this.scale, 8);
        float centerX2 = rectF.centerX();
        float centerY = rectF.centerY();
        float f2 = this.markerStyle.radius;
        // Flag 1 turns on anti-aliasing; stroke width and ring margin are proportional to the
        // style's radius, not to this marker's radius.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.007f * f2);
        paint.setColor(EffectMath.scaleAlpha(this.color, this.scale));
        // The ring radius is the marker radius times scale plus a margin of 1% of the style
        // radius; radius 10, scale 0.5 and style radius 100 give 6.
        canvas.drawCircle(centerX2, centerY, 0.01f * f2 + this.radius * this.scale, paint);
        return jt6.a;
    }
}
