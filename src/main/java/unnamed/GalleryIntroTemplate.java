/*
 * Draws one frame of an intro layout in which a title sits above a centred 4:3 box, flanked by two
 * cards that fade and slide in one after the other, with a frame and a marker appearing later. The
 * draw pass and createOverlay each build a fresh ProgressTrack from the same duration and canvas
 * size. Both share titleBounds for the centre box, so the overlay rectangle lines up with the card
 * positions. Timings are in milliseconds: the cards start at 0 and 400, the frame at 200 and the
 * marker at 900.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;

import java.util.List;

public final class GalleryIntroTemplate extends Effect {

    public static final GalleryIntroTemplate INSTANCE;

    static {
        List entries = TemplateText.DEFAULT_ENTRIES;
        INSTANCE = new GalleryIntroTemplate("gallery", SlotPosition.INTRO, false, entries, true, 2, null, 0L, false, 32704);
    }

    /**
     * Takes the band from 34% down the bounds to 8% of the radius above the bottom, keeps a
     * centred slice 38% as wide, and fits it to 1.3333334. For example, bounds 1000x600 with
     * radius 100 give a band from 204 to 592 and a slice from 310 to 690 before fitting.
     */
    public static RectF titleBounds(ProgressTrack t) {
        RectF r = t.bounds;
        RectF textRect = new RectF(r.left, r.top + r.height() * 0.34f,
                r.right, r.bottom - t.radius * 0.08f);
        float cx = textRect.centerX();
        float hw = textRect.width() * 0.19f;
        return EffectMath.fitAspect(new RectF(cx - hw, textRect.top, cx + hw, textRect.bottom), 1.3333334f);
    }

    @Override
    public final void draw(Canvas canvas, long timeMs, long totalDurationMs, int canvasWidth, int canvasHeight, DrawScopeHost drawScope, DrawParams drawParams) {
        ProgressTrack t = new ProgressTrack(totalDurationMs, canvasWidth, canvasHeight);
        ThemeColors tc = new ThemeColors(drawScope.palette());
        canvas.drawColor(tc.backgroundColor);

        float rx = t.radius;
        RectF centerBounds = titleBounds(t);

        TextLayer title = TemplateText.createTextLayer(t, drawScope, drawParams, tc, t.contentWidth, timeMs, 0, Layout.Alignment.ALIGN_CENTER, rx * 0.07f, 512);
        RectF b = t.bounds;
        // The title is vertically aligned on the midpoint between the top of the bounds and the
        // top of the centre box.
        title.draw(canvas, b.left, ComposeHelpers.alignedY(title, 2.0f, (b.top + centerBounds.top) / 2.0f), 1.0f);

        // Each entry holds the item index, the side (-1 left, +1 right) and the start delay, so
        // the right card begins 400 ms after the left one.
        for (IntTriple it : (List<IntTriple>) UiHelpers.asListOrEmpty(new IntTriple[]{new IntTriple(0, -1, 0), new IntTriple(1, 1, 400)})) {
            int type = ((Number) it.type).intValue(), side = ((Number) it.value).intValue(), delay = ((Number) it.source).intValue();
            RectF inner = EffectMath.scale(centerBounds, 0.78f);
            // The shift moves the 78%-scaled card by half its width plus half the centre width
            // plus a 3%-of-radius gap, so it sits just beside the centre box.
            float shift = (rx * 0.03f + (inner.width() / 2.0f + centerBounds.width() / 2.0f)) * side;
            RectF rect = new RectF(inner.left + shift, inner.top, inner.right + shift, inner.bottom);
            // The offset starts at minus 5% of the radius (raised) and eases to zero over 600 ms,
            // so the card settles down into place.
            rect.offset(0, -(1 - EffectMath.ease(t.getStepProgress(timeMs, delay, 600))) * rx * 0.05f);
            EffectMath.drawCard(canvas, t, drawParams.item(type),
                    rect, side * 3.0f, t.getStepProgress(timeMs, delay, 400), 80);
        }

        EffectMath.drawFrame(canvas, t,
                createOverlay(timeMs, totalDurationMs, canvasWidth, canvasHeight, drawScope),
                drawParams, true, rx * 0.012f,
                t.getStepProgress(timeMs, 200, 400));

        EffectMath.drawMarker(canvas, t, drawParams, t.centerX - rx * 0.06f, b.bottom,
                tc.surfaceColor, t.getStepProgress(timeMs, 900, 400));
    }

    @Override
    public final RenderState createOverlay(long timeMs, long totalDurationMs, int canvasWidth, int canvasHeight, DrawScopeHost drawScope) {
        ProgressTrack t = new ProgressTrack(totalDurationMs, canvasWidth, canvasHeight);
        RectF r = titleBounds(t);
        // Uses the same 200 ms start and 600 ms ease as the frame reveal in draw, so the overlay
        // moves with the frame.
        r.offset(0, -(1 - EffectMath.ease(t.getStepProgress(timeMs, 200, 600))) * t.radius * 0.05f);
        return new RenderState(r, ShapeKind.PLAIN, null, 12);
    }

    public GalleryIntroTemplate(String name, SlotPosition position, boolean firstOption, List entries, boolean secondOption, int count, List extraEntries, long duration, boolean thirdOption, int defaultsMask) {
        super(name, position, firstOption, entries, secondOption, count, extraEntries, duration, thirdOption, defaultsMask);
    }
}
