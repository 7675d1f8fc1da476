/*
 * Intro progress style that splits the frame into two rectangles at the geometry's split point.
 * The first rectangle is the layout shape drawn through CanvasPainter. The second holds a colour
 * panel that slides into place and carries the number, title, divider and subtitle. Each element
 * is added to a SpringFlowLayout with its own progress value, so the elements appear one after
 * another. The panel is centred vertically on the panel.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * Progress Style: Split layout (Intro)
 */

public final class SplitIntro extends AbstractProgressStyle {

    public SplitIntro(String name, IndicatorType pt, boolean z, List list, boolean z2,
                      int i, List list2, long j, boolean z3, int i2) {
        super(name, pt, z, list, z2, i, list2, j, z3, i2);
    }

    @Override
    public final ShapeConfig buildLayout(long timeMs, long durationMs, int w, int h, TitleSpec titleSpec) {
        // Only the size and duration shape the result; timeMs and titleSpec are not used.
        FrameGeometry geom = new FrameGeometry(w, h, durationMs);
        return new ShapeConfig((RectF) splitRects(geom).first, ProgressShape.PLAIN, null, 12);
    }

    @Override
    public final void draw(Canvas canvas, long timeMs, long durationMs, int w, int h,
                           TitleSpec title, DrawContext ctx) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        FrameGeometry geom = new FrameGeometry(w, h, durationMs);

        // The background fill uses the same colour that the panel colour is blended toward below.
        canvas.drawColor(-15724269);

        Pair2 rects = splitRects(geom);
        RectF targetRect = (RectF) rects.second;

        ShapeConfig cfg = buildLayout(timeMs, durationMs, w, h, title);
        CanvasPainter.drawShape(canvas, geom, cfg, ctx, 56);

        float p = geom.progress(0, 800, timeMs);
        float ease = CanvasPainter.easeOutCubic(p);
        // slideOff = 1 - ease. At ease 0 the panel is shifted by its full width or height, and at
        // ease 1 it sits exactly on targetRect.
        float slideOff = 1.0f - ease;

        RectF panelRect = new RectF(targetRect);
        // A positive offset means the panel enters from below in the vertical layout and from the
        // right in the horizontal one.
        if (geom.vertical) {
            panelRect.offset(0f, panelRect.height() * slideOff);
        } else {
            panelRect.offset(panelRect.width() * slideOff, 0f);
        }

        int rawColor = title.resolveColor();
        Paint panelPaint = new Paint();
        panelPaint.setColor(CanvasPainter.lerpColor(0.78f, rawColor, -15724269));
        canvas.drawRect(panelRect, panelPaint);

        float u = geom.unit;
        // Padding is 7% of the unit, and the text width is the panel width minus padding on both
        // sides. For example, with u = 1000 and a panel 500 wide, pad = 70 and textWidth = 360.
        float pad = u * 0.07f;
        int textWidth = (int) (panelRect.width() - (pad * 2f));

        // Build a SpringFlowLayout with all elements for the panel
        SpringFlowLayout panelLayout = new SpringFlowLayout(u * 0.03f);

        // Number
        ProgressLayout nLayout = TextAnimationPresets.createLayoutWithDefaults(title.getField("number"), ctx, u * 0.024f, rawColor, textWidth, null, 96);
        // The second argument is the spacing before the element, and the progress value drives its
        // appearance.
        panelLayout.addLayout(nLayout, 0f, geom.progress(500, 600, timeMs));

        // Title (largest text)
        ProgressLayout tLayout = TextAnimationPresets.createBoldLayout(title.getField("title"), ctx, pad, -1, textWidth, TextAnimationPresets.alignNormal);
        panelLayout.addLayout(tLayout, u * 0.025f, geom.progress(650, 700, timeMs));

        // Divider between title and subtitle
        float lineW = u * 0.003f;
        panelLayout.addDrawable(lineW, u * 0.035f, geom.progress(800, 600, timeMs), new DividerPainter(geom, rawColor, (byte) 2));

        // Subtitle
        ProgressLayout sLayout = TextAnimationPresets.createLayoutWithDefaults(title.getField("subtitle"), ctx, u * 0.02f, CanvasPainter.withAlpha(-1, 0.7f), textWidth, null, 96);
        panelLayout.addLayout(sLayout, u * 0.03f, geom.progress(950, 600, timeMs));

        // Draw the panel layout with vertical centering
        float startX = panelRect.left + pad;
        float startY = StringTemplate.centerOffset(panelLayout, 2.0f, panelRect.centerY());
        panelLayout.drawAll(canvas, startX, startY, 1.0f);
    }

    /**
     * A vertical geometry splits at splitY into top and bottom rectangles; otherwise it splits at
     * splitX into left and right ones. For example, with w = 1920, h = 1080 and splitX = 960, the
     * result is (0,0,960,1080) and (960,0,1920,1080).
     */
    public static Pair2 splitRects(FrameGeometry g) {
        boolean isVert = g.vertical;
        float sx = g.splitX;
        float sy = g.splitY;
        int h = g.height;
        int w = g.width;

        if (isVert) {
            float fw = (float) w;
            RectF a = new RectF(0f, 0f, fw, sy);
            RectF b = new RectF(0f, sy, fw, (float) h);
            return new Pair2(a, b);
        } else {
            float fh = (float) h;
            RectF a = new RectF(0f, 0f, sx, fh);
            RectF b = new RectF(sx, 0f, (float) w, fh);
            return new Pair2(a, b);
        }
    }
    /**
     * The text item names match the field keys that draw reads from the TitleSpec.
     */
    public static final SplitIntro SPLIT = new SplitIntro("split", IndicatorType.INTRO, true,
            TextAnimationPresets.toTextItems("title", "number", "subtitle"),
            true, 0, null, 0, false, 32736);
}
