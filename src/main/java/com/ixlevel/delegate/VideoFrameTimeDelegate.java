/*
 * Builds a horizontal row of time labels. Each Integer item is shown in a ScaleView as seconds,
 * and every cell is fixed to the width passed to the constructor. The constructor hands the
 * caller's RecyclerView to the base class, and no item decoration is supplied.
 */
package com.ixlevel.delegate;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixlevel.base.BaseRecyclerViewManager;
import com.ixlevel.view.ScaleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvino.VidTrim.R;

import java.util.ArrayList;

public class VideoFrameTimeDelegate extends BaseRecyclerViewManager {
    /**
     * Used both as the layout width and as the width passed to ScaleView.setWidth, so the two stay
     * equal for every cell.
     */
    private int itemWidth;

    public VideoFrameTimeDelegate(Context context, RecyclerView recyclerView, int itemWidth) {
        super(context, recyclerView);
        this.itemWidth = itemWidth;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_video_pic_time,new ArrayList<Integer>()) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                ScaleView scaleView=helper.getView(R.id.scale_view);
                ViewGroup.LayoutParams layoutParams = scaleView.getLayoutParams();
                layoutParams.width =itemWidth;
                // Only the width is fixed; height wraps the ScaleView's content.
                layoutParams.height =ViewGroup.LayoutParams.WRAP_CONTENT;
                scaleView.setLayoutParams(layoutParams);
                // The width is given to ScaleView directly as well as through layout params, so
                // the view is told its width on every bind.
                scaleView.setWidth(itemWidth);
                // Example: item 5 shows "5s", and a null item shows an empty label.
                scaleView.setValue(item==null?"":item+"s");
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return  new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
    }

    @Override
    protected RecyclerView.ItemDecoration getItenDecoration() {
        return null;
    }
}
