/*
 * Draws one frame of the subscribe outro preview onto a Canvas: two outlined frames labelled next
 * and previous, a centred image with a ring, a connecting line, then button and title text.
 * ProgressGeometry supplies bounds, centre, scale and the per-element time windows, so the
 * elements fade or ease in one after another as timeMs grows. Every size is a fraction of the
 * geometry's scale, which keeps the layout proportional across output sizes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

import java.util.ArrayList;
import java.util.List;

public final class SubscribeTransitionPage extends AbstractProgressStyle {
    /**
     * Shared instance keyed "subscribe"; it draws the title, button, next and previous text
     * fields.
     */
    public static final SubscribeTransitionPage SUBSCRIBE = new SubscribeTransitionPage("subscribe", IndicatorType.OUTRO, true, TextAnimationPresets.toTextItems("title", "button", "next", "previous"), false, 1, null, 0L, false, 32720);

    @Override // unnamed.AbstractProgressStyle
    public final void drawFrame(Canvas canvas, long timeMs, long durationMs, int width, int height, TitleSpec titleSpec, DrawContext drawContext) {
        // All layout values for this frame are derived from width, height and duration through
        // this geometry object.
        ProgressGeometry progressGeometry = new ProgressGeometry(width, height, durationMs);
        int iResolveColor = titleSpec.resolveColor();
        canvas.drawColor(-15724269);
        RectF rectF = progressGeometry.bounds;
        // Wide layouts size the frames at 70% of the bounds width; otherwise at 26% of the canvas
        // width. For example, a 1000-wide canvas gives 260 wide by 146.25 high.
        float fWidth = progressGeometry.isWide ? rectF.width() * 0.7f : width * 0.26f;
        // 16:9 preview frames
        float f2 = 9.0f * fWidth / 16.0f;
        float f3 = progressGeometry.centerY;
        float f4 = progressGeometry.centerX;
        float f5 = progressGeometry.scale;
        float halfWidth = fWidth / 2.0f;
        float halfHeight = f2 / 2.0f;
        // Wide layouts stack the frames at the top and bottom of the bounds, with the lower one
        // lifted by 0.06 of scale. Otherwise they sit at the left and right edges, vertically
        // centred.
        List frames = progressGeometry.isWide
                ? EntryFactory.listOf(new RectF[]{new RectF(f4 - halfWidth, rectF.top, halfWidth + f4, rectF.top + f2),
                new RectF(f4 - halfWidth, (rectF.bottom - f2) - (0.06f * f5), halfWidth + f4, rectF.bottom - (0.06f * f5))})
                : EntryFactory.listOf(new RectF[]{new RectF(rectF.left, f3 - halfHeight, rectF.left + fWidth, halfHeight + f3),
                new RectF(rectF.right - fWidth, f3 - halfHeight, rectF.right, halfHeight + f3)});
        Paint framePaint = new Paint(1);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(0.003f * f5);
        framePaint.setColor(CanvasPainter.withAlpha(-1, 0.35f));
        // The frame outlines and labels share this window, which runs after the image's ease-in.
        float fTimeProgress = progressGeometry.timeProgress(600, 600, timeMs);
        // Labels pair with frames by position, so next gets the first frame and previous the
        // second.
        ArrayList pairs = ArrayUtils2.zip(EntryFactory.listOf(new String[]{"next", "previous"}), frames);
        int size = pairs.size();
        int index = 0;
        while (index < size) {
            Object item = pairs.get(index);
            index++;
            Pair2 pair2 = (Pair2) item;
            String str = (String) pair2.first;
            RectF rectF2 = (RectF) pair2.second;
            // The outline alpha rises from 0 to 90 as the window progresses.
            framePaint.setAlpha((int) (90.0f * fTimeProgress));
            float f6 = f5 * 0.012f;
            canvas.drawRoundRect(rectF2, f6, f6, framePaint);
            // Each label is limited to its frame's width and drawn just below the frame's bottom
            // edge.
            StaticLayout labelLayout = TextAnimationPresets.createLayoutWithDefaults(titleSpec.getField(str), drawContext, f5 * 0.016f, -6380630, (int) rectF2.width(), TextAnimationPresets.alignNormal, 64);
            if (labelLayout != null) {
                CanvasPainter.drawLayoutDefault(canvas, labelLayout, rectF2.left, 0.015f * f5 + rectF2.bottom, fTimeProgress, 16);
            }
        }
        // The image is a square 0.2 of scale wide, centred horizontally and raised 0.08 of scale
        // above the centre.
        float f7 = f3 - 0.08f * f5;
        float f8 = 0.2f * f5 / 2.0f;
        RectF rectF3 = new RectF(f4 - f8, f7 - f8, f4 + f8, f7 + f8);
        // The ease-out cubic over the first window drives both the image's scale about its centre
        // and the ring's alpha.
        float fEaseOutCubic = CanvasPainter.easeOutCubic(progressGeometry.timeProgress(0, 600, timeMs));
        CanvasPainter.drawBackground(canvas, progressGeometry, drawContext.getBitmap(0), CanvasPainter.scaleRectAroundCenter(rectF3, fEaseOutCubic), 0.0f, fEaseOutCubic, 8);
        float fCenterX = rectF3.centerX();
        float fCenterY = rectF3.centerY();
        Paint ringPaint = new Paint(1);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(0.006f * f5);
        ringPaint.setColor(CanvasPainter.withAlpha(iResolveColor, fEaseOutCubic));
        // The ring radius is the image's half-side plus 0.012 of scale, so it surrounds the square
        // with a small gap.
        canvas.drawCircle(fCenterX, fCenterY, 0.012f * f5 + f8, ringPaint);
        float f9 = 0.03f * f5 + rectF3.bottom;
        float f10 = 0.07f * f5 + f9;
        float fTimeProgress2 = progressGeometry.timeProgress(400, 600, timeMs);
        float lineX = progressGeometry.centerX;
        // The line spans 0.07 of scale below the image. It is drawn from its lower end toward the
        // image and grows with its own later window.
        LinePainter.drawAnimatedLine(canvas, lineX, f10, lineX, f9, f5 * 0.004f, iResolveColor, fTimeProgress2, 0.0f);
        float f12 = 0.02f * f5 + f10;
        String buttonText = titleSpec.getField("button");
        Layout.Alignment alignment = TextAnimationPresets.alignNormal;
        StaticLayout staticLayoutCreateUppercaseLayout = TextAnimationPresets.createUppercaseLayout(buttonText, drawContext, f5 * 0.022f, -1, progressGeometry.textWidth, alignment, 0.45f);
        if (staticLayoutCreateUppercaseLayout != null) {
            CanvasPainter.drawLayoutDefault(canvas, staticLayoutCreateUppercaseLayout, rectF.left, f12, progressGeometry.timeProgress(600, 500, timeMs), 16);
            // The title's top follows the button text's height, so a missing button layout moves
            // the title up.
            f12 += (float) staticLayoutCreateUppercaseLayout.getHeight();
        }
        StaticLayout staticLayoutCreateBoldLayout = TextAnimationPresets.createBoldLayout(titleSpec.getField("title"), drawContext, f5 * 0.032f, -1, progressGeometry.textWidth, alignment);
        if (staticLayoutCreateBoldLayout != null) {
            CanvasPainter.drawLayoutDefault(canvas, staticLayoutCreateBoldLayout, rectF.left, f5 * 0.035f + f12, progressGeometry.timeProgress(700, 600, timeMs), 16);
        }
    }

    public SubscribeTransitionPage(String key, IndicatorType indicatorType, boolean firstFlag, List textItems, boolean secondFlag, int count, List extraItems, long offset, boolean thirdFlag, int flags) {
        super(key, indicatorType, firstFlag, textItems, secondFlag, count, extraItems, offset, thirdFlag, flags);
    }
}
