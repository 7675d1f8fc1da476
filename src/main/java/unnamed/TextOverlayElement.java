/*
 * Base for overlay elements that stack a title, a subtitle and an animated line inside a box
 * chosen from the layout, with an accent bar and, when the layer is selected, a caption. draw
 * picks the colour and box and then calls drawContent, which subclasses may override. getTextColor
 * supplies the caption colour.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextOverlayElement extends MediaInfo {
    /**
     * controllersCount works as a bit set. Mask 8 clear passes true, mask 16 set passes 0 (else
     * 1), and mask 32 set swaps onReady for EmptyList.A. Mask 64 set passes 4000 instead of 2000,
     * and mask 128 clear passes true. For example, 40 (32 + 8) gives false, 1, EmptyList.A, 2000
     * and true.
     */
    public TextOverlayElement(String type, ExportSettings config, List contentProviders, List onReady, int controllersCount) {
        super(type, config, false, toFields(contentProviders), (controllersCount & 8) == 0, (controllersCount & 16) != 0 ? 0 : 1,
                (controllersCount & 32) != 0 ? EmptyList.A : onReady, (controllersCount & 64) != 0 ? 4000L : 2000L, (controllersCount & 128) == 0,
                19520);
    }

    /**
     * Each entry is cast to String before being wrapped in a TemplateField, and list order is
     * kept.
     */
    private static ArrayList toFields(List contentProviders) {
        ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(contentProviders, 10));
        Iterator it = contentProviders.iterator();
        while (it.hasNext()) {
            list.add(new TemplateField((String) it.next()));
        }
        return list;
    }

    @Override
    public final void draw(Canvas canvas, long timeMs, long durationMs, int width, int height, Asset asset, LayerState layerState) {
        // These getClass calls serve only to throw NullPointerException on a null argument.
        canvas.getClass();
        asset.getClass();
        layerState.getClass();
        LayoutInfo layoutInfo = new LayoutInfo(width, height, durationMs);
        Layout.Alignment alignment = OverlayDrawing.PRIMARY_ALIGNMENT;
        boolean z = layerState.selected;
        int iResolveColor = z ? -10177025 : asset.resolveColor();
        float f = layoutInfo.splitX;
        float f2 = layoutInfo.inset;
        boolean z2 = layoutInfo.portrait;
        float f3 = layoutInfo.margin;
        // In portrait, the box runs from the margin to 84% of the width, and from 9% of the height
        // plus half the inset down to 79% of the height. A landscape outro ends half a margin
        // before splitX, and any other case copies contentRect.
        RectF rectF = z2 ? new RectF(f3, (f2 / 2.0f) + (height * 0.09f), width * 0.84000003f, height * 0.79f) : this.section == ExportSettings.OUTRO ? new RectF(layoutInfo.contentRect.left, layoutInfo.contentRect.top, f - (f3 / 2.0f), layoutInfo.contentRect.bottom) : new RectF(layoutInfo.contentRect);
        drawContent(canvas, layoutInfo, timeMs, asset, layerState, iResolveColor, rectF);
        // Only selected layers get the caption. In portrait it is right-aligned at the box top;
        // otherwise it sits at the bottom left, with splitX passed along.
        if (z) {
            int textColor = getTextColor();
            float fB = layoutInfo.progress(200, 400, timeMs);
            float f4 = layoutInfo.unit * 0.032f;
            if (z2) {
                CanvasPainter.drawTwoLineLabel(canvas, layerState, (width - f3) - CanvasPainter.measureLabelWidth(layerState, f4), (f2 / 2.0f) + (height * 0.09f) + f4, f4, textColor, fB, null);
            } else {
                CanvasPainter.drawTwoLineLabel(canvas, layerState, 0.0f, (height - f2) - f4, f4, textColor, fB, f);
            }
        }
    }

    public void drawContent(Canvas canvas, LayoutInfo layoutInfo, long timeMs, Asset asset, LayerState layerState, int color, RectF bounds) {
        canvas.getClass();
        asset.getClass();
        layerState.getClass();
        OverlayDrawing.drawBackdrop(canvas, layoutInfo, layerState, false, 0.55f);
        // All sizes scale from layoutInfo.unit: text is 78% of the box width, padding is 3%, body
        // text is 4%, line thickness is 1.4% and gaps are 2.5%.
        float fWidth = bounds.width() * 0.78f;
        float f = layoutInfo.unit;
        float f2 = 0.03f * f;
        float f3 = 0.04f * f;
        SpringFlowLayout springFlowLayout = new SpringFlowLayout(f3);
        StaticLayout sl = OverlayDrawing.buildTitleLayout(asset.getField("title"), layerState, 0.05f * f, -15658219, fWidth, OverlayDrawing.SECONDARY_ALIGNMENT);
        float fB = layoutInfo.progress(0, 500, timeMs);
        // Title and subtitle are added only when their layouts are non-null, but the line is
        // always added, so the stack is never empty.
        if (sl != null) {
            springFlowLayout.addDrawable(sl.getHeight() + (2.0f * f2), 0.025f * f, fB, new TextBlock(sl, f2, false, bounds, f3, -1));
        }
        StaticLayout metricsSubheadline = OverlayDrawing.buildBodyLayout(asset.getField("subtitle"), layerState, f3, -15658219, fWidth, OverlayDrawing.SECONDARY_ALIGNMENT);
        float fB2 = layoutInfo.progress(600, 500, timeMs);
        if (metricsSubheadline != null) {
            springFlowLayout.addDrawable(metricsSubheadline.getHeight() + (2.0f * f2), 0.025f * f, fB2, new TextBlock(metricsSubheadline, f2, true, bounds, f3, color));
        }
        float fB3 = layoutInfo.progress(1100, 400, timeMs);
        float f4 = 0.014f * f;
        springFlowLayout.addDrawable((f2 * 2.0f) + (f4 * 2.0f), 0.025f * f, fB3, new AnimatedLine(f4, f2, f3, timeMs));
        float totalHeight = CanvasUtils.centeredStart(springFlowLayout, 2.0f, bounds.centerY());
        springFlowLayout.drawAll(canvas, bounds.left, totalHeight, 1.0f);
        // fHeight is the stack's bottom edge. The accent bar sits 10% of unit inside the right
        // edge and runs from one padding above the line's thickness down to one padding below the
        // bottom.
        float fHeight = springFlowLayout.getTotalHeight() + totalHeight;
        float f5 = bounds.right - (f * 0.1f);
        float f6 = fHeight - f4;
        OverlayDrawing.drawAccentBar(canvas, layoutInfo, f5, f6 - f2, fHeight + f2, color, layoutInfo.progress(1400, 900, timeMs));
    }

    public int getTextColor() {
        return -1;
    }
}
