/*
 * Draws an intro title effect: a fading accent bar and a centered title placed under a reveal
 * rectangle, plus an overlay that grows upward inside that rectangle and then widens to the full
 * bounds. draw and computeRenderState both derive their geometry from revealRect on a fresh
 * ProgressTrack, which keeps the overlay aligned with the bar and title.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;

import java.util.List;

final public class RevealEffect extends Effect {
    /**
     * Shared instance built with fixed arguments passed unchanged to Effect.
     */
    public final static RevealEffect REVEAL = new RevealEffect(
            "reveal", TitleKind.INTRO, false, TitleLayouts.NONE, true, 0, null, 0L, false, 32672);

    public RevealEffect(String str, TitleKind titleKind, boolean z, List list, boolean z2, int i, List list2, long j, boolean z3, int i2) {
        super(str, titleKind, z, list, z2, i, list2, j, z3, i2);
    }

    public static RectF revealRect(ProgressTrack track) {
        // Width is the full inset width for vertical tracks or 72% of it otherwise, and height is
        // width divided by 1.6 or 2.6. For a horizontal track with inset width 1000, that gives
        // 720 by about 277, centered on centerX and raised from centerY by 12% of radius.
        float widthRatio = track.insetBounds.width() * (track.vertical ? 1.0f : 0.72f);
        float heightRatio = widthRatio / (track.vertical ? 1.6f : 2.6f);
        float top = (track.centerY - (heightRatio / 2.0f)) - (track.radius * 0.12f);
        return new RectF(track.centerX - (widthRatio / 2.0f), top, track.centerX + (widthRatio / 2.0f), top + heightRatio);
    }

    @Override
    public final void draw(Canvas canvas, long frameTime, long videoDuration, int previewWidth, int previewHeight, DrawScopeHost drawScope, DrawParams drawParams) {
        canvas.getClass();
        drawScope.getClass();
        drawParams.getClass();
        ProgressTrack track = new ProgressTrack(videoDuration, previewWidth, previewHeight);
        ThemeColors palette = new ThemeColors(drawScope.getTheme());
        canvas.drawColor(palette.backgroundColor);
        RectF intersectWith = revealRect(track);
        // This value serves as alpha for both bar and title, so they fade out as getProgressAt
        // with 900 rises toward 1.
        float intersectionThreshold = 1.0f - track.getProgressAt(frameTime, 900);
        EffectMath.drawBar(canvas, intersectWith.left, intersectWith.bottom, intersectWith.width(), track.radius * 0.004f, EffectMath.withAlpha(palette.accentColor, intersectionThreshold), track.getStepProgress(frameTime, 0, 400));
        RectF rect = intersectWith;
        TitleLayouts.layout(track, drawScope, drawParams, palette, track.innerWidth, frameTime, 500, Layout.Alignment.ALIGN_CENTER, track.radius * 0.075f, 512).draw(canvas, track.insetBounds.left, rect.bottom + (track.radius * 0.060f), intersectionThreshold);
        EffectMath.drawOverlay(canvas, track, computeRenderState(frameTime, videoDuration, previewWidth, previewHeight, drawScope), drawParams, 56);
    }

    @Override
    public final RenderState computeRenderState(long frameTime, long videoDuration, int previewWidth, int previewHeight, DrawScopeHost drawScope) {
        drawScope.getClass();
        ProgressTrack track = new ProgressTrack(videoDuration, previewWidth, previewHeight);
        RectF intersectWith = revealRect(track);
        float progressAt = EffectMath.easeOut(track.getStepProgress(frameTime, 200, 900));
        // The inner rectangle keeps left, right and bottom. Its top moves from one unit above
        // bottom to the reveal top as the eased step progress from 200 to 900 rises.
        RectF rectF = new RectF(intersectWith.left, EffectMath.lerp(intersectWith.bottom - 1.0f, intersectWith.top, progressAt), intersectWith.right, intersectWith.bottom);
        float progressAt2 = EffectMath.easeIn(track.getProgressAt(frameTime, 700));
        ProgressTrack track2 = track;
        float easeIn = progressAt2;
        float lerp = progressAt2;
        // Once the eased 700 progress passes 0.5 the shape switches from capsule to plain, while
        // both rectangles move toward the full track bounds.
        return new RenderState(EffectMath.lerpRect(intersectWith, track2.bounds, easeIn), lerp > 0.5f ? ShapeKind.PLAIN : ShapeKind.CAPSULE, EffectMath.lerpRect(rectF, track2.bounds, lerp), 4);
    }
}
