/*
 * Draws an outro card over a scrim. An animated icon, the handle, a subtitle and a button label
 * are stacked in a SpringFlowLayout, each with its own staggered segment progress, and the stack
 * is placed around rect's vertical center. An indicator is then drawn beside the button. All sizes
 * scale with geometry.size, and the static FOLLOW_MORE instance registers the template as
 * follow_more with its primary and secondary text keys.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

import java.util.List;

public final class FollowMoreOutro extends TextOverlayElement {
    public FollowMoreOutro(String name, IndicatorType indicatorType, List list, List list2, int flags) {
        super(name, indicatorType, list, list2, flags);
    }

    public static final FollowMoreOutro FOLLOW_MORE;

    @Override
    public final void drawContent(Canvas canvas, ProgressGeometry geometry, long currentTimeMs, TitleSpec titleSpec, DrawContext canvasUtil, int primaryColor, RectF rect) {
        // getClass() throws on a null canvas, titleSpec or canvasUtil before anything is drawn.
        canvas.getClass();
        titleSpec.getClass();
        canvasUtil.getClass();
        LayoutUtils.drawScrim(canvas, geometry, canvasUtil, true, 0.45f);
        float size = geometry.size;
        // At size 1000, the icon is 120, its slot 240, the handle text 55, and the subtitle text
        // and flow spacing 30.
        float iconSize = 0.12f * size;
        // The icon, handle, subtitle, button and indicator get segmentProgress first arguments of
        // 0, 300, 450, 700 and 1000, read against currentTimeMs, so they appear in that order.
        float progress = CanvasPainter.easeProgress(geometry.segmentProgress(0, 600, currentTimeMs));
        float smallSize = 0.03f * size;
        SpringFlowLayout flowLayout = new SpringFlowLayout(smallSize);
        float iconHeight = 2.0f * iconSize;
        ContentDrawable contentDrawable = new ContentDrawable(rect, iconSize, geometry, canvasUtil, progress, primaryColor);
        flowLayout.addDrawable(iconHeight, 0.0f, 1.0f, contentDrawable);

        float dimension = 0.055f * size;
        String handle = titleSpec.getField("handle");
        float width = rect.width();
        Layout.Alignment alignment = LayoutUtils.DEFAULT_ALIGNMENT;
        StaticLayout titleLayout = LayoutUtils.buildLayout(handle, canvasUtil, dimension, -1, width, alignment);
        float itemSpacing = 0.04f * size;
        flowLayout.addLayout(titleLayout, itemSpacing, geometry.segmentProgress(300, 500, currentTimeMs));

        String subtitle = titleSpec.getField("subtitle");
        int color = CanvasPainter.withAlpha(-1, 0.85f);
        float width2 = rect.width();
        StaticLayout subtitleLayout = LayoutUtils.buildSubtitleLayout(subtitle, canvasUtil, smallSize, color, width2, alignment);
        float spacing = 0.015f * size;
        flowLayout.addLayout(subtitleLayout, spacing, geometry.segmentProgress(450, 500, currentTimeMs));

        float s = 0.06f * size;
        StaticLayout defaultResultKey = LayoutUtils.buildLayout(titleSpec.getField("button"), canvasUtil, s, primaryColor, rect.width(), alignment);
        float restoreQuality = 0.05f * size;
        flowLayout.addLayout(defaultResultKey, restoreQuality, geometry.segmentProgress(700, 500, currentTimeMs));
        // computeTop derives the stack's top from its height and rect.centerY(); the stack is then
        // drawn from rect.left.
        float alphaAdjust = CanvasUtils.computeTop(flowLayout, 2.0f, rect.centerY());
        flowLayout.drawAll(canvas, rect.left, alphaAdjust, 1.0f);
        float height = flowLayout.getTotalHeight() + alphaAdjust;
        float outlineWidth = rect.centerX();
        // The button layout may be null, in which case its width and height count as 0.
        float width3 = defaultResultKey != null ? CanvasPainter.maxLineWidth(defaultResultKey) : 0.0f;
        // The indicator's x is half the button width plus smallSize right of center; centerX 500,
        // button width 200 and size 1000 give 630. Its y is the stack bottom minus half the button
        // height, since the button is the last item.
        float indicatorX = (width3 / 2.0f) + outlineWidth + smallSize;
        float height2 = height - (defaultResultKey != null ? defaultResultKey.getHeight() : 0) / 2.0f;
        LayoutUtils.drawIndicator(canvas, geometry, indicatorX, height2, smallSize + height, primaryColor, geometry.segmentProgress(1000, 900, currentTimeMs));
    }

    static {
        List primaryKeys = EntryFactory.listOf(new String[]{"handle", "subtitle", "button"});
        List secondaryKeys = EntryFactory.listOf(new String[]{"hook", "channel", "day"});
        // The primary keys match the fields drawContent reads; the secondary keys are not read in
        // this class.
        FollowMoreOutro template = new FollowMoreOutro("follow_more", IndicatorType.OUTRO, primaryKeys, secondaryKeys, 64);
        FOLLOW_MORE = template;
    }
}
