/*
 * Connects AboutFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id and stores it in the fragment's fields. Clicks on the nine row
 * views, from item_vip to item_agreement_title, all go to the single target.onViewClicked method
 * through debouncing listeners. The binder keeps its own references to those clickable views so
 * that unbind can later detach their listeners. unbind must run once, after the constructor: it
 * clears the fragment's view fields and the listeners, and a second call throws.
 */
package com.obvivo.vedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.x1.vrd.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private AboutFragment target;

  /**
   * Views that were given click listeners, kept so unbind can remove those listeners. Each is the
   * same object as the matching fragment field, except privacyPolicyView and agreementTitleView,
   * which have no fragment field.
   */
  private View itemVipView;
  private View itemGuiderView;
  private View itemFeedBackView;
  private View itemUpdateView;
  private View itemCodeView;
  private View itemKfQqView;
  private View itemKfWxView;
  private View privacyPolicyView;
  private View agreementTitleView;

  /**
   * Must run on the UI thread because it touches views. findRequiredView fails when an id is
   * missing from source, so the layout must contain every id below. The description string only
   * names the field or method in that error message.
   */
  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it serves two purposes: the field, through
    // castView, which checks that it is a RelativeLayout, and the click listener.
    view = Utils.findRequiredView(source, R.id.item_vip, "field 'itemVip' and method 'onViewClicked'");
    target.itemVip = Utils.castView(view, R.id.item_vip, "field 'itemVip'", RelativeLayout.class);
    itemVipView = view;
    // The debouncing listener suppresses rapid repeated clicks across these views before calling
    // onViewClicked. That method receives the clicked view, so it can tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_guider, "field 'itemGuider' and method 'onViewClicked'");
    target.itemGuider = Utils.castView(view, R.id.item_guider, "field 'itemGuider'", RelativeLayout.class);
    itemGuiderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_feed_back, "field 'itemFeedBack' and method 'onViewClicked'");
    target.itemFeedBack = Utils.castView(view, R.id.item_feed_back, "field 'itemFeedBack'", RelativeLayout.class);
    itemFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_update, "field 'itemUpdate' and method 'onViewClicked'");
    target.itemUpdate = Utils.castView(view, R.id.item_update, "field 'itemUpdate'", RelativeLayout.class);
    itemUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and type-checked. They get no listener, so the binder keeps
    // no reference to them.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivIc = Utils.findRequiredViewAsType(source, R.id.iv_ic, "field 'ivIc'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivAbout = Utils.findRequiredViewAsType(source, R.id.iv_about, "field 'ivAbout'", ImageView.class);
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'ivUpdate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_code, "field 'itemCode' and method 'onViewClicked'");
    target.itemCode = Utils.castView(view, R.id.item_code, "field 'itemCode'", RelativeLayout.class);
    itemCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_kf_qq, "field 'itemKfqq' and method 'onViewClicked'");
    target.itemKfqq = Utils.castView(view, R.id.item_kf_qq, "field 'itemKfqq'", RelativeLayout.class);
    itemKfQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_kf_wx, "field 'itemKfwx' and method 'onViewClicked'");
    target.itemKfwx = Utils.castView(view, R.id.item_kf_wx, "field 'itemKfwx'", RelativeLayout.class);
    itemKfWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKfQQ = Utils.findRequiredViewAsType(source, R.id.tv_kf_qq, "field 'tvKfQQ'", TextView.class);
    // The privacy policy and agreement rows are bound only for clicks; the fragment has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.item_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_agreement_title, "method 'onViewClicked'");
    agreementTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call fails the null check and throws instead of working on
   * views that are already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the fragment was given, so the fragment no longer holds the
    // destroyed view hierarchy.
    target.itemVip = null;
    target.itemGuider = null;
    target.itemFeedBack = null;
    target.itemUpdate = null;
    target.ivBg = null;
    target.ivIc = null;
    target.tvVersion = null;
    target.ivVip = null;
    target.ivAbout = null;
    target.ivFeedback = null;
    target.tvFeedback = null;
    target.ivUpdate = null;
    target.itemCode = null;
    target.itemKfqq = null;
    target.itemKfwx = null;
    target.tvKfQQ = null;

    // Each anonymous listener captures the fragment. Removing the listeners stops the views from
    // keeping the fragment reachable.
    itemVipView.setOnClickListener(null);
    itemVipView = null;
    itemGuiderView.setOnClickListener(null);
    itemGuiderView = null;
    itemFeedBackView.setOnClickListener(null);
    itemFeedBackView = null;
    itemUpdateView.setOnClickListener(null);
    itemUpdateView = null;
    itemCodeView.setOnClickListener(null);
    itemCodeView = null;
    itemKfQqView.setOnClickListener(null);
    itemKfQqView = null;
    itemKfWxView.setOnClickListener(null);
    itemKfWxView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    agreementTitleView.setOnClickListener(null);
    agreementTitleView = null;
  }
}
