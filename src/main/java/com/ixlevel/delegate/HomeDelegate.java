/*
 * Supplies the pieces a recycler list manager needs for a list of text cards. The adapter draws
 * each string over a rounded background that alternates between two drawables by position. The
 * layout manager and the item spacing both branch on APPMode: mode 1 gives a single column with
 * even margins, and any other mode gives a two-column grid with asymmetric side margins. Both
 * methods read the mode separately, so they agree only while the mode stays the same between
 * calls.
 */
package com.ixlevel.delegate;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixlevel.base.BaseRecyclerViewManager;
import com.ixlevel.util.APPMode;
import com.ixlevel.util.PicassoRoundNewTransform;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvino.VidTrim.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HomeDelegate extends BaseRecyclerViewManager {

    public HomeDelegate(View parentView){
        super(parentView);

    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home, new ArrayList<String>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // A null or empty item is shown as empty text rather than the word "null".
                helper.setText(com.valsavia.xmb_ae.R.id.tv_content, TextUtils.isEmpty(item) ? "" : item);
                // Odd positions get item_bg2 and even positions get item_bg3, both cornered with
                // radius 12. A position of -1 gives -1 % 2 == -1, so neither branch runs and the
                // image keeps whatever it last showed.
                if (helper.getLayoutPosition() % 2 ==1) {
                    Picasso.get().load(R.drawable.item_bg2).transform(new PicassoRoundNewTransform(12)).into((ImageView) helper.getView(R.id.iv_bg));
                } else if (helper.getLayoutPosition() % 2 ==0) {
                    Picasso.get().load(R.drawable.item_bg3).transform(new PicassoRoundNewTransform(12)).into((ImageView) helper.getView(R.id.iv_bg));

                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Mode 1 gives a one-column list and every other mode gives two columns.
        boolean isSimpleMod = APPMode.getCurrentMode()==1;
        return new GridLayoutManager(context, isSimpleMod?1:2);
    }

    @Override
    protected RecyclerView.ItemDecoration getItenDecoration() {
        // Mode 1 uses the same 12dp side and 8dp vertical margins for every item after the first.
        if (APPMode.getCurrentMode()==1) {
            return new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Position 0 gets no offsets, so the first item sits flush in both modes.
                    if (parent.getChildLayoutPosition(view) > 0) {
                        outRect.left = SizeUtils.dp2px(12);
                        outRect.right = SizeUtils.dp2px(12);
                        outRect.top = SizeUtils.dp2px(8);
                        outRect.bottom = SizeUtils.dp2px(8);
                    }
                }
            };
        }
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) > 0) {
                    // Example: position 1 is odd and gets 12dp left and 6dp right; position 2 is
                    // even and gets 6dp left and 12dp right.
                    if (parent.getChildLayoutPosition(view) %2 ==0){
                        outRect.left = SizeUtils.dp2px(6);
                        outRect.right = SizeUtils.dp2px(12);
                    } else {
                        outRect.left = SizeUtils.dp2px(12);
                        outRect.right = SizeUtils.dp2px(6);
                    }
                    // Vertical spacing is 8dp above and below every item except position 0.
                    outRect.top = SizeUtils.dp2px(8);
                    outRect.bottom = SizeUtils.dp2px(8);
                }
            }
        };
    }
}
