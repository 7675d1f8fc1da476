/*
 * Draws the intro one frame at a time. The frame is filled with a dark colour and the content is
 * drawn into one half. A tinted panel then eases onto the other half, and four text pieces are
 * stacked on it with staggered timing. computeSplitRects supplies the geometry: drawFrame takes
 * the panel's half from it and getTextLayout the content's half.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro effect: a tinted panel slides over one half of the frame and the number, title and subtitle
 * are laid out on it.
 */
public final class SplitTransition extends Effect {

    public static final SplitTransition SPLIT;

    static {
        ArrayList build = TextLayouts.keys("title", "number", "subtitle");
        SPLIT = new SplitTransition("split", SlotPosition.INTRO, true, build, true, 0, null, 0L, false, 32736);
    }

    /**
     * The two split halves in frame coordinates.
     */
    public static ClipPair computeSplitRects(ProgressTrack progressTrack) {
        boolean z = progressTrack.vertical;
        float f = progressTrack.centerX;
        float f2 = progressTrack.centerY;
        int i = progressTrack.height;
        int i2 = progressTrack.width;
        // A vertical track splits at centerY into top and bottom halves; otherwise it splits at
        // centerX into left and right.
        if (z) {
            return new ClipPair(new RectF(0.0f, 0.0f, i2, f2), new RectF(0.0f, f2, i2, i));
        }
        return new ClipPair(new RectF(0.0f, 0.0f, f, i), new RectF(f, 0.0f, i2, i));
    }

    @Override
    public final void drawFrame(Canvas canvas, long j, long j2, int i, int i2, DrawScopeHost text, DrawParams rotate) {
        canvas.getClass();
        text.getClass();
        rotate.getClass();
        ProgressTrack create = new ProgressTrack(j2, i, i2);
        canvas.drawColor(-15724269);
        float f = create.radius;
        boolean z = create.vertical;
        ClipPair computeSplitRects = computeSplitRects(create);
        RectF rectF = (RectF) computeSplitRects.second;
        EffectMath.drawFrameContent(canvas, create, getTextLayout(j, j2, i, i2, text), rotate, 56);
        // Reversed so that the panel's offset shrinks toward zero. When easeOut gives 0 the panel
        // sits a full width (or height) beyond its half; at 1 it covers its half exactly.
        float easeOut = 1.0f - EffectMath.easeOut(create.getStepProgress(j, 0, 800));
        RectF rectF2 = new RectF(rectF);
        if (z) {
            rectF2.offset(0.0f, rectF.height() * easeOut);
        } else {
            rectF2.offset(rectF.width() * easeOut, 0.0f);
        }
        int textColor = text.textColor();
        int i3 = -15724269;
        Paint paint = new Paint();
        paint.setColor(EffectMath.blend(0.78f, textColor, i3));
        canvas.drawRect(rectF2, paint);
        // The inner padding is 7% of the track radius on each side, so the text width is the panel
        // width minus twice that.
        float f2 = f * 0.07f;
        int width = (int) (rectF2.width() - (2.0f * f2));
        ColorMatrix2 wordLayouts = new ColorMatrix2(f * 0.03f);
        // The pieces start in order: number, title, the animated painter, then subtitle. Each has
        // its own start and length passed to getStepProgress.
        wordLayouts.add(TextLayouts.build(text.text("number"), rotate, f * 0.024f, textColor, width, null, 96), 0.0f, create.getStepProgress(j, 500, 600));
        wordLayouts.add(TextLayouts.layout(text.text("title"), rotate, f2, -1, width, TextLayouts.DEFAULT_BUILDER), f * 0.025f, create.getStepProgress(j, 650, 700));
        wordLayouts.animateWith(0.003f * f, 0.035f * f, create.getStepProgress(j, 800, 600), new TrackPainter(create, textColor, (byte) 2));
        wordLayouts.add(TextLayouts.build(text.text("subtitle"), rotate, f * 0.02f, EffectMath.alpha(-1, 0.7f), width, null, 96), 0.03f * f, create.getStepProgress(j, 950, 600));
        // The text starts at the panel's left edge plus the padding and is centred vertically on
        // the panel.
        wordLayouts.draw(canvas, rectF2.left + f2, ComposeHelpers.centerOf(wordLayouts, 2.0f, rectF2.centerY()), 1.0f);
    }

    @Override
    public final RenderState getTextLayout(long j, long j2, int i, int i2, DrawScopeHost text) {
        text.getClass();
        // The content uses the first half, opposite the panel's half.
        return new RenderState((RectF) computeSplitRects(new ProgressTrack(j2, i, i2)).first, ShapeKind.PLAIN, null, 12);
    }

    public SplitTransition(String str, SlotPosition slotPosition, boolean z, List list, boolean z2, int i, List list2, long j, boolean z3, int i2) {
        super(str, slotPosition, z, list, z2, i, list2, j, z3, i2);
    }
}
