/*
 * Draws an intro reveal for a progress style: a background, an accent line that draws in and
 * fades, centered subtitle text below it, and a shape that grows up from the line and then moves
 * to the geometry's target. draw and computeLayout each build their own ProgressGeometry from the
 * same size and duration and both use computeBounds, so the shape, line and text stay aligned in
 * every frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;

import java.util.List;

public final class RevealAnimation extends AbstractProgressStyle {

    /**
     * Single shared instance, built once in the static block.
     */
    public static final RevealAnimation REVEAL;

    static {
        RevealAnimation revealAnimation = new RevealAnimation("reveal", IndicatorType.INTRO, false, SubtitleLayouts.allSlots, true, 0, null, 0L, false, 32672);
        REVEAL = revealAnimation;

    }

    /**
     * Builds a centered box whose width is the full bounds width when expanded, else 72% of it,
     * and whose height is that width divided by 1.6 or 2.6. The box sits 12% of size above
     * centerY. For width 1000 collapsed, this gives 720 wide and about 276.9 tall.
     */
    public static RectF computeBounds(ProgressGeometry progressGeometry) {
        float width = progressGeometry.bounds.width();
        boolean z = progressGeometry.expanded;
        float f = width * (z ? 1.0f : 0.72f);
        float f2 = f / (z ? 1.6f : 2.6f);
        float f3 = (progressGeometry.centerY - (f2 / 2.0f)) - (progressGeometry.size * 0.12f);
        return new RectF(progressGeometry.centerX - (f / 2.0f), f3, progressGeometry.centerX + (f / 2.0f), f2 + f3);
    }

    @Override
    public final void draw(Canvas canvas, long elapsedMs, long durationMs, int widthPx, int heightPx, TitleSpec titleSpec, DrawContext context) {
        ProgressGeometry progressGeometry = new ProgressGeometry(widthPx, heightPx, durationMs);
        ProgressColors progressColors = new ProgressColors(titleSpec.resolveTone());
        canvas.drawColor(progressColors.background);
        RectF rectComputeBounds = computeBounds(progressGeometry);
        // One fade factor is shared by the accent line and the text, so both fade out together.
        float fElapsedFraction = 1.0f - progressGeometry.elapsedFraction(900, elapsedMs);
        CanvasPainter.drawProgressLine(canvas, rectComputeBounds.left, rectComputeBounds.bottom, rectComputeBounds.width(), 0.004f * progressGeometry.size, CanvasPainter.withAlpha(progressColors.accent, fElapsedFraction), progressGeometry.windowFraction(0, 400, elapsedMs));
        SubtitleLayouts.buildTextLayout(progressGeometry, titleSpec, context, progressColors, progressGeometry.lines, elapsedMs, 500, Layout.Alignment.ALIGN_CENTER, progressGeometry.size * 0.075f, 512)
                .draw(canvas, progressGeometry.bounds.left, rectComputeBounds.bottom + (progressGeometry.size * 0.06f), fElapsedFraction);
        CanvasPainter.drawShape(canvas, progressGeometry, computeLayout(elapsedMs, durationMs, widthPx, heightPx, titleSpec), context, 56);
    }

    @Override
    public final ShapeConfig computeLayout(long elapsedMs, long durationMs, int widthPx, int heightPx, TitleSpec titleSpec) {
        ProgressGeometry progressGeometry = new ProgressGeometry(widthPx, heightPx, durationMs);
        RectF rectComputeBounds = computeBounds(progressGeometry);
        // The shape's top rises from a 1-px strip at the bounds bottom to the full bounds top,
        // eased over the 200 to 900 window.
        float fEaseOutCubic = CanvasPainter.easeOutCubic(progressGeometry.windowFraction(200, 900, elapsedMs));
        float f = rectComputeBounds.bottom - 1.0f;
        RectF rectLerpRect = new RectF(rectComputeBounds.left, CanvasPainter.lerp(f, rectComputeBounds.top, fEaseOutCubic), rectComputeBounds.right, rectComputeBounds.bottom);
        RectF rect = progressGeometry.target;
        float fEaseInOutCubic = CanvasPainter.easeInOutCubic(progressGeometry.elapsedFraction(700, elapsedMs));
        // Both rects move toward the target with the same eased factor, and the shape stops being
        // a capsule once that factor passes 0.5.
        return new ShapeConfig(CanvasPainter.lerpRect(rectComputeBounds, rect, fEaseInOutCubic), fEaseInOutCubic > 0.5f ? ProgressShape.PLAIN : ProgressShape.CAPSULE, CanvasPainter.lerpRect(rectLerpRect, rect, fEaseInOutCubic), 4);
    }

    public RevealAnimation(String str, IndicatorType indicatorType, boolean z, List list, boolean z2, int i, List list2, long j, boolean z3, int i2) {
        super(str, indicatorType, z, list, z2, i, list2, j, z3, i2);
    }
}
