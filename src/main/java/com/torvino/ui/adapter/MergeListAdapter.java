/*
 * Backs a reorderable RecyclerView of prepared media clips, each shown with a thumbnail and its
 * formatted duration. Clips enter through addItem, which appends them and notifies the insertion.
 * The touch framework then calls onItemMove and onItemDismiss to swap or drop entries in the same
 * list that getItems later reads. Pressing a row's handle reports that row's holder to the
 * OnStartDragListener so a drag can begin, so the on-screen order is the order getItems returns.
 */
package com.torvino.ui.adapter;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvino.ffmpeg.R;
import com.torvino.ui.touch.ItemTouchListener;
import com.torvino.ui.touch.ItemTouchViewHolder;
import com.torvino.ui.touch.OnStartDragListener;
import com.torvino.utils.FormatUtils;
import com.torvino.utils.PrepareTask;
import com.torvino.utils.ThumbnailLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MergeListAdapter
        extends RecyclerView.Adapter<MergeListAdapter.MergeViewHolder>
        implements ItemTouchListener {
    /**
     * Loads each row's thumbnail from the clip's path into the row's ImageView; it is supplied by
     * the caller.
     */
    private final ThumbnailLoader imageLoader;
    private final OnStartDragListener listener;
    /**
     * Backing list in display order; positions passed by RecyclerView and by the touch callbacks
     * index directly into it.
     */
    private List<MergeItem> items = new ArrayList<>();

    @Override
    public MergeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(MergeViewHolder holder, int position) {
        bindMergeViewHolder(holder, position);
    }

    public MergeListAdapter(ThumbnailLoader loader, OnStartDragListener listener) {
        super();
        this.imageLoader = loader;
        this.listener = listener;
    }

    public MergeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_merge_item, parent, false);
        return new MergeViewHolder(v);
    }

    public void bindMergeViewHolder(final MergeViewHolder holder, int position) {
        imageLoader.loadThumbnail(items.get(position).source.path, holder.thumbnail);
        holder.duration.setText(FormatUtils.formatTime(items.get(position).source.mediaInfo.getDurationMillis()));
        // The listener is set again on each bind and captures this holder; only ACTION_DOWN starts
        // a drag, so later move events on the handle do not report it again.
        holder.handle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    listener.onStartDrag(holder);
                }
                // Returning false leaves the event unconsumed, so other handlers on the handle
                // still receive it.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two positions rather than removing and reinserting: moving from 0 to 1 turns
        // [A, B, C] into [B, A, C], while a jump from 0 to 2 swaps only the ends, giving [C, B,
        // A].
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removal shifts every later item down by one; notifyItemRemoved tells the view about that
        // shift.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(PrepareTask.PreparedMedia source) {
        MergeItem item = new MergeItem();
        item.source = source;
        this.items.add(item);
        // The new item is last, so its index is size - 1; for example, the third clip added is
        // notified at position 2.
        notifyItemInserted(items.size() - 1);
    }

    public ArrayList<PrepareTask.PreparedMedia> getItems() {
        // Builds a fresh list of the sources in current display order, so changing the returned
        // list does not change the adapter.
        ArrayList<PrepareTask.PreparedMedia> ret = new ArrayList<>(items.size());
        for (MergeItem item : items) {
            ret.add(item.source);
        }

        return ret;
    }

    private class MergeItem {
        public PrepareTask.PreparedMedia source;
    }

    public class MergeViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchViewHolder {
        public ImageView thumbnail;
        public TextView duration;
        public ImageView handle;

        public MergeViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            this.duration = (TextView) itemView.findViewById(R.id.duration);
            this.handle = (ImageView) itemView.findViewById(R.id.handle);
        }

        /**
         * Empty, so rows get no visual change when the touch helper picks them up or releases
         * them.
         */
        @Override
        public void onSelectionStarted() {

        }

        @Override
        public void onSelectionCleared() {

        }
    }
}
