/*
 * Measures a row made of two groups: the first measurable list is the leading group and the second
 * the trailing group, each item measured with the incoming constraints. The layout width is the
 * widest trailing item plus a slot reserved for the leading group, and the height is the tallest
 * trailing item. When the leading group has zero width, the offset becomes a negative shift of
 * half the slot. Changes to the offset after the first measure are animated by a coroutine. Both
 * groups, this policy, the offset and the height are handed to the placement block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RowMeasurePolicy implements MeasureStrategy {
    /**
     * Created lazily on the first offset change after the initial measure, starting from the first
     * recorded offset, and reused afterwards.
     */
    public AnimatableState offsetAnimatable;
    /**
     * Offset recorded on the first measure; null until then, and not overwritten by later measures
     * in this method.
     */
    public Integer state;
    public final CoroutineScope coroutineScope;
    public final OffsetSource cachedOffset;

    public RowMeasurePolicy(CoroutineScope coroutineScope, OffsetSource cachedOffset) {
        this.coroutineScope = coroutineScope;
        this.cachedOffset = cachedOffset;
    }

    @Override
    public final Disposable2 measure(MeasureScope measureScope, List measurables, long constraints) {
        // Only elements 0 and 1 are read, and the cast requires an ArrayList.
        ArrayList groups = (ArrayList) measurables;
        int offset = 0;
        List leading = (List) groups.get(0);
        int index = 1;
        List trailing = (List) groups.get(1);
        ArrayList leadingPlaceables = new ArrayList<>(leading.size());
        int leadingCount = leading.size();
        for (int i = 0; i < leadingCount; i++) {
            leadingPlaceables.add(((MeasurePolicy) leading.get(i)).measure(constraints));
        }
        // Widest leading placeable.
        Object widestLeading;
        // Only a strictly larger width replaces the current pick, so ties keep the earlier item;
        // widths 40, 60, 60 pick the second item.
        if (leadingPlaceables.isEmpty()) {
            widestLeading = null;
        } else {
            widestLeading = leadingPlaceables.get(0);
            int maxWidth = ((DrawableRef) widestLeading).width;
            int last = leadingPlaceables.size() - 1;
            if (1 <= last) {
                int k = 1;
                while (true) {
                    Object candidate = leadingPlaceables.get(k);
                    int candidateWidth = ((DrawableRef) candidate).width;
                    if (maxWidth < candidateWidth) {
                        widestLeading = candidate;
                        maxWidth = candidateWidth;
                    }
                    if (k == last) {
                        break;
                    }
                    k++;
                }
            }
        }
        DrawableRef leadingRef = (DrawableRef) widestLeading;
        int destinationWidth;
        if (leadingRef != null) {
            destinationWidth = leadingRef.width;
        } else {
            // An empty group, or one whose widest item is 0 wide, gives 0, which later triggers
            // the negative offset.
            destinationWidth = 0;
        }
        ArrayList trailingPlaceables = new ArrayList<>(trailing.size());
        int trailingCount = trailing.size();
        for (int i = 0; i < trailingCount; i++) {
            trailingPlaceables.add(((MeasurePolicy) trailing.get(i)).measure(constraints));
        }
        // Widest trailing placeable.
        Object widestTrailing;
        if (trailingPlaceables.isEmpty()) {
            widestTrailing = null;
        } else {
            widestTrailing = trailingPlaceables.get(0);
            int maxWidth = ((DrawableRef) widestTrailing).width;
            int last = trailingPlaceables.size() - 1;
            if (1 <= last) {
                int k = 1;
                while (true) {
                    Object candidate = trailingPlaceables.get(k);
                    int candidateWidth = ((DrawableRef) candidate).width;
                    if (maxWidth < candidateWidth) {
                        widestTrailing = candidate;
                        maxWidth = candidateWidth;
                    }
                    if (k == last) {
                        break;
                    }
                    k++;
                }
            }
        }
        DrawableRef trailingRef = (DrawableRef) widestTrailing;
        Integer trailingWidth;
        if (trailingRef != null) {
            trailingWidth = trailingRef.width;
        } else {
            // Null for an empty trailing group, which counts as width 0 below.
            trailingWidth = null;
        }
        // Tallest trailing placeable.
        Object tallestTrailing;
        if (trailingPlaceables.isEmpty()) {
            tallestTrailing = null;
        } else {
            tallestTrailing = trailingPlaceables.get(0);
            int maxHeight = ((DrawableRef) tallestTrailing).height;
            int last = trailingPlaceables.size() - 1;
            if (1 <= last) {
                // Reuses index, still 1 from reading the trailing group, as the loop counter.
                while (true) {
                    Object candidate = trailingPlaceables.get(index);
                    int candidateHeight = ((DrawableRef) candidate).height;
                    if (maxHeight < candidateHeight) {
                        tallestTrailing = candidate;
                        maxHeight = candidateHeight;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
        }
        DrawableRef tallestRef = (DrawableRef) tallestTrailing;
        int height;
        if (tallestRef != null) {
            height = tallestRef.height;
        } else {
            height = 0;
        }
        DefaultPaddings defaultPaddings = RowSheetDefaults.padding;
        // The leading slot is at least 18 density units wide plus 8 units of spacing; at density 2
        // with a 30 px leading item, max(36, 30) is 36 and leadingSpace is 52.
        int maxOf = Math.max(measureScope.roundToPx(18.0F), destinationWidth);
        int leadingSpace = measureScope.roundToPx(8.0F) + maxOf;
        // The offset does not change the width: a 100 px trailing item with leadingSpace 52 gives
        // 152.
        int width = (trailingWidth != null ? trailingWidth.intValue() : 0) + leadingSpace;
        if (destinationWidth == 0) {
            int iconSize = measureScope.roundToPx(18.0F);
            // At density 2 this is -(16 + 36) / 2 = -26, half the reserved slot; otherwise the
            // offset stays 0.
            offset = -(measureScope.roundToPx(8.0F) + iconSize) / 2;
        }
        // The first measure only records the offset and starts no animation.
        Integer lastOffset = this.state;
        if (lastOffset == null) {
            this.state = offset;
        } else {
            AnimatableState animatableState = this.offsetAnimatable;
            if (animatableState == null) {
                animatableState = new AnimatableState(lastOffset, EditorUtils.intConverter, null, 12);
                this.offsetAnimatable = animatableState;
            }
            // A coroutine animating toward the new offset is launched whenever the current
            // animated value differs from it.
            if (((Number) ((MutableValue) animatableState.value).getValue()).intValue() != offset) {
                ProgressSuspendLambda progressSuspendLambda = new ProgressSuspendLambda(animatableState, offset, this, null);
                ClampMath.launch(this.coroutineScope, null, null, progressSuspendLambda, 3);
            }
        }
        RowLayoutLambda placement = new RowLayoutLambda(leadingPlaceables, this, offset, trailingPlaceables, height);
        // The layout reports no alignment lines.
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placement);
    }
}
