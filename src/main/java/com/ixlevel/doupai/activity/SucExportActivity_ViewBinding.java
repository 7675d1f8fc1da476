/*
 * Connects SucExportActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and gives five views a debouncing click listener that
 * forwards the clicked view to onViewClicked, where the view id picks the action. unbind reverses
 * this by clearing the fields and listeners, and it can run only once.
 */
package com.ixlevel.doupai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevel.doupai.R;
import com.hjq.bar.TitleBar;

public class SucExportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SucExportActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners, including the
   * two that have no matching field in the activity.
   */
  private View viewIvVideo;

  private View viewBtnVideoList;

  private View viewBtnShare;

  private View viewBtnEdit;

  private View viewBtnVideoDelete;

  @UiThread
  public SucExportActivity_ViewBinding(SucExportActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SucExportActivity_ViewBinding(final SucExportActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw when the id is missing from the layout, and the quoted text
    // names the field or method in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    viewIvVideo = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not run the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_video_info_1, "field 'tvVideoInfo1'", TextView.class);
    target.tvVideoInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_video_info_2, "field 'tvVideoInfo2'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_video_list, "field 'btnVideoList' and method 'onViewClicked'");
    target.btnVideoList = Utils.castView(view, R.id.btn_video_list, "field 'btnVideoList'", RelativeLayout.class);
    viewBtnVideoList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconEdit = Utils.findRequiredViewAsType(source, R.id.icon_edit, "field 'iconEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_share, "field 'btnEdit'", RelativeLayout.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views need only click handling, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_delete, "method 'onViewClicked'");
    viewBtnVideoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SucExportActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivVideo = null;
    target.tvVideoInfo1 = null;
    target.tvVideoInfo2 = null;
    target.iconShare = null;
    target.btnVideoList = null;
    target.iconEdit = null;
    target.btnEdit = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
    viewBtnVideoList.setOnClickListener(null);
    viewBtnVideoList = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnVideoDelete.setOnClickListener(null);
    viewBtnVideoDelete = null;
  }
}
