/*
 * Outro scene showing a title followed by up to four social links, each with an icon. The static
 * block builds the field list ("title", then an icon key and a social field per range index) and
 * creates the single INSTANCE. drawContent stacks the present entries in a SpringFlowLayout with
 * staggered entrance progress. It then centres the stack vertically in the target rectangle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.StaticLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SocialsOutroScene extends TextOverlayElement {

    public static final SocialsOutroScene INSTANCE;

    static {
        List titleFields = Lists.single("title");
        NumberRange range = new SteppedRange(1, 4, 1);
        ArrayList socialFields = new ArrayList<>();
        Iterator iterator = range.iterator();
        // Each index adds two entries, icon key first, so after "title" the list alternates icon
        // and social names.
        while (((RangeIterator) iterator).hasMore) {
            String[] fields = new String[2];
            int index = ((RangeIterator) iterator).nextInt();
            fields[0] = LinkSchemes.iconKey(index);
            fields[1] = StringKit.suffixed(index, "social");
            CollectionsExt.addAll(Lists.of(fields), socialFields);
        }
        ArrayList allFields = ListUtils.plus(titleFields, socialFields);
        INSTANCE = new SocialsOutroScene(
                "socials",
                ExportSettings.OUTRO,
                allFields,
                null,
                248
        );
    }

    public SocialsOutroScene(String id, ExportSettings type, List tracks, List characters, int fps) {
        super(id, type, tracks, characters, fps);
    }

    @Override
    public final void drawContent(Canvas canvas, LayoutInfo velocity, long j, Asset durationHint, LayerState imagePaint, int m, RectF smoothedHeight) {
        // These getClass() calls throw NullPointerException for a null canvas, asset or paint
        // before anything is drawn.
        canvas.getClass();
        durationHint.getClass();
        imagePaint.getClass();
        canvas.drawColor(0xFF101113);
        // All sizes follow the layout scale: title text 0.08, social text 0.045, icon 0.07 and
        // item spacing 0.03 of it.
        float scale = velocity.scale;
        SpringFlowLayout springFlowLayout = new SpringFlowLayout(0.03f * scale);
        StaticLayout title = TextLayouts.build(durationHint.getField("title"), imagePaint, scale * 0.08f, -1, smoothedHeight.width(), TextLayouts.defaultStyle);
        // counts the socials actually laid out, so spacing and delays skip empty ones
        int shown = 0;
        float titleProgress = velocity.progress(0, 500, j);
        springFlowLayout.addLayout(title, 0.0f, titleProgress);
        float iconSize = 0.07f * scale;
        for (int j2 = 1; j2 < 5; j2++) {
            List ls = LinkSchemes.TYPES;
            // Social text width leaves 1.5 icon widths of the rectangle for the icon; a null
            // layout skips the entry and leaves shown unchanged.
            StaticLayout staticLayout = TextLayouts.build(durationHint.getField("social" + j2), imagePaint, scale * 0.045f, -1, smoothedHeight.width() - 1.5f * iconSize, TextLayouts.defaultStyle);
            if (staticLayout != null) {
                String iconField = durationHint.getField(LinkSchemes.iconKey(j2));
                if (iconField.length() == 0) {
                    // An empty icon field falls back to the default scheme at the same position;
                    // for example, social 3 uses TYPES index 2.
                    iconField = (String) LinkSchemes.TYPES.get(j2 - 1);
                }
                float margin = (shown == 0 ? 0.06f : 0.035f) * scale;
                // Each entry starts at 300 plus 150 per entry already shown and lasts 400; with
                // only socials 1 and 3 present, they start at 300 and 450.
                float socialProgress = velocity.progress(shown * 150 + 300, 400, j);
                springFlowLayout.addDrawable(iconSize, margin, socialProgress, new TextLabelRenderer(iconField, iconSize, m, velocity, staticLayout));
                shown++;
            }
        }
        // Draws from the rectangle's left edge, with the top from CanvasUtils.centeredTop around
        // the rectangle's vertical centre.
        springFlowLayout.draw(canvas, smoothedHeight.left, CanvasUtils.centeredTop(springFlowLayout, 2.0f, smoothedHeight.centerY()), 1.0f);
    }
}
