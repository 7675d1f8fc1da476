/*
 * Pairs a measured layout result with the items, viewport bounds and layout settings of one page
 * of a scrolling list. Size, alignment lines, the other result queries and release all delegate to
 * the wrapped placeable. copyWithScroll handles a small scroll delta without a new measure pass.
 * It checks that the delta keeps the end items past their viewport bounds, shifts each item's
 * offsets and pinned animation offsets in place, and returns a new page sharing the same item
 * list, or null when the shift cannot be applied that way.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MeasuredPage implements Animation2 {
    public final MeasuredItem item;
    public final int index;
    public final boolean reverseLayout;
    public final float scrollOffset;
    public final Animation2 placeable;
    public final float mainAxisSpacing;
    public final boolean hasFixedSize;
    public final CoroutineScope2 alignment;
    public final DensityConverter layoutDirection;
    public final long constraints;
    public final int lane;
    public final ItemSpan span;
    public final PlacementInfo placementInfo;
    public final List items;
    public final int viewportStart;
    public final int viewportEnd;
    public final int pageCount;
    public final AxisOrientation orientation;
    public final int lineStart;
    public final int lineEnd;

    /**
     * The density argument is stored in the field named layoutDirection and the layoutDirection
     * argument in orientation; animation2 becomes placeable.
     */
    public MeasuredPage(MeasuredItem item, int index, boolean reverseLayout, float scrollOffset, Animation2 animation2, float mainAxisSpacing, boolean hasFixedSize, CoroutineScope2 alignment, DensityConverter density, long constraints, int lane, ItemSpan span, PlacementInfo placementInfo, List items, int viewportStart, int viewportEnd, int pageCount, AxisOrientation layoutDirection, int lineStart, int lineEnd) {
        this.item = item;
        this.index = index;
        this.reverseLayout = reverseLayout;
        this.scrollOffset = scrollOffset;
        this.placeable = animation2;
        this.mainAxisSpacing = mainAxisSpacing;
        this.hasFixedSize = hasFixedSize;
        this.alignment = alignment;
        this.layoutDirection = density;
        this.constraints = constraints;
        this.lane = lane;
        this.span = span;
        this.placementInfo = placementInfo;
        this.items = items;
        this.viewportStart = viewportStart;
        this.viewportEnd = viewportEnd;
        this.pageCount = pageCount;
        this.orientation = layoutDirection;
        this.lineStart = lineStart;
        this.lineEnd = lineEnd;
    }

    @Override
    public final void release() {
        this.placeable.release();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.placeable.getAlignmentLines();
    }

    @Override
    public final ValueCallback getLayoutModifiers() {
        return this.placeable.getLayoutModifiers();
    }

    @Override
    public final SuspendFunction2 getRulers() {
        return this.placeable.getRulers();
    }

    @Override
    public final ValueCallback getPlaceables() {
        return this.placeable.getPlaceables();
    }

    /**
     * Every null return happens before the loop, so a null result leaves the items untouched. A
     * non-null result has already shifted the MeasuredItem objects, which this page shares with
     * the new one.
     */
    public final MeasuredPage copyWithScroll(int extraOffset, boolean updatePinned) {
        MeasuredPage measuredPage = this;
        if (measuredPage.hasFixedSize || measuredPage.items.isEmpty()) {
            return null;
        }
        MeasuredItem measuredItem = measuredPage.item;
        if (measuredItem == null) {
            return null;
        }
        int itemCount = measuredItem.getSizeWithSpacing();
        int newIndex = measuredPage.index - extraOffset;
        // The new index must lie from 0 up to, but not including, the page item's
        // getSizeWithSpacing value.
        if (newIndex < 0 || newIndex >= itemCount) {
            return null;
        }
        List list = measuredPage.items;
        MeasuredItem item = (MeasuredItem) CollectionUtils.first(list);
        MeasuredItem other = (MeasuredItem) CollectionUtils.last(list);
        if (item.nonScrollable || other.nonScrollable) {
            return null;
        }
        // A negative delta is refused once either end item's far edge would stop passing its
        // bound. With the first item ending 40 past viewportStart and the last ending 20 past
        // viewportEnd, the minimum is 20, so -30 returns null while -10 proceeds.
        if (extraOffset < 0) {
            if (Math.min((item.getSizeWithSpacing() + item.mainAxisOffset) - measuredPage.viewportStart, (other.getSizeWithSpacing() + other.mainAxisOffset) - measuredPage.viewportEnd) <= -extraOffset) {
                return null;
            }
        } else if (Math.min(measuredPage.viewportStart - item.mainAxisOffset, measuredPage.viewportEnd - other.mainAxisOffset) <= extraOffset) {
            return null;
        }
        int size = list.size();
        int i = 0;
        while (i < size) {
            measuredItem = (MeasuredItem) list.get(i);
            boolean vertical = measuredItem.vertical;
            int[] offsets = measuredItem.placementOffsets;
            if (!measuredItem.nonScrollable) {
                measuredItem.mainAxisOffset += extraOffset;
                // offsets hold x/y pairs; only the main-axis coordinate moves
                for (int slot = 0; slot < offsets.length; slot++) {
                    int parity = slot & 1;
                    // Vertical items move the odd slots (y) and horizontal ones the even slots
                    // (x); for [x0, y0, x1, y1], a vertical shift touches indices 1 and 3.
                    if (vertical ? parity != 0 : parity == 0) {
                        offsets[slot] += extraOffset;
                    }
                }
                if (updatePinned) {
                    int size2 = measuredItem.placeables.size();
                    for (int placeableIndex = 0; placeableIndex < size2; placeableIndex++) {
                        PlaybackController animation = measuredItem.animator.getAnimation(placeableIndex, measuredItem.key);
                        if (animation != null) {
                            long packed = animation.rawOffset;
                            int x = (int) (packed >> 32);
                            int y = (int) (packed & 4294967295L);
                            if (vertical) {
                                y += extraOffset;
                            } else {
                                x += extraOffset;
                            }
                            // rawOffset keeps x in the high 32 bits and y in the low 32. Masking y
                            // before the OR stops a negative y from sign-extending over x; y = -1
                            // would otherwise set all 64 bits.
                            animation.rawOffset = ((long) x << 32) | (((long) y) & 4294967295L);
                        }
                    }
                }
            }
            i++;
        }
        // The copy takes the new index, records the delta as its scrollOffset and sets
        // reverseLayout when the delta is positive or the source already had it. All other fields,
        // including the shifted item list, carry over.
        return new MeasuredPage(measuredPage.item, newIndex, measuredPage.reverseLayout || extraOffset > 0, (float) extraOffset, measuredPage.placeable, measuredPage.mainAxisSpacing, measuredPage.hasFixedSize, measuredPage.alignment, measuredPage.layoutDirection, measuredPage.constraints, measuredPage.lane, measuredPage.span, measuredPage.placementInfo, list, measuredPage.viewportStart, measuredPage.viewportEnd, measuredPage.pageCount, measuredPage.orientation, measuredPage.lineStart, measuredPage.lineEnd);
    }

    public final long getPackedSize() {
        Animation2 animation2 = this.placeable;
        // Width goes in the high 32 bits and height, masked so it cannot spill upward, in the low
        // 32; width 100 and height 200 pack to 0x00000064000000C8.
        return (((long) animation2.getHeight()) & 4294967295L) | (((long) animation2.getWidth()) << 32);
    }

    @Override
    public final int getHeight() {
        return this.placeable.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.placeable.getWidth();
    }

}
