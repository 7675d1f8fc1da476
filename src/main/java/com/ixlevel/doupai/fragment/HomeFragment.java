/*
 * Builds the home screen: inflates fragment_home, binds its views with ButterKnife, starts an
 * image banner of four local drawables with four titles, reads the app config from LocalCache, and
 * shows the top row and horizontal item group only when OrderBeanV2.hasPay() is true. Clicks on
 * tool items open PickVideoActivity with the item's label text, while clicks on the four top
 * buttons open SuperLocalVideoActivity with a type number from 1 to 4, a title string and a tip
 * from the config. The binding made in onCreateView is released in onDestroyView.
 */
package com.ixlevel.doupai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevel.doupai.R;
import com.ixlevel.doupai.activity.PickVideoActivity;
import com.ixlevel.doupai.activity.SuperLocalVideoActivity;
import com.ixlevel.doupai.bean.AppConfigVO;
import com.ixlevel.util.PicassoLoader;
import com.ixlevel.vedit.db.LocalCache;
import com.ixlevel.view.XMBSelectorLinearLayout;
import com.bumptech.glide.Glide;
import com.normedex.sdk.ui.BaseFragmentV4;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragmentV4 {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so any code that reads them
     * must run after that call.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bt_cut_duration)
    LinearLayout btnCutDuration;
    @BindView(R.id.btn_cut_watermark)
    LinearLayout btnCutWatermark;
    @BindView(R.id.bt_merge)
    LinearLayout btnMerge;
    @BindView(R.id.bt_v_filp)
    LinearLayout btnVFlip;
    @BindView(R.id.bt_h_filp)
    LinearLayout btnHFlip;
    @BindView(R.id.bt_rotate)
    LinearLayout btnRotate;
    @BindView(R.id.bt_reverse)
    LinearLayout btnReverse;
    @BindView(R.id.bt_blur_watermark)
    LinearLayout btnBlurWatermark;
    @BindView(R.id.bt_add_bgm)
    LinearLayout btnAddBGM;
    @BindView(R.id.bt_add_watermark)
    LinearLayout btnAddWatermark;
    @BindView(R.id.bt_speed)
    LinearLayout btnSpeed;
    @BindView(R.id.bt_scale_video)
    LinearLayout btnScale;
    @BindView(R.id.bt_compress)
    LinearLayout btnCompress;
    @BindView(R.id.bt_extract_bgm)
    LinearLayout btnExtractBGM;
    @BindView(R.id.iv_albumVIP_img_1)
    ImageView ivAlbumVipImg1;
    @BindView(R.id.iv_albumVIP_img_2)
    ImageView ivAlbumVipImg2;
    @BindView(R.id.iv_albumVIP_img_3)
    ImageView ivAlbumVipImg3;
    @BindView(R.id.iv_albumVIP_img_4)
    ImageView ivAlbumVipImg4;
    @BindView(R.id.iv_albumVIP_img_5)
    ImageView ivAlbumVipImg5;
    @BindView(R.id.iv_albumVIP_img_6)
    ImageView ivAlbumVipImg6;
    @BindView(R.id.iv_albumVIP_img_7)
    ImageView ivAlbumVipImg7;
    @BindView(R.id.iv_albumVIP_img_8)
    ImageView ivAlbumVipImg8;
    @BindView(R.id.iv_albumVIP_img_9)
    ImageView ivAlbumVipImg9;
    @BindView(R.id.iv_albumVIP_img_10)
    ImageView ivAlbumVipImg10;
    @BindView(R.id.iv_albumVIP_img_11)
    ImageView ivAlbumVipImg11;
    @BindView(R.id.iv_albumVIP_img_12)
    ImageView ivAlbumVipImg12;
    @BindView(R.id.iv_albumVIP_img_13)
    ImageView ivAlbumVipImg13;
    @BindView(R.id.iv_albumVIP_img_14)
    ImageView ivAlbumVipImg14;
    @BindView(R.id.btn_douyin_video)
    XMBSelectorLinearLayout btnDouyinVideo;
    @BindView(R.id.btn_wechat_video)
    XMBSelectorLinearLayout btnWechatVideo;
    @BindView(R.id.btn_qq_video)
    XMBSelectorLinearLayout btnQqVideo;
    @BindView(R.id.btn_taobao_video)
    XMBSelectorLinearLayout btnTaobaoVideo;
    @BindView(R.id.vg_h_items)
    LinearLayout vgHItems;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Returned by ButterKnife.bind and needed in onDestroyView to release the view bindings.
     */
    Unbinder unbinder;
    /**
     * Read once per view creation; onTopItemClicked takes the tip texts from it, and a null config
     * there throws inside that method's try block, so the click is only logged.
     */
    private AppConfigVO mApp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the returned view is added to the container by the
        // fragment framework, not by this call.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Must run before any bound field is used; banner, llTop, vgHItems and the album images
        // are all set by this call.
        unbinder = ButterKnife.bind(this, view);

        /**
         * 加载banner
         */
        banner.setImageLoader(new PicassoLoader());
        //设置图片资源:本地资源
        List<Integer> images = new ArrayList<>();
        // Images and titles are matched by position: the first drawable is shown with the first
        // title, and so on for all four.
        images.add(R.drawable.banner1);
        images.add(R.drawable.banner2);
        images.add(R.drawable.banner3);
        images.add(R.drawable.banner4);

        List<String> banner_title = new ArrayList<>();
        banner_title.add("\u968f\u5fc3\u6240\u6b32\u5feb\u901f\u89c6\u9891\u526a\u8f91");
        banner_title.add("\u9ad8\u6548\u4fbf\u6377\u53bb\u9664\u89c6\u9891\u6c34\u5370");
        banner_title.add("\u73a9\u8f6c\u89c6\u9891\u4efb\u610f\u8c03\u63a7");
        banner_title.add("\u4e13\u4e1a\u7684\u89c6\u9891\u526a\u8f91\u8f6f\u4ef6");
        // This call replaces the PicassoLoader set above, so banner images are loaded through
        // MyLoader with Glide.
        banner.setImageLoader(new MyLoader());
        banner.setImages(images);
        banner.setBannerTitles(banner_title);
        // Indicator circles with the title drawn inside the banner; images, titles and style are
        // all set before start, which begins showing them.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE);
        banner.start();

        mApp = LocalCache.getAppConfigVO(getContext());

        // The payment state is checked only when the view is created, so a later payment shows
        // these sections only after the view is created again.
        if (OrderBeanV2.hasPay()) {
            llTop.setVisibility(View.VISIBLE);
            vgHItems.setVisibility(View.VISIBLE);
        } else {
            llTop.setVisibility(View.GONE);
            vgHItems.setVisibility(View.GONE);
        }
        refresh();
        return view;
    }

    /**
     * Hides album images 1, 2, 4, 5, 7 to 11 and 14, and leaves 3, 6, 12 and 13 unchanged. The try
     * block turns a call made while the fields are not bound into a logged exception instead of a
     * crash.
     */
    public void refresh() {
        try {
            ivAlbumVipImg1.setVisibility(View.GONE);
            ivAlbumVipImg2.setVisibility(View.GONE);
            ivAlbumVipImg4.setVisibility(View.GONE);
            ivAlbumVipImg5.setVisibility(View.GONE);
            ivAlbumVipImg7.setVisibility(View.GONE);
            ivAlbumVipImg8.setVisibility(View.GONE);
            ivAlbumVipImg9.setVisibility(View.GONE);
            ivAlbumVipImg10.setVisibility(View.GONE);
            ivAlbumVipImg11.setVisibility(View.GONE);
            ivAlbumVipImg14.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so the bound views are released together with the view
        // hierarchy.
        unbinder.unbind();
    }

    /**
     * Starts PickVideoActivity with the label of the clicked item. For a ViewGroup only its direct
     * children are checked and the first TextView wins; for example, a LinearLayout holding an
     * ImageView and then a TextView reading "Rotate" starts the activity with "Rotate". A group
     * with no direct TextView child, or a view that is neither a group nor a TextView, does
     * nothing.
     */
    public void onViewClicked(View view) {
        if(view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)view;
            for(int i=0, n=vg.getChildCount(); i<n; i++) {
                View child = vg.getChildAt(i);
                if(child instanceof TextView) {
                    PickVideoActivity.start(getActivity(), ((TextView) child).getText().toString());
                    return;
                }
            }
        } else if(view instanceof TextView) {
            TextView textView = (TextView) view;
            PickVideoActivity.start(getActivity(), textView.getText().toString());
        }
    }

    /**
     * Maps each top button id to a type number, 1 to 4 in the order of the cases, together with
     * its title string and its tip from mApp; any other id falls through the switch and does
     * nothing.
     */
    public void onTopItemClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_douyin_video:
                    SuperLocalVideoActivity.start(getActivity(), 1, getString(R.string.item_douyin), mApp.getTipDouyin());
                    break;
                case R.id.btn_wechat_video:
                    SuperLocalVideoActivity.start(getActivity(), 2, getString(R.string.item_wechat_video), mApp.getTipWechat());
                    break;
                case R.id.btn_qq_video:
                    SuperLocalVideoActivity.start(getActivity(), 3, getString(R.string.item_qq_video), mApp.getTipQQ());
                    break;
                case R.id.btn_taobao_video:
                    SuperLocalVideoActivity.start(getActivity(), 4, getString(R.string.item_taobao_video), mApp.getTipTaobao());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner image loader that passes the banner's path object, here a drawable resource id from
     * the images list, straight to Glide.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide.with(context) ties the request to that context, so Glide can manage it when
            // the context goes away.
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    }
}
