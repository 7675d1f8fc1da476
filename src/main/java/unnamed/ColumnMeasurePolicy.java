/*
 * Measures and positions a media item layout that morphs between a collapsed row and an expanded
 * view as a progress value runs from 0 to 1. measure reads the progress and measures eleven slot
 * lists: a frame, a title, two subtitle variants, an optional badge, an extra item, three actions
 * and two footers. It computes collapsed and expanded positions for each slot, blends the two with
 * lerpInt, and passes everything to a ColumnPlacement that does the placing. On every pass it also
 * reports the collapsed height through offsetProvider.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ColumnMeasurePolicy implements MeasurePolicy {
    /**
     * Supplies the transition progress, which is read at the start of each measure pass. lerpInt
     * blends every position from its collapsed value toward its expanded value by this amount.
     */
    public final CancelCheck itemWidth;
    /**
     * When set, a slot of buttonSize is reserved beside the expanded text, and that row is at
     * least as tall as the button.
     */
    public final boolean reverse;
    /**
     * Receives the collapsed content size on every measure pass.
     */
    public final ValueCallback offsetProvider;
    /**
     * Passed through unchanged to the placement.
     */
    public final boolean snapToEnd;

    public ColumnMeasurePolicy(CancelCheck itemWidth, boolean reverse, ValueCallback offsetProvider, boolean snapToEnd) {
        this.itemWidth = itemWidth;
        this.reverse = reverse;
        this.offsetProvider = offsetProvider;
        this.snapToEnd = snapToEnd;
    }

    /**
     * Lays items end to end starting at startX. Each slot records the current position, then a
     * present item moves the position on by its width plus gap; a null item keeps its slot without
     * moving it. For gap 16 and start 100 with widths 40, null and 20, the positions are 100, 156
     * and 156, and the returned end is 192, which includes the trailing gap.
     */
    public static final Pair2 computeOffsets(int gap, int startX, List items) {
        int[] intArray = new int[items.size()];
        Iterator it = items.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // The index goes negative only after int overflow; the throw after the helper call
            // means the loop can never continue past this point.
            if (index < 0) {
                UiHelpers.throwIndexOverflow();
                throw null;
            }
            Placeable placeable = (Placeable) next;
            intArray[index] = startX;
            // Missing placeables keep their slot but take no space
            if (placeable != null) {
                startX = placeable.width + gap + startX;
            }
            index = nextIndex;
        }
        Integer valueOf = Integer.valueOf(startX);
        return new Pair2(intArray, valueOf);
    }

    /**
     * Clamps a negative width to 0 before building constraints from it, so a very narrow layout
     * never produces a negative bound.
     */
    public static final long toConstraints(int i) {
        if (i < 0) {
            i = 0;
        }
        return ConstraintFactory.create(0, i, 0, 0, 13);
    }

    @Override
    public final Animation2 measure(ImageFactory imageFactory, List list, long constraints) {
        float progress = ((Number) this.itemWidth.invoke()).floatValue();
        int padding = imageFactory.roundToPx(16.0F);
        int gap = imageFactory.roundToPx(16.0F);
        // Width left after padding on both sides; a max width of 400 px with padding of 16 px
        // leaves 368.
        int availableWidth = Constraints.getMaxWidth(constraints) - (padding << 1);
        int minFrameWidth = imageFactory.roundToPx(96.0F);
        int minRowHeight = imageFactory.roundToPx(54.0F);
        // Collapsed text starts after the left padding, the minimum frame width and a 12-unit gap.
        int textStart = imageFactory.roundToPx(12.0F) + (padding + minFrameWidth);
        // Collapsed text runs from textStart to the right edge of the available area. With padding
        // 16, frame 96 and gap 12, textStart is 124, and an availableWidth of 368 gives 368 + 16 -
        // 124 = 260.
        int textWidth = availableWidth + padding - textStart;
        int buttonSize = imageFactory.roundToPx(48.0F);
        boolean reversed = this.reverse;
        int expandedTextWidth = availableWidth - (reversed ? buttonSize : 0);
        // The frame grows from its minimum width to the full available width as progress goes from
        // 0 to 1.
        int frameWidth = MediaEditUtils.lerpInt(progress, minFrameWidth, availableWidth);
        ArrayList measurables = (ArrayList) list;
        Measurable frameMeasurable = (Measurable) Collections2.first((List) measurables.get(0));
        // Frame keeps a 16:9 aspect ratio
        int frameHeight = frameWidth * 9 / 16;
        // Rejects negative sizes before they reach the fixed constraints below.
        if (((frameWidth >= 0 ? 1 : 0) & (frameHeight >= 0 ? 1 : 0)) == 0) {
            Diagnostics.illegalArgument("width(" + frameWidth + ") and height(" + frameHeight + ") must be >= 0");
        }
        Placeable frame = frameMeasurable.measure(ConstraintFactory.fixed(frameWidth, frameWidth, frameHeight, frameHeight));
        Placeable title = ((Measurable) Collections2.first((List) measurables.get(1)))
                .measure(toConstraints(MediaEditUtils.lerpInt(progress, textWidth, expandedTextWidth)));
        int subtitleSize = ((Measurable) Collections2.first((List) measurables.get(2))).measure(toConstraints(textWidth)).width;
        int expandedSubtitleSize = ((Measurable) Collections2.first((List) measurables.get(3)))
                .measure(toConstraints(expandedTextWidth)).width;
        // Slots 4 to 10 are optional. An empty slot list gives a null placeable, and later steps
        // treat a null placeable as taking no space.
        Measurable badgeMeasurable = (Measurable) Collections2.firstOrNull((List) measurables.get(4));
        Placeable badge;
        if (badgeMeasurable != null) {
            badge = badgeMeasurable.measure(ConstraintFactory.create(0, 0, 0, 0, 15));
        } else {
            badge = null;
        }
        Measurable extraMeasurable = (Measurable) Collections2.firstOrNull((List) measurables.get(5));
        Placeable extra;
        if (extraMeasurable != null) {
            extra = extraMeasurable.measure(toConstraints(MediaEditUtils.lerpInt(progress, textWidth, availableWidth)));
        } else {
            extra = null;
        }
        // Every action and footer is measured against the full available width.
        long fullWidth = toConstraints(availableWidth);
        Measurable actionAMeasurable = (Measurable) Collections2.firstOrNull((List) measurables.get(6));
        Placeable actionA;
        if (actionAMeasurable != null) {
            actionA = actionAMeasurable.measure(fullWidth);
        } else {
            actionA = null;
        }
        Measurable actionBMeasurable = (Measurable) Collections2.firstOrNull((List) measurables.get(7));
        Placeable actionB;
        if (actionBMeasurable != null) {
            actionB = actionBMeasurable.measure(fullWidth);
        } else {
            actionB = null;
        }
        Measurable actionCMeasurable = (Measurable) Collections2.firstOrNull((List) measurables.get(8));
        Placeable actionC;
        if (actionCMeasurable != null) {
            actionC = actionCMeasurable.measure(fullWidth);
        } else {
            actionC = null;
        }
        Measurable collapsedFooterMeasurable = (Measurable) Collections2.firstOrNull((List) measurables.get(9));
        Placeable collapsedFooter;
        if (collapsedFooterMeasurable != null) {
            collapsedFooter = collapsedFooterMeasurable.measure(fullWidth);
        } else {
            collapsedFooter = null;
        }
        Measurable expandedFooterMeasurable = (Measurable) Collections2.firstOrNull((List) measurables.get(10));
        Placeable expandedFooter;
        if (expandedFooterMeasurable != null) {
            expandedFooter = expandedFooterMeasurable.measure(fullWidth);
        } else {
            expandedFooter = null;
        }
        int extraSize;
        if (extra != null) {
            extraSize = extra.width;
        } else {
            extraSize = 0;
        }
        int rowGap = imageFactory.roundToPx(28.0F);
        int textSize = subtitleSize + extraSize;
        int rowHeight = Math.max(minRowHeight, textSize);
        int collapsedTextY = LayoutMath.spread(rowHeight, textSize, 2, rowGap);
        // Collapsed actions stack below the text row in the order B, A, C, starting after rowGap,
        // the row and one gap. The expanded stack below uses the order A, B, C, so the later
        // lookups swap indexes 0 and 1 for actions A and B.
        Pair2 collapsedOffsets = computeOffsets(gap, rowGap + rowHeight + gap,
                UiHelpers.listOf(new Placeable[]{actionB, actionA, actionC}));
        int[] collapsedPositions = (int[]) collapsedOffsets.first;
        int collapsedEnd = ((Number) collapsedOffsets.second).intValue();
        // Collapsed total is the footer size, plus the end of the action stack, plus the bottom
        // padding.
        int collapsedHeight = (collapsedFooter != null ? collapsedFooter.width : 0) + collapsedEnd + padding;
        this.offsetProvider.invoke(collapsedHeight);
        int topInset = imageFactory.roundToPx(56.0F);
        // The expanded video keeps a 16:9 ratio over the full available width; for example, 368
        // gives 207.
        int videoHeight = availableWidth * 9 / 16;
        int buttonHeight;
        if (reversed) {
            buttonHeight = buttonSize;
        } else {
            buttonHeight = 0;
        }
        int expandedRowHeight = Math.max(expandedSubtitleSize, buttonHeight);
        int expandedTop = LayoutMath.stack(topInset, videoHeight, gap, expandedRowHeight);
        Pair2 expandedOffsets = computeOffsets(gap, imageFactory.roundToPx(4.0F) + expandedTop + extraSize + gap,
                UiHelpers.listOf(new Placeable[]{actionA, actionB, actionC}));
        int[] expandedPositions = (int[]) expandedOffsets.first;
        int expandedEnd = ((Number) expandedOffsets.second).intValue();
        int expandedHeight = (expandedFooter != null ? expandedFooter.width : 0) + expandedEnd + padding;
        int frameY = MediaEditUtils.lerpInt(progress, LayoutMath.spread(rowHeight, minRowHeight, 2, rowGap), topInset);
        int frameBottom = frame.width + frameY;
        Easing easing = Easings.standard;
        // The title moves during the first quarter of the transition
        float easingInput = progress / 0.25F;
        // Clamping keeps the eased value at the end of its curve once progress passes 0.25.
        float eased = easing.transform(easingInput > 1.0F ? 1.0F : easingInput);
        int rowTop = frameBottom + gap;
        int rowCenterOffset = (expandedRowHeight - expandedSubtitleSize) / 2;
        int titleY = MediaEditUtils.lerpInt(eased, collapsedTextY, rowTop + rowCenterOffset);
        int buttonY = MediaEditUtils.lerpInt(eased, collapsedTextY, LayoutMath.spread(expandedRowHeight, buttonSize, 2, rowTop));
        int titleBottom = titleY + title.width;
        int subtitleY = MediaEditUtils.lerpInt(progress, 0, imageFactory.roundToPx(4.0F) + rowCenterOffset) + titleBottom;
        Integer actionBY = actionB != null
                ? Integer.valueOf(MediaEditUtils.lerpInt(progress, collapsedPositions[0], expandedPositions[1])) : null;
        Integer actionAY = actionA != null
                ? Integer.valueOf(MediaEditUtils.lerpInt(progress, collapsedPositions[1], expandedPositions[0])) : null;
        Integer actionCY;
        if (actionC != null) {
            actionCY = MediaEditUtils.lerpInt(progress, collapsedPositions[2], expandedPositions[2]);
        } else {
            actionCY = null;
        }
        // The smallest position among the present actions is where the actions begin. With no
        // actions at all, the blended end of the empty stacks is used instead.
        Integer topActionY = (Integer) Collections2.minOrNull(ArrayHelpers.filterNotNull(new Integer[]{actionBY, actionAY, actionCY}));
        int actionsTop = topActionY != null ? topActionY.intValue() : MediaEditUtils.lerpInt(progress, collapsedEnd, expandedEnd);
        // Measures how far the frame or the text would run into the actions. The value is clamped
        // at 0, added to the blended height and also given to the placement.
        int overlap = Math.max(frameBottom, subtitleY + extraSize) + gap - actionsTop;
        if (overlap < 0) {
            overlap = 0;
        }
        int layoutWidth = Constraints.getMaxWidth(constraints);
        int contentHeight = MediaEditUtils.lerpInt(progress, collapsedHeight, expandedHeight) + overlap;
        int minHeight = Constraints.getMinHeight(constraints);
        // The height never goes below the incoming minimum, and the width always takes the full
        // max width.
        int layoutHeight = contentHeight < minHeight ? minHeight : contentHeight;
        ColumnPlacement placement = new ColumnPlacement(frame, padding, frameY, title, textStart, progress, titleY, badge,
                availableWidth, buttonSize, buttonY, extra, subtitleY, actionB, collapsedPositions, expandedPositions, overlap,
                actionA, actionC, snapToEnd, collapsedFooter, collapsedEnd, expandedEnd, expandedFooter);
        return imageFactory.layout(layoutWidth, layoutHeight, EmptyMap.instance, placement);
    }
}
