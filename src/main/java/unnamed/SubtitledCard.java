/*
 * An abstract card effect that shows a title, a subtitle and a badge, then overlays an icon when
 * the card is selected. The constructor turns a bit mask into the base Effect's arguments and
 * wraps each subtitle in a TitleItem. draw picks a TextLayoutMode from the render size, builds a
 * title rectangle for that mode and passes it to drawContent, which subclasses may override.
 * drawContent stacks its rows in a ColorMatrix2, places the stack vertically and draws an accent
 * beside it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class SubtitledCard extends Effect {
    /**
     * Each bit of defaultsMask picks one base argument: bit 8 clear gives true, bit 0x10 set gives
     * 0 (else 1), bit 0x20 set replaces items with DefaultLists.EMPTY, bit 0x40 set gives 4000L
     * (else 2000L), and bit 0x80 clear gives true. For example, a mask of 0x48 yields false, 1,
     * items, 4000L and true.
     */
    public SubtitledCard(String title, SlotPosition kind, List subtitles, List items, int defaultsMask) {
        super(title, kind, false, toItems(subtitles), (defaultsMask & 8) == 0, (defaultsMask & 0x10) != 0 ? 0 : 1, ((defaultsMask & 0x20) != 0 ? DefaultLists.EMPTY : items), ((defaultsMask & 0x40) != 0 ? 4000L : 2000L), (defaultsMask & 0x80) == 0, 19520);
    }

    public int getBackgroundColor() {
        return -1;
    }

    /**
     * Wraps each subtitle in its own TitleItem, keeping the input order; an element that is not a
     * String throws ClassCastException in the loop.
     */
    private static ArrayList toItems(List subtitles) {
        ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(subtitles, 10));
        for (String subtitle : (List<String>) subtitles) {
            items.add(new TitleItem(subtitle));
        }
        return items;
    }

    @Override // unnamed.Effect
    public final void draw(Canvas canvas, long progressMs, long frameTimeMs, int renderHeight, int renderWidth, DrawScopeHost scope, DrawParams params) {
        // Calling getClass() on each argument throws NullPointerException early when the canvas,
        // scope or params is null.
        canvas.getClass();
        scope.getClass();
        params.getClass();
        boolean selected = params.selected;
        ProgressTrack track = new ProgressTrack(frameTimeMs, renderHeight, renderWidth);
        TextLayoutMode.Companion.getClass();
        TextLayoutMode mode = DeviceFormat.forSize(renderHeight, renderWidth);
        Layout.Alignment navAlign = TextPainter.ALIGN_NORMAL;
        // Modes with ordinal 0 and 1 use scale 1.0 and mode 2 uses 1.2; any other mode calls
        // Errors.fail() and draws nothing.
        int ordinal = mode.ordinal();
        float scale;
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                Errors.fail();
                return;
            }
            scale = 1.2f;
        } else {
            scale = 1.0f;
        }
        ProgressTrack charts = new ProgressTrack(renderHeight, renderWidth, frameTimeMs, scale);
        // A selected card uses a fixed highlight color; otherwise the color comes from the scope.
        int color = selected ? -10177025 : scope.getColor();
        int rectOrdinal = mode.ordinal();
        float insetY = track.insetY;
        float centerX = track.centerX;
        float insetX = track.insetX;
        RectF titleRect;
        if (rectOrdinal == 0) {
            // In mode 0, renderHeight sets the horizontal extent and renderWidth the vertical one.
            // With renderWidth 1000 and insetY 40, the top edge is 20 + 90 = 110 and the bottom
            // edge is 790.
            titleRect = new RectF(insetX, (insetY / 2.0f) + renderWidth * 0.09f, renderHeight * 0.84000003f, renderWidth * 0.79f);
        } else if (rectOrdinal == 1) {
            RectF bounds = track.bounds;
            // An outro card in mode 1 keeps only the part of the bounds left of centerX minus half
            // of insetX; every other kind uses the full bounds.
            titleRect = this.kind == SlotPosition.OUTRO
                    ? new RectF(bounds.left, bounds.top, centerX - (insetX / 2.0f), bounds.bottom)
                    : new RectF(bounds);
        } else {
            if (rectOrdinal != 2) {
                Errors.fail();
                return;
            }
            titleRect = new RectF(track.bounds);
        }
        // The content is drawn before the icon, so the icon always paints on top of it.
        drawContent(canvas, charts, progressMs, scope, params, color, titleRect);
        if (selected) {
            int iconColor = getBackgroundColor();
            float iconProgress = track.getStepProgress(progressMs, 200, 400);
            float iconSize = track.radius * 0.032f;
            float iconX = renderHeight - insetX - EffectMath.measureInset(params, iconSize);
            int iconOrdinal = mode.ordinal();
            if (iconOrdinal == 0) {
                // The icon's y position sits one iconSize below the top of the mode-0 title
                // rectangle.
                EffectMath.drawIcon(canvas, params, iconX, (insetY / 2.0f) + renderWidth * 0.09f + iconSize, iconSize, iconColor, iconProgress, null);
            } else if (iconOrdinal == 1) {
                EffectMath.drawIcon(canvas, params, 0.0f, renderWidth - insetY - iconSize, iconSize, iconColor, iconProgress, Float.valueOf(centerX));
            } else {
                if (iconOrdinal != 2) {
                    Errors.fail();
                    return;
                }
                EffectMath.drawIcon(canvas, params, iconX, insetY + iconSize, iconSize, iconColor, iconProgress, null);
            }
        }
    }

    public void drawContent(Canvas canvas, ProgressTrack track, long progressMs, DrawScopeHost scope, DrawParams params, int color, RectF bounds) {
        canvas.getClass();
        scope.getClass();
        params.getClass();
        TextPainter.drawBackground(canvas, track, params, false, 0.55f);
        // Text wraps at 78% of the bounds width. With radius 1000, padding is 30 and textInset is
        // 40, and each text row is 60 plus the height of its layout.
        float wrapWidth = bounds.width() * 0.78f;
        float radius = track.radius;
        float padding = 0.03f * radius;
        float textInset = 0.04f * radius;
        ColorMatrix2 stack = new ColorMatrix2(textInset);
        String title = scope.getString("title");
        Layout.Alignment navAlign = TextPainter.ALIGN_CENTER;
        StaticLayout titleLayout = TextPainter.buildTitleLayout(title, params, 0.05f * radius, -15658219, wrapWidth, navAlign);
        float titleProgress = track.getStepProgress(progressMs, 0, 500);
        // A row is added only when its layout is non-null, so a missing title or subtitle shifts
        // the rows below it upward.
        if (titleLayout != null) {
            stack.addRow(2.0f * padding + titleLayout.getHeight(), radius * 0.025f, titleProgress, new TextLineDrawer(titleLayout, padding, false, bounds, textInset, -1));
        }
        StaticLayout subtitleLayout = TextPainter.buildBodyLayout(scope.getString("subtitle"), params, textInset, -15658219, wrapWidth, navAlign);
        float subtitleProgress = track.getStepProgress(progressMs, 600, 500);
        if (subtitleLayout != null) {
            stack.addRow(2.0f * padding + subtitleLayout.getHeight(), radius * 0.025f, subtitleProgress, new TextLineDrawer(subtitleLayout, padding, true, bounds, textInset, color));
        }
        float badgeSize = radius * 0.014f;
        // The badge row is always added; with radius 1000 it is 60 + 28 = 88 high.
        stack.addRow(2.0f * padding + badgeSize * 2.0f, radius * 0.025f, track.getStepProgress(progressMs, 1100, 400), new BadgeDrawer(badgeSize, padding, textInset, progressMs));
        float stackTop = TextPainter.computeTop(track, bounds, stack.totalHeight());
        stack.drawStack(canvas, bounds.left, stackTop, 1.0f);
        // totalHeight is the bottom edge of the drawn stack, so the accent spans from just above
        // the badge to one padding below the stack.
        float totalHeight = stack.totalHeight() + stackTop;
        TextPainter.drawAccent(canvas, track, bounds.right - radius * 0.1f, totalHeight - badgeSize - padding, padding + totalHeight, color, track.getStepProgress(progressMs, 1400, 900));
    }
}
