/*
 * Turns ItemTouchHelper gestures into ItemTouchListener calls and item view feedback.
 * getMovementFlags picks the drag and swipe directions from the layout manager. onMove and
 * onSwiped pass adapter positions to the listener. onSelectedChanged and clearView bracket each
 * gesture with the holder's start and clear callbacks, and clearView also resets the swipe fade.
 */
package com.torvino.ui.touch;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper callback that moves items by drag and dismisses them by swipe.
 */
public class SwipeItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchListener listener;

    public SwipeItemTouchCallback(ItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Grid and horizontal layouts get drag flags and 0 swipe flags, so swipe-to-dismiss works
        // only in the remaining vertical case.
        if (layoutManager instanceof GridLayoutManager) // supports movements in all directions
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        else if (layoutManager.canScrollHorizontally())         // horizontal
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);       // vertical and swipe on side
    }

    // moves the item only onto a target of the same view type
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder
            target) {
        if (source.getItemViewType() != target.getItemViewType())
            return false;

        // The listener's boolean result is not used; any target of the same view type is reported
        // as moved.
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    // dismisses the swiped item
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {      // fade out item view when swiped
            // Alpha falls linearly with swipe distance. A 400 px wide item dragged 100 px in
            // either direction gets 1 - 100/400 = 0.75, and at a full width's drag it reaches 0.
            final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // This branch skips super, so the translation is applied here to keep the view under
            // the finger.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    // tells the item holder that a drag or swipe started
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a gesture is reported here; its end reaches the holder through
        // clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchViewHolder) {
                ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
                itemViewHolder.onSelectionStarted();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Restores the alpha set during a swipe, because RecyclerView may rebind and reuse this
        // view.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onSelectionCleared();
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
}
