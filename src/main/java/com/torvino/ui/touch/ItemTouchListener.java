/*
 * Receives drag moves and swipe dismissals, by adapter position, from SwipeItemTouchCallback.
 */
package com.torvino.ui.touch;

public interface ItemTouchListener {
    boolean onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
