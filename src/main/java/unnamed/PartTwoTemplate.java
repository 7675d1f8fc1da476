/*
 * Defines the shared part_two video template, with title and subtitle fields, one episode category
 * and a length value of 216, and draws its frame. drawContent fills the canvas with the tint
 * color, stacks a lead item, the title and an optional subtitle in a SpringFlowLayout, each with a
 * layoutInfo.progress value over its own time window, and draws the stack around the vertical
 * center of the bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.StaticLayout;

import java.util.List;

public final class PartTwoTemplate extends VideoTemplate {
    public static final int BACKGROUND_COLOR;
    public static final PartTwoTemplate PART_TWO;

    static {
        List m = Lists.listOf(new String[]{"title", "subtitle"});
        List n = Lists.listOfOne("episode");
        PART_TWO = new PartTwoTemplate("part_two", ExportSettings.OUTRO, m, n, 216);
        BACKGROUND_COLOR = -15658219;
    }

    public PartTwoTemplate(String templateId, ExportSettings indicatorType,
                           List fields, List fieldCategories, int lengthMs) {
        super(templateId, indicatorType, fields, fieldCategories, lengthMs);
    }

    @Override
    public final int getTextColor() {
        return BACKGROUND_COLOR;
    }

    @Override
    public final void drawContent(Canvas canvas, LayoutInfo layoutInfo, long timeMs, Asset asset,
                                  LayerState layerState, int tintColor, RectF bounds) {
        // These calls throw NullPointerException for a null canvas, asset or layerState before
        // anything is drawn.
        canvas.getClass();
        asset.getClass();
        layerState.getClass();
        canvas.drawColor(tintColor);

        // Sizes scale with layoutInfo.size; at size 1000 the padding is 40, the lead item 120 high
        // and the title text size 150.
        float textPadding = 0.04f * layoutInfo.size;
        SpringFlowLayout flowLayout = new SpringFlowLayout(textPadding);

        float titleHeight = 0.12f * layoutInfo.size;
        float titleResult = layoutInfo.progress(0, 500, timeMs);
        flowLayout.addItem(titleHeight, 0.0f, titleResult,
                new PartTwoLeadItem(layoutInfo, timeMs, bounds, titleHeight));

        StaticLayout titleLayout = TextLayouts.build(asset.text("title"), layerState,
                0.15f * layoutInfo.size, BACKGROUND_COLOR, bounds.width(), TextLayouts.DEFAULT_ALIGNMENT);
        float titlePresence = layoutInfo.progress(200, 500, timeMs);
        flowLayout.addText(titleLayout, textPadding, titlePresence);

        StaticLayout subtitleLayout = TextLayouts.build(asset.text("subtitle"), layerState,
                0.05f * layoutInfo.size, BACKGROUND_COLOR, bounds.width(), TextLayouts.DEFAULT_ALIGNMENT);
        // The subtitle item is added only when a layout was built; its height is 2.5% of size plus
        // the text height, e.g. 25 + 60 = 85 at size 1000.
        if (subtitleLayout != null) {
            float subtitleHeight = 0.025f * layoutInfo.size + subtitleLayout.getHeight();
            float subtitleGap = 0.02f * layoutInfo.size;
            float subtitleResult = layoutInfo.progress(450, 500, timeMs);
            flowLayout.addItem(subtitleHeight, subtitleGap, subtitleResult,
                    new PartTwoSubtitleItem(subtitleLayout, layoutInfo, bounds, timeMs));
        }

        float groupHeight = CanvasUtils.centeredTop(flowLayout, 2.0f, bounds.centerY());
        flowLayout.draw(canvas, bounds.left, groupHeight, 1.0f);
    }
}
