/*
 * Builds the home screen fragment: it inflates the layout, binds the views, starts a two-image
 * banner, and shows or hides entry buttons and VIP badge images according to the cached app
 * config. The editing-tool buttons pass the text of their first TextView child to
 * EditVideoFunctionDialog.startFunction, so the label text picks the function to run. The top-row
 * buttons open feedback, a local-video screen, a MainActivity tab, a payment screen or a web
 * guide. refresh reads the config fresh on each call and needs the views bound, which onCreateView
 * does before calling it; onDestroyView releases that binding.
 */
package com.obvivo.vedit;

import android.app.ui.WebHtmlUI;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.normedex.sdk.ui.BaseFragmentV4;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.StringUtils;
import com.x1.vrd.R;
import com.obvivo.util.PicassoLoader;
import com.obvivo.vedit.db.LocalCache;
import com.ixlevel.view.EditVideoFunctionDialog;
import com.obvivo.view.XMBSelectorLinearLayout;
import com.obvivo.view.XMBSelectorRelativeLayout;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotated fields are filled by ButterKnife.bind in onCreateView and hold valid views only
 * until onDestroyView unbinds them.
 */
public class IndexFragment extends BaseFragmentV4 {
    @BindView(R.id.btn_cutDuration)
    XMBSelectorRelativeLayout btnCutDuration;
    @BindView(R.id.btn_speed)
    XMBSelectorRelativeLayout btnSpeed;
    @BindView(R.id.btn_reverse)
    XMBSelectorRelativeLayout btnReverse;
    @BindView(R.id.btn_scale)
    XMBSelectorRelativeLayout btnScale;
    @BindView(R.id.btn_vFlip)
    XMBSelectorRelativeLayout btnVFlip;
    @BindView(R.id.btn_hFlip)
    XMBSelectorRelativeLayout btnHFlip;
    @BindView(R.id.btn_rotate)
    XMBSelectorRelativeLayout btnRotate;
    @BindView(R.id.btn_addWatermark)
    XMBSelectorRelativeLayout btnAddWatermark;
    @BindView(R.id.btn_cutWatermark)
    XMBSelectorRelativeLayout btnCutWatermark;
    @BindView(R.id.btn_blurWatermark)
    XMBSelectorRelativeLayout btnBlurWatermark;
    @BindView(R.id.btn_compress)
    XMBSelectorRelativeLayout btnCompress;
    @BindView(R.id.btn_extractBGM)
    XMBSelectorRelativeLayout btnExtractBGM;
    @BindView(R.id.btn_addBGM)
    XMBSelectorRelativeLayout btnAddBGM;
    @BindView(R.id.btn_merge)
    XMBSelectorRelativeLayout btnMerge;
    @BindView(R.id.btn_feedback)
    XMBSelectorLinearLayout btnFeedback;
    @BindView(R.id.btn_guider)
    XMBSelectorLinearLayout btnGuider;
    @BindView(R.id.btn_local_video)
    XMBSelectorLinearLayout btnDouYin;
    @BindView(R.id.btn_my_video)
    XMBSelectorLinearLayout btnMyVideo;
    @BindView(R.id.btn_vip_intro)
    XMBSelectorLinearLayout btnVipIntro;
    @BindView(R.id.iv_album_vip_img_1)
    ImageView ivAlbumVipImg1;
    @BindView(R.id.iv_album_vip_img_2)
    ImageView ivAlbumVipImg2;
    @BindView(R.id.iv_album_vip_img_3)
    ImageView ivAlbumVipImg3;
    @BindView(R.id.iv_album_vip_img_4)
    ImageView ivAlbumVipImg4;
    @BindView(R.id.iv_album_vip_img_5)
    ImageView ivAlbumVipImg5;
    @BindView(R.id.iv_album_vip_img_6)
    ImageView ivAlbumVipImg6;
    @BindView(R.id.iv_album_vip_img_7)
    ImageView ivAlbumVipImg7;
    @BindView(R.id.iv_album_vip_img_8)
    ImageView ivAlbumVipImg8;
    @BindView(R.id.iv_album_vip_img_9)
    ImageView ivAlbumVipImg9;
    @BindView(R.id.iv_album_vip_img_10)
    ImageView ivAlbumVipImg10;
    @BindView(R.id.iv_album_vip_img_11)
    ImageView ivAlbumVipImg11;
    @BindView(R.id.iv_album_vip_img_12)
    ImageView ivAlbumVipImg12;
    @BindView(R.id.iv_album_vip_img_13)
    ImageView ivAlbumVipImg13;
    @BindView(R.id.iv_album_vip_img_14)
    ImageView ivAlbumVipImg14;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);// 将布局文件映射成一个View对象
        unbinder = ButterKnife.bind(this, view);
        // The loader is set before start so the banner has something to draw each image with.
        banner.setImageLoader(new PicassoLoader());
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.banner_1);
        images.add(R.drawable.banner_2);

        // Titles match images by position, so the first title goes with banner_1 and the second
        // with banner_2; both lists must stay the same length.
        List<String> titles = new ArrayList<>();
        titles.add("方便快捷去除视频水印");
        titles.add("强大全面的视频编辑功能");

        banner.setImages(images);
        banner.setBannerTitles(titles);
        banner.setBannerStyle(5);
        banner.start();
        // Called only after bind, because refresh writes to the bound fields, which are null
        // before that.
        refresh();
        return view;
    }

    /**
     * Each flag maps true to VISIBLE and false to GONE, so hidden items take no layout space.
     * Images 3, 6, 12 and 13 are not touched and keep the visibility set in the layout. The config
     * is fetched again for each flag. An exception from any step stops the remaining updates,
     * leaves the earlier ones applied, and is only printed.
     */
    public void refresh() {
        try {
            btnDouYin.setVisibility(LocalCache.getAppConfigVO(getActivity()).isDouyinSwitch() ? View.VISIBLE : View.GONE);
            boolean isPaySwitch = LocalCache.getAppConfigVO(getActivity()).isPaySwitch();
            btnVipIntro.setVisibility(isPaySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg1.setVisibility(isPaySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg2.setVisibility(isPaySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg4.setVisibility(isPaySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg5.setVisibility(isPaySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg7.setVisibility(isPaySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg8.setVisibility(isPaySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg9.setVisibility(isPaySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg10.setVisibility(isPaySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg11.setVisibility(isPaySwitch ? View.VISIBLE : View.GONE);
            ivAlbumVipImg14.setVisibility(isPaySwitch ? View.VISIBLE : View.GONE);
            // The inner try means a failure while reading the guider url only leaves btnGuider as
            // it was; the visibility changes above are already done.
            try {
                // When isNullStr reports the url as missing, the button is hidden, because a guide
                // click opens this same url.
                if (StringUtils.isNullStr(LocalCache.getAppConfigVO(getActivity()).getGuider_url())) {
                    btnGuider.setVisibility(View.GONE);
                } else {
                    btnGuider.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed clears the bound fields, so calling refresh after
        // this point would touch released views.
        unbinder.unbind();
    }

    /**
     * The clicked button's label decides which function runs. For a ViewGroup, the loop checks
     * direct children in index order, and the first TextView supplies the text and ends the loop;
     * nested TextViews are not searched. If there is no TextView child, nothing happens. A plain
     * TextView passes its own text.
     */
    @OnClick({R.id.btn_vFlip, R.id.btn_speed, R.id.btn_reverse,
            R.id.btn_merge, R.id.btn_rotate, R.id.btn_scale,
            R.id.btn_hFlip, R.id.btn_cutDuration,
            R.id.btn_compress,
            R.id.btn_cutWatermark, R.id.btn_addWatermark, R.id.btn_blurWatermark,
            R.id.btn_extractBGM, R.id.btn_addBGM,
    })
    public void onViewClicked(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup _view = (ViewGroup) view;
            int size = _view.getChildCount();
            for (int i = 0; i < size; i++) {
                View view1 = _view.getChildAt(i);
                if (view1 instanceof TextView) {
                    TextView oView1 = (TextView) view1;
                    EditVideoFunctionDialog.startFunction(getActivity(), oView1.getText().toString(), null);
                    break;
                }
            }
        } else if (view instanceof TextView) {
            TextView oView1 = (TextView) view;
            EditVideoFunctionDialog.startFunction(getActivity(), oView1.getText().toString(), null);
        }
    }

    /**
     * Dispatches on the view id. Any exception, such as a failed cast when the host is not a
     * MainActivity, is printed and the click is dropped.
     */
    @OnClick({R.id.btn_feedback, R.id.btn_local_video, R.id.btn_my_video, R.id.btn_guider, R.id.btn_vip_intro})
    public void onTopItemClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_feedback:
                    BaseUtils.gotoFeedbackUI(getActivity());
                    break;
                case R.id.btn_local_video:
                    ActivityUtils.startActivity(LocalVideoActivity.class);
                    break;
                case R.id.btn_my_video:
                    ((MainActivity) getActivity()).selectTab(1);
                    break;
                case R.id.btn_vip_intro:
                    // The pay switch is read again at click time: if it is true the payment
                    // personal-data screen opens, and if it is false the host switches to tab 2.
                    if (LocalCache.getAppConfigVO(getActivity()).isPaySwitch()) {
                        PayUtils.gotoPersonalDataUI(getActivity());
                    } else {
                        ((MainActivity) getActivity()).selectTab(2);
                    }
                    break;
                case R.id.btn_guider:
                    // Opens the configured guider url with a fixed title; refresh hides this
                    // button when that url is missing.
                    WebHtmlUI.startWithURL(getActivity(), "新手攻略", LocalCache.getAppConfigVO(getActivity()).getGuider_url());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
