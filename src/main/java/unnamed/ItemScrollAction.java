/*
 * Moves an item to a new index derived from the scroll offset, then clears the selection. invoke
 * finds the item's uri in the current list and adds round(scroll × index ÷ itemHeight). It clamps
 * the sum to 0 through the last index, passes the uri and the new index to onSelect and sets
 * selectedItem to null.
 */
package unnamed;

import java.util.List;

public final class ItemScrollAction implements CancelCheck {
    public final StateHolder2 listState;
    public final float itemHeight;
    public final MediaEntry item;
    public final SuspendFunction2 onSelect;
    public final StateHolder2 selectedItem;
    public final ScrollOffsetSource scrollState;
    public final int index;

    public ItemScrollAction(float itemHeight, int index, MediaEntry item, SuspendFunction2 onSelect, StateHolder2 listState, StateHolder2 selectedItem, ScrollOffsetSource scrollState) {
        super();
        this.item = item;
        this.onSelect = onSelect;
        this.index = index;
        this.itemHeight = itemHeight;
        this.listState = listState;
        this.scrollState = scrollState;
        this.selectedItem = selectedItem;
    }

    @Override
    public final Object invoke() {
        Progress state = listState;
        List items = (List)state.getValue();
        String key = item.uri;
        int currentIndex = items.indexOf(key);
        float position = index;
        // Example: scroll 120, index 1 and itemHeight 60 give 2. A current index of 3 makes 5,
        // which is clamped to 3 in a four-item list. An absent uri contributes indexOf's -1 before
        // the clamp.
        Integer newIndex = MathUtils.coerceIn(Delays.roundToInt(scrollState.floatValue() * position / itemHeight) + currentIndex, 0, UiHelpers.lastIndex((List)state.getValue()));
        onSelect.invoke(key, newIndex);
        selectedItem.setValue(null);
        return UnitResult.INSTANCE;
    }
}
