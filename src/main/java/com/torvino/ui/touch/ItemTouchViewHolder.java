package com.torvino.ui.touch;

/**
 * Interface for an item ViewHolder to be told when a drag or swipe on it starts and ends.
 */
public interface ItemTouchViewHolder {
    /**
     * Called when the item has been selected (dragged or swiped).
     */
    void onSelectionStarted();

    /**
     * Called when the drag or swipe on the item is over and its view has been cleared.
     */
    void onSelectionCleared();
}
