/*
 * Binds an IndexFragment's view fields and click handlers to the views of its inflated layout,
 * using ButterKnife's Unbinder pattern. The constructor looks up each required view in source and
 * stores it in the matching field of target. For 19 clickable views it also attaches a debounced
 * listener: five forward to target.onTopItemClicked and fourteen to target.onViewClicked, each
 * passing the clicked view. Those 19 views are also kept in this object's own fields, so unbind,
 * which may run only once, can null the fragment's fields and detach every listener attached here.
 */
package com.obvivo.vedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.x1.vrd.R;
import com.obvivo.view.XMBSelectorLinearLayout;
import com.obvivo.view.XMBSelectorRelativeLayout;
import com.youth.banner.Banner;

/**
 * One instance covers one bound layout. The fragment's view fields are valid from construction
 * until unbind runs.
 */
public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Once it is null the binding counts as
     * released, which is what makes a second unbind throw.
     */
    private IndexFragment target;

    /**
     * Each of these fields holds one clickable view exactly as found in the constructor, so that
     * unbind can remove the listener set on it. Nothing else in this class reads them. The banner
     * and the image views have no field here because no listener is attached to them.
     */
    private View view2131296382;
    private View view2131296398;
    private View view2131296377;
    private View view2131296379;
    private View view2131296376;
    private View view2131296365;
    private View view2131296372;
    private View view2131296371;
    private View view2131296358;
    private View view2131296369;
    private View view2131296375;
    private View view2131296381;
    private View view2131296390;
    private View view2131296359;
    private View view2131296392;
    private View view2131296378;
    private View view2131296393;
    private View view2131296389;
    private View view2131296388;

    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        // Only this.target is cleared by unbind. The listeners below capture the final parameter
        // instead, which is why unbind must also detach them before the views stop referencing the
        // fragment.
        this.target = target;

        // Reused for each clickable view in four steps: it receives the raw lookup, is cast into
        // the typed field, is saved in the matching view field, then gets its listener.
        View view;
        // The banner gets only a type-checked lookup and no listener, so unbind just nulls its
        // field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.btn_my_video, "field 'btnMyVideo' and method 'onTopItemClicked'");
        // castView throws if the view in the layout is not an XMBSelectorLinearLayout, and the
        // quoted description appears in that error.
        target.btnMyVideo = Utils.castView(view, R.id.btn_my_video, "field 'btnMyVideo'", XMBSelectorLinearLayout.class);
        view2131296382 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled, so a quick double tap does not call the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that onTopItemClicked, shared by five buttons,
                // can tell them apart by id.
                target.onTopItemClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vip_intro, "field 'btnVipIntro' and method 'onTopItemClicked'");
        target.btnVipIntro = Utils.castView(view, R.id.btn_vip_intro, "field 'btnVipIntro'", XMBSelectorLinearLayout.class);
        view2131296398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopItemClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_guider, "field 'btnGuider' and method 'onTopItemClicked'");
        target.btnGuider = Utils.castView(view, R.id.btn_guider, "field 'btnGuider'", XMBSelectorLinearLayout.class);
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopItemClicked(v);
            }
        });
        // The field btnDouYin is bound to the btn_local_video id. When editing the layout, search
        // by the id, not by the field name.
        view = Utils.findRequiredView(source, R.id.btn_local_video, "field 'btnDouYin' and method 'onTopItemClicked'");
        target.btnDouYin = Utils.castView(view, R.id.btn_local_video, "field 'btnDouYin'", XMBSelectorLinearLayout.class);
        view2131296379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopItemClicked(v);
            }
        });
        // btnFeedback is the last of the five buttons routed to onTopItemClicked.
        view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onTopItemClicked'");
        target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", XMBSelectorLinearLayout.class);
        view2131296376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopItemClicked(v);
            }
        });
        // From here on the buttons are XMBSelectorRelativeLayout and route to onViewClicked, which
        // is shared by the fourteen buttons from btnBlurWatermark through btnReverse. Adding a
        // button means adding a lookup, a cast, a view field and a listener here, plus matching
        // clears in unbind.
        view = Utils.findRequiredView(source, R.id.btn_blurWatermark, "field 'btnBlurWatermark' and method 'onViewClicked'");
        target.btnBlurWatermark = Utils.castView(view, R.id.btn_blurWatermark, "field 'btnBlurWatermark'", XMBSelectorRelativeLayout.class);
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked receives the view so it can branch on the id of whichever of the
                // fourteen buttons fired.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cutWatermark, "field 'btnCutWatermark' and method 'onViewClicked'");
        target.btnCutWatermark = Utils.castView(view, R.id.btn_cutWatermark, "field 'btnCutWatermark'", XMBSelectorRelativeLayout.class);
        view2131296372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cutDuration, "field 'btnCutDuration' and method 'onViewClicked'");
        target.btnCutDuration = Utils.castView(view, R.id.btn_cutDuration, "field 'btnCutDuration'", XMBSelectorRelativeLayout.class);
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_addBGM, "field 'btnAddBGM' and method 'onViewClicked'");
        target.btnAddBGM = Utils.castView(view, R.id.btn_addBGM, "field 'btnAddBGM'", XMBSelectorRelativeLayout.class);
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_compress, "field 'btnCompress' and method 'onViewClicked'");
        target.btnCompress = Utils.castView(view, R.id.btn_compress, "field 'btnCompress'", XMBSelectorRelativeLayout.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_extractBGM, "field 'btnExtractBGM' and method 'onViewClicked'");
        target.btnExtractBGM = Utils.castView(view, R.id.btn_extractBGM, "field 'btnExtractBGM'", XMBSelectorRelativeLayout.class);
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_merge, "field 'btnMerge' and method 'onViewClicked'");
        target.btnMerge = Utils.castView(view, R.id.btn_merge, "field 'btnMerge'", XMBSelectorRelativeLayout.class);
        view2131296381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scale, "field 'btnScale' and method 'onViewClicked'");
        target.btnScale = Utils.castView(view, R.id.btn_scale, "field 'btnScale'", XMBSelectorRelativeLayout.class);
        view2131296390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_addWatermark, "field 'btnAddWatermark' and method 'onViewClicked'");
        target.btnAddWatermark = Utils.castView(view, R.id.btn_addWatermark, "field 'btnAddWatermark'", XMBSelectorRelativeLayout.class);
        view2131296359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_speed, "field 'btnSpeed' and method 'onViewClicked'");
        target.btnSpeed = Utils.castView(view, R.id.btn_speed, "field 'btnSpeed'", XMBSelectorRelativeLayout.class);
        view2131296392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hFlip, "field 'btnHFlip' and method 'onViewClicked'");
        target.btnHFlip = Utils.castView(view, R.id.btn_hFlip, "field 'btnHFlip'", XMBSelectorRelativeLayout.class);
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vFlip, "field 'btnVFlip' and method 'onViewClicked'");
        target.btnVFlip = Utils.castView(view, R.id.btn_vFlip, "field 'btnVFlip'", XMBSelectorRelativeLayout.class);
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rotate, "field 'btnRotate' and method 'onViewClicked'");
        target.btnRotate = Utils.castView(view, R.id.btn_rotate, "field 'btnRotate'", XMBSelectorRelativeLayout.class);
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reverse, "field 'btnReverse' and method 'onViewClicked'");
        target.btnReverse = Utils.castView(view, R.id.btn_reverse, "field 'btnReverse'", XMBSelectorRelativeLayout.class);
        view2131296388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fourteen image views are looked up with their type checked but get no listener, so
        // unbind only nulls them.
        target.ivAlbumVipImg1 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_1, "field 'ivAlbumVipImg1'", ImageView.class);
        target.ivAlbumVipImg2 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_2, "field 'ivAlbumVipImg2'", ImageView.class);
        target.ivAlbumVipImg3 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_3, "field 'ivAlbumVipImg3'", ImageView.class);
        target.ivAlbumVipImg4 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_4, "field 'ivAlbumVipImg4'", ImageView.class);
        target.ivAlbumVipImg5 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_5, "field 'ivAlbumVipImg5'", ImageView.class);
        target.ivAlbumVipImg6 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_6, "field 'ivAlbumVipImg6'", ImageView.class);
        target.ivAlbumVipImg7 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_7, "field 'ivAlbumVipImg7'", ImageView.class);
        target.ivAlbumVipImg8 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_8, "field 'ivAlbumVipImg8'", ImageView.class);
        target.ivAlbumVipImg9 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_9, "field 'ivAlbumVipImg9'", ImageView.class);
        target.ivAlbumVipImg10 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_10, "field 'ivAlbumVipImg10'", ImageView.class);
        target.ivAlbumVipImg11 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_11, "field 'ivAlbumVipImg11'", ImageView.class);
        target.ivAlbumVipImg12 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_12, "field 'ivAlbumVipImg12'", ImageView.class);
        target.ivAlbumVipImg13 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_13, "field 'ivAlbumVipImg13'", ImageView.class);
        target.ivAlbumVipImg14 = Utils.findRequiredViewAsType(source, R.id.iv_album_vip_img_14, "field 'ivAlbumVipImg14'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the fragment's fields can still be cleared through it after
        // this.target is nulled.
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the clearing steps, so if a later step throws, a repeat call still reports
        // the bindings as already cleared instead of running over half-released fields.
        this.target = null;

        // Nulls every field the constructor assigned (the banner, 19 buttons and 14 image views),
        // so the fragment no longer holds views of a discarded layout.
        target.banner = null;
        target.btnMyVideo = null;
        target.btnVipIntro = null;
        target.btnGuider = null;
        target.btnDouYin = null;
        target.btnFeedback = null;
        target.btnBlurWatermark = null;
        target.btnCutWatermark = null;
        target.btnCutDuration = null;
        target.btnAddBGM = null;
        target.btnCompress = null;
        target.btnExtractBGM = null;
        target.btnMerge = null;
        target.btnScale = null;
        target.btnAddWatermark = null;
        target.btnSpeed = null;
        target.btnHFlip = null;
        target.btnVFlip = null;
        target.btnRotate = null;
        target.btnReverse = null;
        target.ivAlbumVipImg1 = null;
        target.ivAlbumVipImg2 = null;
        target.ivAlbumVipImg3 = null;
        target.ivAlbumVipImg4 = null;
        target.ivAlbumVipImg5 = null;
        target.ivAlbumVipImg6 = null;
        target.ivAlbumVipImg7 = null;
        target.ivAlbumVipImg8 = null;
        target.ivAlbumVipImg9 = null;
        target.ivAlbumVipImg10 = null;
        target.ivAlbumVipImg11 = null;
        target.ivAlbumVipImg12 = null;
        target.ivAlbumVipImg13 = null;
        target.ivAlbumVipImg14 = null;

        // Each listener holds the fragment through the captured constructor parameter, so
        // detaching it is what lets the view drop the fragment. Nulling the field afterwards drops
        // this object's own reference to the view. Every field here was set in the constructor,
        // and the target check above stops a repeat call, so none is null at this point.
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
        view2131296398.setOnClickListener(null);
        view2131296398 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296390.setOnClickListener(null);
        view2131296390 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
        view2131296378.setOnClickListener(null);
        view2131296378 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
    }
}
