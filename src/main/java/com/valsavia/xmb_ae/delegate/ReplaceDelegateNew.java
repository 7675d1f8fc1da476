/*
 * Horizontal strip of LSOAexImage slots built on the base list manager. Once a slot has an update
 * path, it shows a center-cropped thumbnail of that file. While the path is empty, it shows a
 * label naming its kind, video or picture. Unlike ReplaceDelegate, it has no clear button, no
 * long-press drag and no callback.
 */
package com.valsavia.xmb_ae.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansosdk.aex.LSOAexImage;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.BaseRecyclerViewManager;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;

public class ReplaceDelegateNew extends BaseRecyclerViewManager {

    public ReplaceDelegateNew(Activity activity) {
        super(activity);
    }


    @Override
    public BaseQuickAdapter initAdapter() {

        BaseQuickAdapter<LSOAexImage, BaseViewHolder> adapter = new BaseQuickAdapter<LSOAexImage, BaseViewHolder>(R.layout.item_replace_rv_new, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, LSOAexImage item) {

                // The video check only chooses the empty-state label. Both filled branches load
                // the thumbnail the same way, as a File from getUpdatePath().
                if (item.isVideo()) {
                    // A null or empty update path means the slot has not been filled yet.
                    if (!TextUtils.isEmpty(item.getUpdatePath())) {
                        Glide.with(mContext).load(new File(item.getUpdatePath())).apply(new RequestOptions().centerCrop().placeholder(R.drawable.place_holder_avator).error(R.drawable.error_avator))
                                .into((ImageView) helper.getView(R.id.iv));
                        helper.setVisible(R.id.tv,false);
                        helper.setVisible(R.id.iv,true);
                    } else {
                        helper.setVisible(R.id.iv,false);
                        // Resetting the image to 0 clears any thumbnail left on a recycled holder,
                        // since Glide is not called on this path.
                        helper.setImageResource(R.id.iv,0);
                        helper.setVisible(R.id.tv,true);
                        helper.setText(R.id.tv,"视频");
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getUpdatePath())) {
                        Glide.with(mContext).load(new File(item.getUpdatePath())).apply(new RequestOptions().centerCrop().placeholder(R.drawable.place_holder_avator).error(R.drawable.error_avator)
                                )
                                .into((ImageView) helper.getView(R.id.iv));
                        helper.setVisible(R.id.tv,false);
                        helper.setVisible(R.id.iv,true);
                    } else {
                        helper.setVisible(R.id.iv,false);
                        helper.setImageResource(R.id.iv,0);
                        helper.setVisible(R.id.tv,true);
                        helper.setText(R.id.tv,"图片");
                    }
                }
            }




        };
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItenDecoration() {
        // Gaps of 10dp between slots, wider than the 1dp used in ReplaceDelegate.
        return new VerticalDividerItemDecoration.Builder(context).size(SizeUtils.dp2px(10)).color(Color.parseColor("#27262e")).build();
    }
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Horizontal scrolling from left to right, not reversed.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
}
