/*
 * Draw callback whose byte mode picks what it paints with a color faded by the alpha argument.
 * Modes 0 and 1 do the same thing: they draw a progress line from a ProgressGeometry, with x at
 * centerX minus half the radius and thickness size × 0.003. Any other mode paints a rounded
 * backdrop behind a StaticLayout and then draws the text inside it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.StaticLayout;

public final class LayoutDrawer implements CoroutineCallback {
    public final byte mode;
    public final Object target;
    public final float radius;
    public final int color;

    public LayoutDrawer(Object obj, float f, int i, byte b) {
        this.mode = b;
        this.target = obj;
        this.radius = f;
        this.color = i;
    }

    @Override // unnamed.CoroutineCallback
    public final Object draw(Object drawScope, Object x, Object y, Object alpha) {
        byte mode = this.mode;
        jy5 unit = jy5.a;
        int i = this.color;
        Object obj = this.target;
        switch (mode) {
            case 0:
                ProgressGeometry jmCircleProgress = (ProgressGeometry) obj;
                Canvas canvas = (Canvas) drawScope;
                ((Float) x).getClass();
                float floatValue = ((Float) y).floatValue();
                float floatValue2 = ((Float) alpha).floatValue();
                // getClass() makes a null canvas fail before any drawing.
                canvas.getClass();
                CanvasPainter.drawProgressLine(canvas, jmCircleProgress.centerX - (this.radius / 2.0F), floatValue, this.radius, jmCircleProgress.size * 0.003F, CanvasPainter.withAlpha(i, floatValue2), 1.0F);
                return unit;
            case 1:
                ProgressGeometry progress = (ProgressGeometry) obj;
                Canvas canvas2 = (Canvas) drawScope;
                ((Float) x).getClass();
                float floatValue3 = ((Float) y).floatValue();
                float floatValue4 = ((Float) alpha).floatValue();
                canvas2.getClass();
                CanvasPainter.drawProgressLine(canvas2, progress.centerX - (this.radius / 2.0F), floatValue3, this.radius, progress.size * 0.003F, CanvasPainter.withAlpha(i, floatValue4), 1.0F);
                return unit;
            default:
                StaticLayout staticLayout = (StaticLayout) obj;
                Canvas canvas3 = (Canvas) drawScope;
                float floatValue5 = ((Float) x).floatValue();
                float floatValue6 = ((Float) y).floatValue();
                float floatValue7 = ((Float) alpha).floatValue();
                canvas3.getClass();
                float maxLineWidth = CanvasPainter.maxLineWidth(staticLayout) + floatValue5;
                float f = this.radius;
                // Padding is 2×radius on each side horizontally and radius above and below; for
                // example, x=10, y=20, maxLineWidth 100, height 30 and radius 4 give the rect (10,
                // 20, 126, 58).
                RectF rectF = new RectF(floatValue5, floatValue6, (4.0f * f) + maxLineWidth, (staticLayout.getHeight() + floatValue6) + (2.0f * f));
                // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
                Paint paint = new Paint(1);
                paint.setColor(CanvasPainter.withAlpha(i, floatValue7));
                float f2 = this.radius;
                canvas3.drawRoundRect(rectF, f2, f2, paint);
                // The text starts inside the padding, at (x + 2×radius, y + radius), which is (18,
                // 24) in the example above.
                CanvasPainter.drawLayoutDefault(canvas3, staticLayout, floatValue5 + (2.0f * this.radius), floatValue6 + this.radius, floatValue7, 16);
                return unit;
        }
    }
}
