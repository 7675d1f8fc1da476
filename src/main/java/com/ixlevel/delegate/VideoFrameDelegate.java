/*
 * Builds a horizontal strip of Bitmap thumbnails. The constructor's width and height are applied
 * to every cell as it binds, so all frames share one size whatever the item layout declares. No
 * item decoration is supplied.
 */
package com.ixlevel.delegate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixlevel.base.BaseRecyclerViewManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvino.VidTrim.R;

import java.util.ArrayList;

public class VideoFrameDelegate extends BaseRecyclerViewManager {
    /**
     * Applied as the width of every item's root view; a value of 0 would collapse the cells.
     */
    private int itemWidth;
    private int itemHeight;

    public VideoFrameDelegate(Activity context,int itemWidth,int itemHeight) {
        super(context);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<Bitmap,BaseViewHolder>(R.layout.item_video_pic,new ArrayList<Bitmap>()) {
            @Override
            protected void convert(BaseViewHolder helper, Bitmap item) {
                // Overwrites the item root's own layout size on each bind, so recycled cells also
                // keep the constructor-given dimensions.
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                layoutParams.width =itemWidth;
                layoutParams.height = itemHeight;
                helper.itemView.setLayoutParams(layoutParams);
                helper.setImageBitmap(R.id.iv_video_pic,item);
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
    }

    @Override
    protected RecyclerView.ItemDecoration getItenDecoration() {
        // Returns null, so the strip has no spacing between frames.
        return null;
    }
}
