/*
 * Draws a gallery frame: a background fill, a text block, two side cards that slide in from either
 * side, a main media card clipped over them, and a label near the bottom. draw and computeShape
 * both derive the main card from computeCardRect with the same geometry, so the clipped card
 * matches the reported shape. Each element's timing comes from geometry.progress with its own
 * delay.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;

import java.util.List;

public final class GalleryTemplate extends AbstractProgressStyle {
    public static final GalleryTemplate GALLERY;

    @Override
    public final void draw(Canvas canvas, long timeMs, long durationMs, int width, int height, TitleSpec textSpec, LayerState layerState) {
        ProgressGeometry geometry = new ProgressGeometry(width, height, durationMs);
        ProgressColors colors = new ProgressColors(textSpec.resolveTone());
        canvas.drawColor(colors.background);
        RectF mediaCard;
        mediaCard = computeCardRect(geometry);
        TextBlock textBlock = SubtitleLayouts.buildTextLayout(geometry, textSpec, layerState, colors, geometry.layoutWidth, timeMs, 0, Layout.Alignment.ALIGN_CENTER, geometry.unit * 0.07f, 512);
        RectF bounds = geometry.contentRect;
        // The text is vertically centered on the midpoint between the top of the content area and
        // the top of the main card.
        textBlock.draw(canvas, bounds.left, StringTemplate.alignedTop(textBlock, 2.0f, (bounds.top + mediaCard.top) / 2.0f), 1.0f);
        // Each triple is layer index, direction and delay: layer 0 goes left with delay 0, layer 1
        // goes right with delay 400.
        for (RequestPair entry : (List<RequestPair>) EntryFactory.listOf(new RequestPair[]{new RequestPair(0, -1, 0), new RequestPair(1, 1, 400)})) {
            int layerIndex = ((Number) entry.first).intValue();
            int direction = ((Number) entry.second).intValue();
            int delay = ((Number) entry.third).intValue();
            float cardScale = 0.78f;
            RectF rectF = CanvasPainter.scaleRectAroundCenter(mediaCard, cardScale);
            // Side cards sit next to the main card, left or right by direction
            float shift = (0.03f * geometry.unit + (rectF.width() / 2.0f + mediaCard.width() / 2.0f)) * ((float) direction);
            // With main card width W the side card is 0.78W wide, so its center moves 0.89W plus
            // the 0.03-unit gap, leaving exactly that gap between the two edges.
            rectF.offset(shift, 0.0f);
            // Lifts the card by up to 0.05 unit; the lift shrinks to zero as the eased progress
            // reaches 1.
            rectF.offset(0.0f, -(1.0f - CanvasPainter.easeOutCubic(geometry.progress(delay, 600, timeMs))) * geometry.unit * 0.05f);
            CanvasPainter.drawBackground(canvas, geometry, layerState.layerAt(layerIndex), rectF, 3.0f * ((float) direction), geometry.progress(delay, 400, timeMs), 80);
        }
        // Drawn after the side cards so the main card paints over them where they overlap.
        CanvasPainter.drawShapeClip(canvas, geometry, computeShape(timeMs, durationMs, width, height, textSpec), layerState, true, geometry.unit * 0.012f, geometry.progress(200, 400, timeMs));
        CanvasPainter.drawLabel(canvas, geometry, layerState, geometry.bottomEdge - geometry.unit * 0.06f, geometry.contentRect.bottom, colors.foreground, geometry.progress(900, 400, timeMs));
    }

    public static RectF computeCardRect(ProgressGeometry geometry) {
        // The card area runs from 34 percent down the content area to 0.08 unit above its bottom.
        float aspectHeight = geometry.contentRect.top + geometry.contentRect.height() * 0.34f;
        float aspectWidth = geometry.unit * 0.08f;
        RectF area = new RectF(geometry.contentRect.left,
            aspectHeight,
            geometry.contentRect.right,
            geometry.contentRect.bottom - aspectWidth);
        // A halfWidth of 0.19 makes the candidate card 38 percent of the area width, centered;
        // fitAspect then applies the 4:3 ratio.
        float halfWidth = area.width() * 0.19f;
        RectF rectF = CanvasPainter.fitAspect(new RectF(area.centerX() - halfWidth,
            area.top,
            area.centerX() + halfWidth,
            area.bottom), 1.3333334f);
        return rectF;
    }

    @Override
    public final ShapeConfig computeShape(long timeMs, long durationMs, int width, int height, TitleSpec textSpec) {
        ProgressGeometry geometry = new ProgressGeometry(width, height, durationMs);
        RectF mediaCard = computeCardRect(geometry);
        // Same lift as the side cards but with delay 200, matching the clip reveal timing used in
        // draw.
        mediaCard.offset(0.0f, -(1.0f - CanvasPainter.easeOutCubic(geometry.progress(200, 600, timeMs))) * geometry.unit * 0.05f);
        return new ShapeConfig(mediaCard, ProgressShape.PLAIN, null, 12);
    }

    public GalleryTemplate(String name, IndicatorType indicatorType, boolean reversed, List posRefs, boolean showsText, int textCount, List textVps, long singleDurationMs, boolean looping, int defaultTextColor) {
        super(name, indicatorType, reversed, posRefs, showsText, textCount, textVps, singleDurationMs, looping, defaultTextColor);
    }

    static {
        GalleryTemplate galleryTemplate = new GalleryTemplate("gallery", IndicatorType.INTRO,
            false,
            SubtitleLayouts.allSlots, true, 2,
            null, 0L, false,
            32704);
        GALLERY = galleryTemplate;
    }
}
