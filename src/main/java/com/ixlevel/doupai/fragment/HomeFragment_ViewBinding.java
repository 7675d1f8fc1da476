/*
 * Binds the home screen's views and click handlers to a HomeFragment with Butter Knife, and
 * releases them again. The constructor looks up every view by id in the inflated root and stores
 * it in the fragment's fields. The four top buttons forward clicks to onTopItemClicked and the
 * fourteen tool buttons forward them to onViewClicked; the remaining views get no listener. Each
 * clickable view is also kept in a private field so that unbind, which must run after the
 * constructor and only once, can detach its listener before dropping it.
 */
package com.ixlevel.doupai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevel.doupai.R;
import com.ixlevel.view.XMBSelectorLinearLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; set in the constructor and nulled by unbind, and a null value
   * is how unbind detects a second call.
   */
  private HomeFragment target;

  /**
   * This field and the seventeen below it hold the same View objects that received listeners, kept
   * only so unbind can clear those listeners; views without listeners have no such field.
   */
  private View douyinVideoView;

  private View wechatVideoView;

  private View qqVideoView;

  private View taobaoVideoView;

  private View blurWatermarkView;

  private View cutWatermarkView;

  private View cutDurationView;

  private View addBgmView;

  private View compressView;

  private View extractBgmView;

  private View mergeView;

  private View scaleView;

  private View addWatermarkView;

  private View speedView;

  private View hFlipView;

  private View vFlipView;

  private View rotateView;

  private View reverseView;

  /**
   * Every lookup searches source, the root of the fragment's layout, and Butter Knife throws if an
   * id is missing or the view has the wrong class, naming the quoted field and method in the
   * message, so source must contain all thirty-five ids listed here.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the looked-up View can go to castView, to a private field
    // and to setOnClickListener without a second lookup.
    View view;
    // These first three views are only assigned to the fragment and get no click handler.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.vgHItems = Utils.findRequiredViewAsType(source, R.id.vg_h_items, "field 'vgHItems'", LinearLayout.class);
    // Found as a plain View first and cast separately because the same View is needed as the typed
    // fragment field and as the listener host; castView fails if the layout uses a different class
    // than XMBSelectorLinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_douyin_video, "field 'btnDouyinVideo' and method 'onTopItemClicked'");
    target.btnDouyinVideo = Utils.castView(view, R.id.btn_douyin_video, "field 'btnDouyinVideo'", XMBSelectorLinearLayout.class);
    // Kept so unbind can reach this view after the fragment's own field has been nulled.
    douyinVideoView = view;
    // The debouncing listener drops clicks that arrive while an earlier debounced click is still
    // pending, so a double tap does not start two actions; the clicked view is passed on, letting
    // one handler serve all four top buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopItemClicked(p0);
      }
    });
    // Same find, cast, keep and listen sequence as the button above, for the second of the four
    // top buttons.
    view = Utils.findRequiredView(source, R.id.btn_wechat_video, "field 'btnWechatVideo' and method 'onTopItemClicked'");
    target.btnWechatVideo = Utils.castView(view, R.id.btn_wechat_video, "field 'btnWechatVideo'", XMBSelectorLinearLayout.class);
    wechatVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq_video, "field 'btnQqVideo' and method 'onTopItemClicked'");
    target.btnQqVideo = Utils.castView(view, R.id.btn_qq_video, "field 'btnQqVideo'", XMBSelectorLinearLayout.class);
    qqVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_taobao_video, "field 'btnTaobaoVideo' and method 'onTopItemClicked'");
    target.btnTaobaoVideo = Utils.castView(view, R.id.btn_taobao_video, "field 'btnTaobaoVideo'", XMBSelectorLinearLayout.class);
    taobaoVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopItemClicked(p0);
      }
    });
    // From here on the fourteen tool buttons are typed as LinearLayout and all route to
    // onViewClicked instead of onTopItemClicked.
    view = Utils.findRequiredView(source, R.id.btn_blurWatermark, "field 'btnBlurWatermark' and method 'onViewClicked'");
    target.btnBlurWatermark = Utils.castView(view, R.id.btn_blurWatermark, "field 'btnBlurWatermark'", LinearLayout.class);
    blurWatermarkView = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // fragment until unbind clears this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cutWatermark, "field 'btnCutWatermark' and method 'onViewClicked'");
    target.btnCutWatermark = Utils.castView(view, R.id.btn_cutWatermark, "field 'btnCutWatermark'", LinearLayout.class);
    cutWatermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cutDuration, "field 'btnCutDuration' and method 'onViewClicked'");
    target.btnCutDuration = Utils.castView(view, R.id.btn_cutDuration, "field 'btnCutDuration'", LinearLayout.class);
    cutDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addBGM, "field 'btnAddBGM' and method 'onViewClicked'");
    target.btnAddBGM = Utils.castView(view, R.id.btn_addBGM, "field 'btnAddBGM'", LinearLayout.class);
    addBgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_compress, "field 'btnCompress' and method 'onViewClicked'");
    target.btnCompress = Utils.castView(view, R.id.btn_compress, "field 'btnCompress'", LinearLayout.class);
    compressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extractBGM, "field 'btnExtractBGM' and method 'onViewClicked'");
    target.btnExtractBGM = Utils.castView(view, R.id.btn_extractBGM, "field 'btnExtractBGM'", LinearLayout.class);
    extractBgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merge, "field 'btnMerge' and method 'onViewClicked'");
    target.btnMerge = Utils.castView(view, R.id.btn_merge, "field 'btnMerge'", LinearLayout.class);
    mergeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scale, "field 'btnScale' and method 'onViewClicked'");
    target.btnScale = Utils.castView(view, R.id.btn_scale, "field 'btnScale'", LinearLayout.class);
    scaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addWatermark, "field 'btnAddWatermark' and method 'onViewClicked'");
    target.btnAddWatermark = Utils.castView(view, R.id.btn_addWatermark, "field 'btnAddWatermark'", LinearLayout.class);
    addWatermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_speed, "field 'btnSpeed' and method 'onViewClicked'");
    target.btnSpeed = Utils.castView(view, R.id.btn_speed, "field 'btnSpeed'", LinearLayout.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hFlip, "field 'btnHFlip' and method 'onViewClicked'");
    target.btnHFlip = Utils.castView(view, R.id.btn_hFlip, "field 'btnHFlip'", LinearLayout.class);
    hFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vFlip, "field 'btnVFlip' and method 'onViewClicked'");
    target.btnVFlip = Utils.castView(view, R.id.btn_vFlip, "field 'btnVFlip'", LinearLayout.class);
    vFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rotate, "field 'btnRotate' and method 'onViewClicked'");
    target.btnRotate = Utils.castView(view, R.id.btn_rotate, "field 'btnRotate'", LinearLayout.class);
    rotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reverse, "field 'btnReverse' and method 'onViewClicked'");
    target.btnReverse = Utils.castView(view, R.id.btn_reverse, "field 'btnReverse'", LinearLayout.class);
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourteen image views are bound by id and type only, with no listener, so no private View
    // field is needed for them.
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

  /**
   * Undoes the constructor in two passes: first nulls the thirty-five fragment fields, then clears
   * the eighteen listeners and drops the private view references.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binding no longer refers to the fragment once unbinding
    // begins.
    this.target = null;

    // Nulling the fragment's fields stops it from holding the old view hierarchy after that
    // hierarchy is discarded.
    target.banner = null;
    target.llTop = null;
    target.vgHItems = null;
    target.btnDouyinVideo = null;
    target.btnWechatVideo = null;
    target.btnQqVideo = null;
    target.btnTaobaoVideo = null;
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

    // Removing each listener breaks the view-to-listener-to-fragment chain; nulling the private
    // field alone would leave the fragment reachable from any view that outlives this binding.
    douyinVideoView.setOnClickListener(null);
    douyinVideoView = null;
    wechatVideoView.setOnClickListener(null);
    wechatVideoView = null;
    qqVideoView.setOnClickListener(null);
    qqVideoView = null;
    taobaoVideoView.setOnClickListener(null);
    taobaoVideoView = null;
    blurWatermarkView.setOnClickListener(null);
    blurWatermarkView = null;
    cutWatermarkView.setOnClickListener(null);
    cutWatermarkView = null;
    cutDurationView.setOnClickListener(null);
    cutDurationView = null;
    addBgmView.setOnClickListener(null);
    addBgmView = null;
    compressView.setOnClickListener(null);
    compressView = null;
    extractBgmView.setOnClickListener(null);
    extractBgmView = null;
    mergeView.setOnClickListener(null);
    mergeView = null;
    scaleView.setOnClickListener(null);
    scaleView = null;
    addWatermarkView.setOnClickListener(null);
    addWatermarkView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    hFlipView.setOnClickListener(null);
    hFlipView = null;
    vFlipView.setOnClickListener(null);
    vFlipView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    reverseView.setOnClickListener(null);
    reverseView = null;
  }
}
