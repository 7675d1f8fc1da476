/*
 * Callback that draws a square placeholder of side width through CanvasPainter at the given alpha,
 * centred on the bounds' centerX with its top at the given top. It unboxes the second argument
 * without using it and returns Unit.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class PaintedShape implements CoroutineCallback {

    public final LayerState stroke;
    public final ProgressGeometry bounds;
    public final float width;

    public PaintedShape(LayerState stroke, ProgressGeometry bounds, float width) {
        this.stroke = stroke;
        this.bounds = bounds;
        this.width = width;
    }

    @Override
    public final Object invoke(Object canvas0, Object ignored, Object top0, Object alpha0) {
        Canvas canvas = (Canvas) canvas0;
        ((Float) ignored).floatValue();

        float top = ((Float) top0).floatValue();
        float alpha = ((Float) alpha0).floatValue();

        // Throws NullPointerException on a null canvas before any drawing.
        canvas.getClass();

        // Example: centerX 100, width 20, top 5 gives left 90, top 5, right 110, bottom 25.
        RectF rectF = new RectF(
            bounds.centerX - (width / 2.0F),
            top,
            bounds.centerX + (width / 2.0F),
            width + top);


        CanvasPainter.drawPlaceholder(canvas, stroke, rectF, alpha);
        return Unit.INSTANCE;
    }
}
