/*
 * Turns scroll deltas into consumed amounts. The type byte chosen at construction decides how
 * first and second are cast and used on each call. A static helper reads the DragState in second
 * to find the scroll offset for an item index.
 */
package unnamed;

import java.util.List;

public final class SlideAnimation implements ScrollSource {
    public final byte type;
    public final Object first;
    public final Object second;

    public SlideAnimation(Object first, Object second, byte b) {
        this.type = b;
        this.first = first;
        this.second = second;
    }

    @Override
    public final float transform(float value) {
        switch (this.type) {
            // Maps the delta through the media holder and reports the mapped value to the
            // callback. It returns how far the mapped value lies from the animator's current
            // value.
            case 0: {
                TimelineView timelineView = (TimelineView) this.first;
                float value2 = timelineView.mediaHolder.mapValue(value);
                float position = value2 - ((FloatHolder) timelineView.mediaHolder.animator).value();
                FloatRangeCallback.apply((FloatRangeCallback) this.second, value2);
                return position;
            }
            case 1:
                ScrollSource scrollState = (ScrollSource) this.first;
                return scrollState.transform(value);
            case 2: {
                ScrollFlingController scroll = (ScrollFlingController) this.first;
                // A non-zero delta aborts with the cancellation exception when the boolean read
                // from flingSettings is false. A zero delta always goes on.
                if (Math.abs(value) != 0.0F && !(Boolean) scroll.flingSettings.toBuilder()) {
                    throw new NamedEnumValue("The fling animation was cancelled", (byte) 0);
                }

                // The delta is packed and made directional, stepped through the ChangeFlow, then
                // unpacked and converted back to a float.
                return scroll.toDirectionalFloat(scroll.unpackToFloat(((ChangeFlow) this.second).step(2, scroll.toDirectionalOffset(scroll.packFloat(value)))));
            }
            default: {
                AnchorSet dragState = ((SheetController2) this.first).anchorSet;
                // An unset (NaN) offset counts as 0 before the delta is applied.
                float current = ClampMath.clamp((!Float.isNaN(((FloatHolder) dragState.animator).value()) ? ((FloatHolder) dragState.animator).value() : 0.0F) + value, dragState.bounds().min(), dragState.bounds().max());
                // Example: value 90, delta 20 and bounds 0 to 100 give current 100 and a return of
                // 10. An unset (NaN) value counts as 0 here too.
                float diff = current - (!Float.isNaN(((FloatHolder) dragState.animator).value()) ? ((FloatHolder) dragState.animator).value() : 0.0F);
                FloatRangeCallback.apply((FloatRangeCallback) this.second, current);
                return diff;
            }
        }
    }

    public static int getScrollOffsetFor(SlideAnimation animation, int index) {
        DragState state = (DragState) animation.second;
        ItemHit hit = state.currentHit();
        if (hit.items.isEmpty()) {
            return 0;
        } else {
            int mainOffset = state.startOffset();
            // An index from startOffset up to the last item's index is looked up among the current
            // items. If no record matches, the result is 0.
            if (index <= animation.firstVisibleIndex() && mainOffset <= index) {
                List items = hit.items;
                int size = items.size();
                ItemRecord targetItem = null;
                for (int i = 0; i < size; i++) {
                    Object item = items.get(i);
                    if (((ItemRecord) item).index == index) {
                        targetItem = (ItemRecord) item;
                        break;
                    }
                }

                // The packed offset keeps x in the high and y in the low 32 bits.
                Integer offset = null;
                if (hit.orientation == LayoutOrientation.Vertical) {
                    if (targetItem != null) {
                        offset = (int) (targetItem.offset & 0xffffffffL);
                    }
                } else if (targetItem != null) {
                    offset = (int) (targetItem.offset >> 32);
                }
                return offset != null ? offset : 0;
            } else {
                int span = ((ItemHit) ((StateHolder) state.stateRef).getValue()).itemSpan;
                int size = ChannelFactory.sizeOf(hit);
                boolean reverse = index < state.startOffset();
                int direction = !reverse ? 1 : -1;
                // Outside that range, the distance is rounded away from startOffset in whole
                // spans. With span 3 and startOffset 4, index 10 gives target 8 and scroll index
                // 2. Index 1 gives target -5 and scroll index -1.
                int target = (span - 1) * direction + (index - state.startOffset());
                int scrollIndex = target / span;
                // The span count is scaled by ChannelFactory.sizeOf of the hit, and then
                // baseOffset is subtracted.
                return scrollIndex * size - state.baseOffset();
            }
        }
    }

    /**
     * Returns the index of the last item in the current hit, or 0 when the list is empty.
     */
    public final int firstVisibleIndex() {
        ItemRecord item = (ItemRecord) ArrayUtils2.lastOrNull(((DragState) this.second).currentHit().items);
        return item != null ? item.index : 0;
    }
}
