/*
 * Canvas callback with two layouts, picked by the constructor used. h receives the canvas and
 * three Float arguments and combines them with the values stored at construction. In variant 0,
 * color is subtracted as a horizontal offset for the left layout and content is a second
 * StaticLayout. In variant 1, color is a paint color faded by alpha and content is the text drawn
 * inside a square box. Both branches return jy5.a once drawing is done.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.StaticLayout;

/**
 * Draws labels onto a canvas; the constructor used selects which of two arrangements is drawn.
 */
public final class TextLabelRenderer implements CoroutineCallback {

    /**
     * 0 comes from the two-layout constructor and 1 from the String constructor; h switches on
     * this value.
     */
    public final byte variant;
    public final StaticLayout layout;
    /**
     * Holds a StaticLayout in variant 0 and a String in variant 1, and h casts it to match.
     */
    public final Object content;
    public final ProgressGeometry geometry;
    public final int color;
    public final float size;

    public TextLabelRenderer(StaticLayout staticLayout, ProgressGeometry progressGeometry, int i, float f,
                             StaticLayout staticLayout2) {
        this.variant = 0;
        this.layout = staticLayout;
        this.geometry = progressGeometry;
        this.color = i;
        this.size = f;
        this.content = staticLayout2;
    }

    @Override
    public final Object h(Object obj, Object a1, Object a2, Object a3) {
        ProgressGeometry progressGeometry = this.geometry;
        float f = this.size;

        switch (this.variant) {
            case 0: {
                StaticLayout staticLayout = (StaticLayout) this.content;
                Canvas canvas = (Canvas) obj;
                float top = (Float) a2;
                float alpha = (Float) a3;

                // One layout left of the center, the other right of it, both centered vertically in the row
                float centerX = progressGeometry.g;
                // The gap is 2% of geometry.c. For example, with c = 500 and g = 200 the right
                // layout starts at x = 210 and the left one at 190 minus color.
                float gap = progressGeometry.c * 0.02f;
                StaticLayout leftLayout = this.layout;
                // Each layout is centred vertically in a row of height size. With size 40 and a
                // layout 20 high, drawing starts at top + 10, and a null layout counts as height
                // 0.
                CanvasPainter.drawLayoutDefault(canvas, leftLayout, centerX - gap - this.color,
                        (f - (leftLayout != null ? leftLayout.getHeight() : 0)) / 2f + top, alpha, 16);
                CanvasPainter.drawLayoutDefault(canvas, staticLayout, gap + centerX,
                        (f - (staticLayout != null ? staticLayout.getHeight() : 0)) / 2f + top, alpha, 16);
                return jy5.a;
            }
            default: {
                String templateText = (String) this.content;
                Canvas canvas = (Canvas) obj;
                // Only this branch reads a1, using it as the left edge of the box.
                float left = (Float) a1;
                float top = (Float) a2;
                float alpha = (Float) a3;

                // Text inside a square box, followed by the layout to its right
                RectF rectF = new RectF(left, top, left + f, top + f);
                // The fill color comes from CanvasPainter.z applied to color and alpha, and the
                // last argument scales as 0.6% of geometry.c.
                JpFormatter.drawTextInRect(canvas, templateText, rectF, CanvasPainter.z(this.color, alpha),
                        progressGeometry.c * 0.006f);

                StaticLayout staticLayout = this.layout;
                // The layout starts half a box width past the box, at left + 1.5 * size. This
                // branch has no null check, so layout must be non-null here.
                CanvasPainter.drawLayoutDefault(canvas, staticLayout, 1.5f * f + left,
                        (f - staticLayout.getHeight()) / 2f + top, alpha, 16);
                return jy5.a;
            }
        }
    }

    public TextLabelRenderer(String str, float f, int i, ProgressGeometry progressGeometry,
                             StaticLayout staticLayout) {
        this.variant = 1;
        this.content = str;
        this.size = f;
        this.color = i;
        this.geometry = progressGeometry;
        this.layout = staticLayout;
    }
}
