/*
 * Builds a two-column staggered grid of template cards on the base refresh list manager, supplying
 * the adapter, layout manager and spacing. Each card loads a rounded cover and a circular author
 * avatar with Picasso and fills the title, description, count and author text. It also shows a VIP
 * badge when the template is VIP and OrderBeanV2.hasPayNoViP() is true. Tapping a card first
 * requests the write permission through the fragment, and the detail screen opens only after that
 * request is granted.
 */
package com.valsavia.xmb_ae.delegate;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.BaseRefreshRecyclerViewManager;
import com.valsavia.xmb_ae.bean.AEBean;
import com.valsavia.xmb_ae.picasso.PicassoCircularTransform;
import com.valsavia.xmb_ae.picasso.PicassoRoundTransform;
import com.valsavia.xmb_ae.utils.PermissionUtil;
import com.valsavia.xmb_ae.view.AEDetailActivity;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.util.ArrayList;

public class AEDelegate extends BaseRefreshRecyclerViewManager {
    /**
     * Host fragment, passed to the permission request so the grant result is delivered through it.
     */
    private Fragment fragment;

    public AEDelegate(Fragment fragment, View rootView) {
        super(rootView);
        this.fragment = fragment;

    }

    public BaseQuickAdapter initAdapter() {
        BaseQuickAdapter<AEBean, BaseViewHolder> adapter = new BaseQuickAdapter<AEBean, BaseViewHolder>(R.layout.item_ae_detail, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, AEBean item) {
                ImageView ivCover = holder.getView(R.id.iv_cover);
                Picasso.get().load(item.getTemplate_cover()).error(R.drawable.error_cover).placeholder(R.drawable.place_holder_cover).transform(new PicassoRoundTransform(SizeUtils.dp2px(20))).into(ivCover);
                // Every text view is set on each bind, with null or empty mapped to "", so a
                // recycled holder does not keep the previous item's text.
                holder.setText(R.id.tv_title, TextUtils.isEmpty(item.getTemplate_name()) ? "" : item.getTemplate_name());
                holder.setText(R.id.tv_desc, TextUtils.isEmpty(item.getTemplate_name()) ? "" : item.getTemplate_name());
                holder.setText(R.id.tv_make_count, TextUtils.isEmpty(item.getMake_count()) ? "" : item.getMake_count());

                ImageView ivAvator = holder.getView(R.id.iv_avator);
                Picasso.get().load(item.getTemplate_author_avatar()).error(R.drawable.error_avator_round).placeholder(R.drawable.place_holder_avator_round).transform(new PicassoCircularTransform()).into(ivAvator);
                holder.setText(R.id.tv_avator, TextUtils.isEmpty(item.getTemplate_author_name()) ? "" : item.getTemplate_author_name());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionUtil.requestFragmentPermission(fragment, PermissionUtil.writePermissionDescribe, PermissionUtil.writePermission, new PermissionUtil.OnGrantedListenerRealize() {
                            @Override
                            public void onConsent() {
                                super.onConsent();
                                // Opens the detail screen with the item this listener captured.
                                // The listener is replaced on every bind, so it always refers to
                                // the item currently shown.
                                AEDetailActivity.start(context, item);
                            }
                        });
                    }
                });
                //vip模板，且购买过的vip已过期
                boolean showVipIcon = item.isVipTemplate() && OrderBeanV2.hasPayNoViP();
                // GONE rather than INVISIBLE, so a hidden badge takes no space. Setting the
                // visibility on every bind also resets recycled holders.
                holder.getView(R.id.iv_vip).setVisibility(showVipIcon ? View.VISIBLE : View.GONE);
            }
        };
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two vertical columns in which items keep their own heights, so card heights can differ
        // between the columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getItenDecoration() {
        // Half-gap of 2.5dp, converted to pixels inside the decoration.
        return new DefItemDecoration(2.5f);
    }

    /**
     * mSpace is half the column gap: the inner sides of the two columns together make one full
     * gap. For example, dp2px(2.5f) at density 2 gives 5px, so the columns sit 10px apart and rows
     * get 10px on top.
     */
    public static class DefItemDecoration extends RecyclerView.ItemDecoration {
        private final int mSpace;

        DefItemDecoration(float paddingDp) {
            this.mSpace = SizeUtils.dp2px(paddingDp);
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            // Positions 0 and 1 form the first row and get no top offset. Every later item gets 2
            // * mSpace on top, which matches the column gap.
            if (itemPosition > 1) {
                outRect.top = 2 * mSpace;
            }
            // In a staggered grid an item's column is its span index, not the parity of its
            // position, because items fill whichever column is shorter. Position parity is only
            // the fallback for other layout params.
            boolean leftColumn = view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams
                    ? ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0
                    : itemPosition % 2 == 0;
            // The left column gets space on its right and the right column on its left, so the
            // outer edges get none.
            if (leftColumn) {
                outRect.right = mSpace;
            } else {
                outRect.left = mSpace;
            }
        }
    }
}
