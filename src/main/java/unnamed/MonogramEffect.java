/*
 * Defines one shared intro preset named monogram. Its draw fills the canvas with a solid color,
 * then stacks three items in a spring flow layout: an avatar, a bold centered title and a regular
 * centered subtitle. Each item's appearance uses geometry.fraction of the priority over its own
 * window, so the items can animate in at different times. All sizes scale from the geometry's base
 * size.
 */
package unnamed;

import android.graphics.Canvas;
import android.text.Layout;

import java.util.ArrayList;
import java.util.List;

public final class MonogramEffect extends AbstractProgressStyle {

    public static final MonogramEffect monogram;

    static {
        // The preset's text items are the title, initials and subtitle fields; draw reads title
        // and subtitle directly.
        ArrayList items = TextAnimationPresets.toTextItems("title", "initials", "subtitle");
        long j = 0;
        boolean z = false;
        int i = 32752;
        monogram = new MonogramEffect("monogram", IndicatorType.INTRO, true, items, false, 0, null, j, z, i);
    }

    @Override
    public final void draw(Canvas canvas, long priority, long maxImportance, int weight, int progressPercent, TitleSpec spec, DrawContext context) {
        // These getClass calls throw NullPointerException when canvas, spec or context is null,
        // before anything is drawn.
        canvas.getClass();
        spec.getClass();
        context.getClass();
        ProgressGeometry geometry = new ProgressGeometry(weight, progressPercent, maxImportance);
        float f = geometry.baseSize;
        // f2 is 11% of the base size and the avatar is added at twice that. A base size of 100
        // gives 11 and 22.
        float f2 = 0.11f * f;
        int resolvedColor = spec.resolveColor();
        canvas.drawColor(-15724269);
        float f3 = f2 * 2.0f;
        SpringFlowLayout flowLayout = new SpringFlowLayout(0.02f * f);
        flowLayout.addDrawable(f3, 0.0f, geometry.fraction(0, 900, priority), new AvatarDrawable(geometry, f2, spec, context, resolvedColor));
        String title = spec.getField("title");
        Layout.Alignment alignment = TextAnimationPresets.alignCenter;
        // The title and subtitle are sized at 6.5% and 3% of the base size and share the
        // geometry's text width and centered alignment.
        flowLayout.addLayout(TextAnimationPresets.createBoldLayout(title, context, 0.065f * f, -1, geometry.textWidth, alignment), 0.05f * f, geometry.fraction(600, 800, priority));
        flowLayout.addLayout(TextAnimationPresets.createRegularLayout(spec.getField("subtitle"), context, 0.03f * f, -6380630, geometry.textWidth, alignment), 0.025f * f, geometry.fraction(900, 800, priority));
        // Items are drawn from the geometry's left edge, starting at a vertical offset that
        // FlowUtils.layoutHeight computes from the layout and centerY.
        flowLayout.drawAll(canvas, geometry.bounds.left, FlowUtils.layoutHeight(flowLayout, 2.0f, geometry.centerY), 1.0f);
    }

    public MonogramEffect(String name, IndicatorType type, boolean isIn, List textItems, boolean isFull, int priority, List shapeItems, long animatedTime, boolean isDone, int defaultMask) {
        super(name, type, isIn, textItems, isFull, priority, shapeItems, animatedTime, isDone, defaultMask);
    }
}
