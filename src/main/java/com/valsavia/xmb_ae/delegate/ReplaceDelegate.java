/*
 * Horizontal strip of replaceable slots, one per AeReplaceType, built on the base list manager. A
 * slot shows either a placeholder label for its kind or its filled value. A filled value is text
 * in an accent colour, or a Glide thumbnail of the local file. The clear button empties the value
 * and rebinds that row. A long press on a filled slot hands its holder to the callback to start a
 * drag and vibrates briefly.
 */
package com.valsavia.xmb_ae.delegate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.Constant;
import com.valsavia.xmb_ae.base.BaseRecyclerViewManager;
import com.valsavia.xmb_ae.bean.ae.AeReplaceType;
import com.valsavia.xmb_ae.definterface.ReplaceDelegateCallBack;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;

public class ReplaceDelegate extends BaseRecyclerViewManager {
    /**
     * Receives drag requests from long presses. It may be null, and then long presses do nothing.
     */
    private ReplaceDelegateCallBack callBack;

    public ReplaceDelegate(Activity activity, ReplaceDelegateCallBack callBack) {
        super(activity);
        this.callBack = callBack;
    }


    @Override
    public BaseQuickAdapter initAdapter() {

        BaseQuickAdapter<AeReplaceType, BaseViewHolder> adapter = new BaseQuickAdapter<AeReplaceType, BaseViewHolder>(R.layout.item_replace_rv, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, AeReplaceType item) {

                // 120 文字, 121 图片, 122 视频, 123 图片/视频
                switch (item.getType()) {
                    // Text slots never show the image, so the image resource is also reset to 0 to
                    // drop a bitmap left by a recycled picture row.
                    case Constant.AeReplaceType.TYPE_TXT:
                        helper.setVisible(R.id.tv, true);
                        helper.setVisible(R.id.iv, false);
                        helper.setImageResource(R.id.iv, 0);
                        // An empty value shows a white placeholder label. A set value shows the
                        // text itself in orange, so filled slots stand out.
                        if (TextUtils.isEmpty(item.getValue())) {
                            helper.setText(R.id.tv, "文字");
                            helper.setTextColor(R.id.tv, Color.parseColor("#FFFFFF"));
                        } else {
                            helper.setText(R.id.tv, item.getValue());
                            helper.setTextColor(R.id.tv, Color.parseColor("#FF8247"));
                        }
                        break;
                    case Constant.AeReplaceType.TYPE_PIC:
                        // An empty picture slot shows its label and clears the image. A filled
                        // slot treats the value as a local file path and loads it as a thumbnail,
                        // with error and placeholder drawables covering a missing or slow file.
                        if (TextUtils.isEmpty(item.getValue()))
                        {
                            helper.setText(R.id.tv, "图片");
                            helper.setVisible(R.id.tv, true);
                            helper.setVisible(R.id.iv, false);
                            helper.setImageResource(R.id.iv, 0);
                        }else
                        {
                            helper.setVisible(R.id.iv, true);
                            helper.setVisible(R.id.tv, false);
                            Glide.with(context).load(Uri.fromFile(new File(item.getValue())))
                                    .apply(new RequestOptions().error(R.drawable.error_avator).placeholder(R.drawable.place_holder_avator)).into ((ImageView) helper.getView(R.id.iv));
                        }
                        break;
                    // Video slots load their file the same way, and Glide can take a still frame
                    // from a local video file as the thumbnail.
                    case Constant.AeReplaceType.TYPE_VIDEO:
                        if (TextUtils.isEmpty(item.getValue())) {
                            helper.setText(R.id.tv, "视频");
                            helper.setVisible(R.id.tv, true);
                            helper.setVisible(R.id.iv, false);
                            helper.setImageResource(R.id.iv, 0);

                        } else
                        {
                            helper.setVisible(R.id.iv, true);
                            helper.setVisible(R.id.tv, false);
                            Glide.with(context).load(Uri.fromFile(new File(item.getValue())))
                                    .apply(new RequestOptions().error(R.drawable.error_avator).placeholder(R.drawable.place_holder_avator)).into ((ImageView) helper.getView(R.id.iv));


                        }
                        break;
                    // A mixed slot accepts either kind, so the same file-based load covers both.
                    case Constant.AeReplaceType.TYPE_PIC_VIDEO:
                        if (TextUtils.isEmpty(item.getValue())) {
                            helper.setText(R.id.tv, "图片/视频");
                            helper.setVisible(R.id.tv, true);
                            helper.setVisible(R.id.iv, false);
                            helper.setImageResource(R.id.iv, 0);
                        } else
                        {
                            helper.setVisible(R.id.iv, true);
                            helper.setVisible(R.id.tv, false);
                            Glide.with(context).load(Uri.fromFile(new File(item.getValue())))
                                    .apply(new RequestOptions().error(R.drawable.error_avator).placeholder(R.drawable.place_holder_avator)).into ((ImageView) helper.getView(R.id.iv));
                        }
                        break;

                }
                ImageView ivCLear = (ImageView) helper.getView(R.id.iv_clear);
                // The clear button appears only when the slot has a value to clear.
                if (TextUtils.isEmpty(item.getValue())) {
                    ivCLear.setVisibility(View.GONE);

                } else {
                    ivCLear.setVisibility(View.VISIBLE);
                }

                // Clearing sets the value to "", which the isEmpty checks treat as unset. indexOf
                // finds the first matching element in mData, and notifyItemChanged rebinds that
                // row so its label and clear button refresh.
                ivCLear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setValue("");
                        int i = mData.indexOf(item);
                        notifyItemChanged(i);
                    }
                });
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        // Only filled slots can be dragged, so empty slots ignore a long press.
                        if (callBack != null && !TextUtils.isEmpty(item.getValue())) {
                            callBack.onItemDrag(helper);
                            //震动
                            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                            // Pattern {0, 350} means no delay, then 350 ms of vibration. A repeat
                            // index of -1 plays it once.
                            vib.vibrate(new long[]{0, 350}, -1);
                        }
                        // Returns false, so the long click is reported as not consumed.
                        return false;
                    }

                });
            }


        };
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItenDecoration() {
        // A 1dp dark divider between the horizontal slots.
        return new VerticalDividerItemDecoration.Builder(context).size(SizeUtils.dp2px(1)).color(Color.parseColor("#27262e")).build();
    }
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Horizontal and not reversed, so slots run from left to right.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
}
