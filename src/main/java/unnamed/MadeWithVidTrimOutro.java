/*
 * An outro style that fills the frame with a background color and stacks three animated items: a
 * title line, a painted shape and a caption styled with two typefaces. Every size is a fraction of
 * ProgressGeometry.size. Each item's progress comes from ProgressGeometry.progress called with the
 * current time j4 and that item's own timing pair. SpringFlowLayout collects the items and is
 * drawn at the frame's left edge, with its top from StringTemplate.centeredTop.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;

import java.util.List;

public final class MadeWithVidTrimOutro extends AbstractProgressStyle {
    public static final MadeWithVidTrimOutro MADE_WITH_VIDTRIM;

    static {
        List templateFields = EntryFactory.listOf(new TemplateField("title"));
        // The single shared preset. It declares one template field, "title", which drawFrame reads
        // through titleSpec.text.
        MADE_WITH_VIDTRIM = new MadeWithVidTrimOutro("made_with_vidtrim", IndicatorType.OUTRO, false, templateFields, false, 0, null, 0, false, 32752);
    }

    @Override
    public final void drawFrame(Canvas canvas, long j4, long j5, int i, int i2, TitleSpec titleSpec, DrawContext drawContext) {
        // These calls act as null checks and throw before anything is drawn.
        canvas.getClass();
        titleSpec.getClass();
        drawContext.getClass();
        TextMeasure fonts = drawContext.fonts;
        ProgressGeometry progressGeometry = new ProgressGeometry(i, i2, j5);
        boolean z = titleSpec.tone() == TitleTone.DARK;
        // dark tone: dark background with light text; otherwise the reverse
        int i3 = -526606;
        // The two colors swap roles. A dark tone gives background i3 = -15658219 and text i4 =
        // -526606; any other tone gives the reverse.
        int i4 = z ? -526606 : -15658219;
        if (z) {
            i3 = -15658219;
        }
        canvas.drawColor(i3);
        float f9 = progressGeometry.size;
        // With size 1000, the spacing is 30, the title text 60, the shape value 130 and the
        // caption text 32.
        float f10 = 0.03f * f9;
        SpringFlowLayout springFlowLayout = new SpringFlowLayout(f10);
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        float f11 = 0.06f * f9;
        // The title gets progress from timing pair (0, 500) and is added with spacing 0.
        springFlowLayout.addText(CanvasPainter.layout(titleSpec.text("title"), (Typeface) fonts.primary, f11, i4, progressGeometry.maxWidth, alignment, 0.0f, 0.0f, 1984), 0.0f, progressGeometry.progress(0, 500, j4));
        float f12 = f9 * 0.13f;
        // The shape takes 13% and 6% of size and uses timing pair (500, 400); PaintedShape
        // receives the same geometry and the 13% value.
        springFlowLayout.addShape(f12, f11, progressGeometry.progress(500, 400, j4), new PaintedShape(drawContext, progressGeometry, f12));
        Typeface typeface = (Typeface) fonts.secondary;
        // The caption joins prefix and suffix with a space, styles the text with both typefaces,
        // and uses spacing f10 with timing pair (800, 400).
        springFlowLayout.addText(CanvasPainter.layout(CanvasPainter.styled(drawContext.prefix + " " + drawContext.suffix, (Typeface) fonts.primary, typeface), (Typeface) fonts.primary, f9 * 0.032f, i4, progressGeometry.maxWidth, alignment, 0.0f, 0.0f, 1984), f10, progressGeometry.progress(800, 400, j4));
        springFlowLayout.draw(canvas, progressGeometry.bounds.left, StringTemplate.centeredTop(springFlowLayout, 2.0f, progressGeometry.height), 1.0f);
    }

    public MadeWithVidTrimOutro(String name, IndicatorType type, boolean z, List params, boolean z2, int riskScore, List previewAssets, long l, boolean z3, int i) {
        super(name, type, z, params, z2, riskScore, previewAssets, l, z3, i);
    }
}
