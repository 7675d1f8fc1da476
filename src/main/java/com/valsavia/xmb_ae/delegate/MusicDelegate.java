/*
 * Builds a list of music entries, separated by thin grey dividers, on the base refresh list
 * manager. The adapter mixes two row types, section titles and track rows. Each VoiceEntity's item
 * type chooses one of the layouts registered in the multi-item adapter.
 */
package com.valsavia.xmb_ae.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.BaseRefreshRecyclerViewManager;
import com.valsavia.xmb_ae.bean.VoiceEntity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class MusicDelegate extends BaseRefreshRecyclerViewManager {
    /**
     * Item type keys registered in MultiItemAdapter. A VoiceEntity must report one of these as its
     * type to get one of the two row layouts.
     */
    private final static int TYPE_TITLE = 0;
    private final static int TYPE_CONTENT = 1;

    public MusicDelegate(Activity context) {
        super(context);
    }

    public BaseQuickAdapter initAdapter() {
        BaseQuickAdapter adapter = new MultiItemAdapter(new ArrayList<>());
        return adapter;
    }


    @Override
    protected RecyclerView.ItemDecoration getItenDecoration() {
        // A 1dp divider in a fixed dark grey between rows.
        return new HorizontalDividerItemDecoration.Builder(context).size(SizeUtils.dp2px(1)).color(Color.parseColor("#4F4F4F")).build();
    }

    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<VoiceEntity, BaseViewHolder> {

        public MultiItemAdapter(ArrayList<VoiceEntity> d) {
            super(d);
            // Maps each type key to its row layout. convert then branches on the holder's view
            // type to fill that layout.
            addItemType(TYPE_TITLE, R.layout.item_title);
            addItemType(TYPE_CONTENT, R.layout.item_music);
        }

        @Override
        protected void convert(BaseViewHolder holder, VoiceEntity item) {
            switch (holder.getItemViewType()) {
                case TYPE_TITLE:
                    TextView tv = holder.getView(R.id.tv_title);
                    // A title row with no text is hidden entirely rather than shown as an empty
                    // line.
                    if (TextUtils.isEmpty(item.getTitle())) {
                        tv.setVisibility(View.GONE);

                    } else {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(item.getTitle());
                    }
                    break;
                case TYPE_CONTENT:
                    // Content rows read their data from getVoiceBean(). The length, type and size
                    // labels are added only when the value is non-empty, so a missing field leaves
                    // its view blank.
                    holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getVoiceBean().getName()) ? "" : item.getVoiceBean().getName());
                    holder.setText(R.id.tv_length, TextUtils.isEmpty(item.getVoiceBean().getDuration_simple()) ? "" : "长度:" + item.getVoiceBean().getDuration_simple());
                    holder.setText(R.id.tv_type, TextUtils.isEmpty(item.getVoiceBean().getFormat()) ? "" : "类型:" + item.getVoiceBean().getFormat());
                    holder.setText(R.id.tv_size, TextUtils.isEmpty(item.getVoiceBean().getSize()) ? "" : "大小:" + item.getVoiceBean().getSize());
                    break;
            }
        }
    }

}
