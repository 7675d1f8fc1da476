/*
 * Inflates the home list header, loads a fixed background image into its top view, and wires four
 * buttons that each open SuperLocalVideoActivity with a numeric source code, a title string and a
 * tip text from the cached app config. The top area and the item row are shown only when
 * OrderBeanV2.hasPay() is true; that check runs once when the header is built, so a payment made
 * later changes nothing until a new holder is created.
 */
package com.ixlevel.viewholder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixlevel.doupai.activity.SuperLocalVideoActivity;
import com.ixlevel.doupai.bean.AppConfigVO;
import com.ixlevel.vedit.db.LocalCache;
import com.torvino.VidTrim.R;
import com.squareup.picasso.Picasso;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

public class HeaderViewHolder {
    private FragmentActivity activity;
    public View headerView;

    /**
     * The fragment must already be attached, because its activity is both the inflater context and
     * the launch context for every button.
     */
    public HeaderViewHolder(Fragment fragment) {
        activity = fragment.getActivity();
        // Inflated with a null parent and attachToRoot false, so the XML root's layout params are
        // not applied until the caller adds the view to a parent.
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_home, null, false);
        initView(headerView);
    }

    private void initView(final View rootView) {
       ImageView topImage = (ImageView) rootView.findViewById(R.id.iv_top);
        Picasso.get().load(R.drawable.item_bg1).into(topImage);

        // The config is read once here; the click handlers read their tips from this same object
        // at click time.
        mApp = LocalCache.getAppConfigVO(activity);
        rootView.findViewById(R.id.btn_douyin_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes used here: 1 with the Douyin string, 3 with QQ, 2 with WeChat, 4 with
                // Taobao, each paired with its own tip getter.
                SuperLocalVideoActivity.start(activity, 1,
                        activity.getString(R.string.item_douyin), mApp.getTipDouyin());
            }
        });
        rootView.findViewById(R.id.btn_qq_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuperLocalVideoActivity.start(activity, 3,
                        activity.getString(R.string.item_qq_video), mApp.getTipQQ());
            }
        });
        rootView.findViewById(R.id.btn_wechat_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuperLocalVideoActivity.start(activity, 2,
                        activity.getString(R.string.item_wechat_video), mApp.getTipWechat());
            }
        });
        rootView.findViewById(R.id.btn_taobao_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuperLocalVideoActivity.start(activity, 4,
                        activity.getString(R.string.item_taobao_video), mApp.getTipTaobao());
            }
        });
        // The top block and the item row are toggled together, either both visible or both gone.
        if(OrderBeanV2.hasPay()) {
            rootView.findViewById(R.id.ll_top).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.vg_h_items).setVisibility(View.VISIBLE);
        }else {
            rootView.findViewById(R.id.ll_top).setVisibility(View.GONE);
            rootView.findViewById(R.id.vg_h_items).setVisibility(View.GONE);
        }

    }

    /**
     * Assigned in initView before any listener is set, so clicks never see it unset.
     */
    private AppConfigVO mApp;

}
