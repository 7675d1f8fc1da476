/*
 * Draws a lower-third title card: a cover, a gradient over the bottom of the frame, and a title
 * and subtitle beside an accent bar, stacked on the bottom edge of the content area. All positions
 * and text sizes derive from a ProgressGeometry built from the frame size and duration.
 * createRenderElement only reports the geometry bounds as a plain shape, while draw does the
 * painting. The title and bar fade and slide in on one eased time window, and the subtitle fades
 * on another. LOWER_THIRD is the shared preset reading the "title" and "subtitle" text keys.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.StaticLayout;

import java.util.List;

public final class LowerThirdOverlay extends AbstractProgressStyle {
    public static final LowerThirdOverlay LOWER_THIRD = new LowerThirdOverlay("lower_third", IndicatorType.INTRO, true, TextAnimationPresets.toTextItems("title", "subtitle"), true, 0, null, 0L, false, 32736);

    public LowerThirdOverlay(String id, IndicatorType indicatorType, boolean flag, List textKeys, boolean secondFlag, int index, List options, long delay, boolean thirdFlag, int mask) {
        super(id, indicatorType, flag, textKeys, secondFlag, index, options, delay, thirdFlag, mask);
    }

    @Override
    public final ShapeConfig createRenderElement(long timeMs, long durationMs, int width, int height, TitleSpec titleSpec) {
        // titleSpec is only null-checked here; the shape depends solely on the size and duration.
        titleSpec.getClass();
        return new ShapeConfig(new ProgressGeometry(width, height, durationMs).bounds, ProgressShape.PLAIN, null, 12);
    }

    @Override
    public final void draw(Canvas canvas, long timeMs, long durationMs, int width, int height, TitleSpec titleSpec, DrawContext drawContext) {
        canvas.getClass();
        titleSpec.getClass();
        drawContext.getClass();
        ProgressGeometry geometry = new ProgressGeometry(width, height, durationMs);
        CanvasPainter.drawCover(canvas, geometry, drawContext);
        float heightF = (float) height;
        // The gradient covers the bottom 40% of the frame, from 0.6 × height to height; with
        // height 1080 that is y 648 to 1080.
        TextAnimationPresets.drawGradient(canvas, new RectF(0.0f, 0.6f * heightF, (float) width, heightF), 0.5f, 12);
        // Both text layouts wrap at 60% of the content width.
        int maxTextWidth = (int) (geometry.contentWidth * 0.6f);
        String title = titleSpec.getText("title");
        // A blank title becomes null, so no title layout is built and it contributes no height.
        if (StringUtils.isNullOrBlank(title)) {
            title = null;
        }
        float unit = geometry.unit;
        StaticLayout titleLayout = title != null ? CanvasPainter.buildStaticLayout(title, (Typeface) drawContext.fonts.typeface, 0.045f * unit, -1, maxTextWidth, null, 0.0f, 0.0f, 1760) : null;
        // The subtitle is sized 0.02 × unit and drawn in white (-1) at 80% alpha.
        StaticLayout subtitleLayout = TextAnimationPresets.createLayoutWithDefaults(titleSpec.getText("subtitle"), drawContext, 0.02f * unit, CanvasPainter.withAlpha(-1, 0.8f), maxTextWidth, null, 32);
        float spacing = 0.012f * unit;
        // Text block height is the title height plus, when a subtitle exists, the subtitle height
        // and spacing. For example, unit 1000 gives spacing 12, so a title 54 tall and a subtitle
        // 24 tall give 54 + 24 + 12 = 90.
        float blockHeight = (titleLayout != null ? (float) titleLayout.getHeight() : 0.0f) + (subtitleLayout != null ? ((float) subtitleLayout.getHeight()) + spacing : 0.0f);
        float progress = CanvasPainter.easeOutCubic(geometry.progressBetween(300, 700, timeMs));
        RectF rectF = geometry.contentRect;
        // Slides in from the left while fading in.
        float left = rectF.left - (((1.0f - progress) * unit) * 0.08f);
        // The block is bottom-aligned on the content rect. left starts 0.08 × unit short of the
        // content's left edge and reaches it at progress 1; for example, with unit 1000 it starts
        // 80px to the left.
        float top = rectF.bottom - blockHeight;
        Paint paint = new Paint();
        paint.setColor(CanvasPainter.withAlpha(titleSpec.getAccentColor(), progress));
        // The accent bar is 0.008 × unit wide and exactly as tall as the text block, and its alpha
        // follows progress.
        canvas.drawRect(left, top, left + (0.008f * unit), top + blockHeight, paint);
        // Text starts 0.03 × unit right of the bar's left edge, so it slides together with the
        // bar.
        float textLeft = left + (0.03f * unit);
        CanvasPainter.drawLayoutDefault(canvas, titleLayout, textLeft, top, progress, 16);
        // Without a title, the subtitle starts one spacing below top and still ends exactly at the
        // block bottom, because blockHeight counted that spacing too.
        float subtitleTop = top + (titleLayout != null ? (float) titleLayout.getHeight() : 0.0f) + spacing;
        // The subtitle's alpha uses its own progressBetween window and is not passed through
        // easeOutCubic.
        CanvasPainter.drawLayoutDefault(canvas, subtitleLayout, textLeft, subtitleTop, geometry.progressBetween(600, 600, timeMs), 16);
    }
}
