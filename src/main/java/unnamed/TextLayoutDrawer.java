/*
 * Draws a prepared StaticLayout onto a Canvas at the given x, y and scale, then draws a thin bar
 * under it. The bar is sized from the text width and the ProgressTrack's size and centred on the
 * bounds. The arguments to k arrive as Objects and are cast to a Canvas and three Floats. k always
 * returns jt6.a.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.StaticLayout;

public final class TextLayoutDrawer implements bj2 {
    public final StaticLayout layout;
    public final ProgressTrack style;
    public final RectF bounds;
    public final long colorKey;

    public TextLayoutDrawer(StaticLayout staticLayout, ProgressTrack ei, RectF rectF, long j) {
        layout = staticLayout;
        style = ei;
        bounds = rectF;
        colorKey = j;
    }

    @Override
    public final Object k(Object canvasObj, Object xObj, Object yObj, Object scaleObj) {
        Canvas c = (Canvas) canvasObj;
        float x = (Float) xObj;
        float y = (Float) yObj;
        float scale = (Float) scaleObj;
        c.getClass();

        EffectMath.drawLayout(c, layout, x, y, scale, 16);

        float textWidth = EffectMath.layoutWidth(layout);
        float textHeight = style.size;
        // With size 100 and text width 300, the bar is 302 wide, starts 151 left of
        // bounds.centerX(), sits 1.2 below the layout's bottom and is 0.8 high. Its colour's alpha
        // follows scale.
        float underlineW = textWidth + (0.02f * textHeight);
        float underlineX = bounds.centerX() - (underlineW / 2.0f);
        float underlineY = y + layout.getHeight() + (0.012f * textHeight);
        EffectMath.drawBar(
                c,
                underlineX,
                underlineY,
                underlineW,
                textHeight * 0.008f,
                EffectMath.applyAlpha(-15658219, scale),
                style.progress(colorKey, 700, 500)
        );
        return jt6.a;
    }
}
