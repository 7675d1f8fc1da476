/*
 * Draws one frame of a contact title overlay over the cover drawn by CanvasPainter.drawCover: a
 * gradient, a bold title and subtitle, a custom drawable and two extra text lines, each faded in
 * by its own progress value. The static CONTACT instance declares the text fields and the layout
 * names it supports. For framing, createFrameSpec returns the geometry's full bounds with a plain
 * shape.
 */
package unnamed;

import android.graphics.Canvas;
import android.text.Layout;

import java.util.ArrayList;
import java.util.List;

public final class ContactOverlayStyle extends AbstractProgressStyle {

    public static final ContactOverlayStyle CONTACT;
    static {
        ArrayList items = TextAnimationPresets.toTextItems("title", "subtitle", LinkSchemes.lineKey(1), LinkSchemes.lineKey(2));
        List layouts = EntryFactory.listOf(new String[]{"split", "lower_third"});
        CONTACT = new ContactOverlayStyle("contact", IndicatorType.OUTRO, true, items, true, 0, layouts, 0L, false, 32608);
    }

    @Override
    public final void draw(Canvas canvas, long j, long j2, int i, int i2, TitleSpec config, DrawContext cache) {
        // The getClass calls throw NullPointerException at once if the canvas, config or cache is
        // null.
        canvas.getClass();
        config.getClass();
        cache.getClass();
        // Every element below gets its own geometry.progress call, and the first timing value
        // grows in the order the pieces are added (0, 400, 600, 700, 900, 1000), which staggers
        // them.
        ProgressGeometry geometry = new ProgressGeometry(i, i2, j2);
        CanvasPainter.drawCover(canvas, geometry, cache);
        // The gradient never goes above 0.75 of the progress value it is given.
        TextAnimationPresets.drawGradient(canvas, geometry.bounds, geometry.progress(0, 900, j) * 0.75f, 8);
        // Text wraps at the full text width when fullWidth is set and at 55% of it otherwise; for
        // example, a textWidth of 1000 gives 550.
        int i3 = (int) (geometry.textWidth * (geometry.fullWidth ? 1.0f : 0.55f));
        float f = geometry.unit;
        SpringFlowLayout layout = new SpringFlowLayout(f * 0.03f);
        Layout.Alignment alignment = TextAnimationPresets.alignNormal;
        layout.addLayout(TextAnimationPresets.createBoldLayout(config.getField("title"), cache, 0.07f * f, -1, i3, alignment), 0.0f, geometry.progress(400, 700, j));
        layout.addLayout(TextAnimationPresets.createBoldLayout(config.getField("subtitle"), cache, f * 0.03f, -1, i3, alignment), f * 0.035f, geometry.progress(600, 700, j));
        layout.addDrawable(0.003f * f, f * 0.03f, geometry.progress(700, 600, j), new OverlayPartDrawer(geometry, config, (byte) 0));
        // Adds the lines for keys 1 and 2 at 0.75 alpha, with their timing starting at 900 and
        // 1000.
        for (int i4 = 1; i4 < 3; i4++) {
            layout.addLayout(TextAnimationPresets.createLayoutWithDefaults(config.getField(LinkSchemes.lineKey(i4)), cache, f * 0.018f, CanvasPainter.withAlpha(-1, 0.75f), i3, null, 32), f * 0.02f, geometry.progress(800 + (i4 * 100), 600, j));
        }
        layout.drawAll(canvas, geometry.contentRect.left, StringTemplate.layoutTop(layout, 2.0f, geometry.height), 1.0f);
    }

    @Override
    public final ShapeConfig createFrameSpec(long j, long j2, int i, int i2, TitleSpec config) {
        config.getClass();
        // Ignores the current time, so the frame spec is the same full-bounds plain shape on every
        // frame.
        return new ShapeConfig(new ProgressGeometry(i, i2, j2).bounds, ProgressShape.PLAIN, null, 12);
    }

    public ContactOverlayStyle(String name, IndicatorType type, boolean supportsTwoLine, List items, boolean usePaint, int customDuration, List templateRefs, long templateDuration, boolean forceUppercase, int padding) {
        super(name, type, supportsTwoLine, items, usePaint, customDuration, templateRefs, templateDuration, forceUppercase, padding);
    }
}
