/*
 * Fills VIPZiLiaoActivity's four view fields from a source view tree and routes clicks on both
 * copy buttons to its onViewClicked; unbind reverses every step. The required lookups fail when an
 * id is missing from the layout. The one-argument constructor uses the window's decor view, so the
 * content view must be set before binding.
 */
package com.ixlevel.doupai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevel.doupai.R;

public class VIPZiLiaoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VIPZiLiaoActivity target;

  /**
   * The button views are kept separately so unbind can remove their click listeners after the
   * target's fields are cleared.
   */
  private View btnCopyWeixinView;

  private View btnCopyVipCodeView;

  @UiThread
  public VIPZiLiaoActivity_ViewBinding(VIPZiLiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPZiLiaoActivity_ViewBinding(final VIPZiLiaoActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_copy_weixin, "field 'btnCopyWeixin' and method 'onViewClicked'");
    target.btnCopyWeixin = Utils.castView(view, R.id.btn_copy_weixin, "field 'btnCopyWeixin'", Button.class);
    btnCopyWeixinView = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_vip_code, "field 'btnCopyVipCode' and method 'onViewClicked'");
    target.btnCopyVipCode = Utils.castView(view, R.id.btn_copy_vip_code, "field 'btnCopyVipCode'", Button.class);
    btnCopyVipCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vgBottom = Utils.findRequiredViewAsType(source, R.id.vg_bottom, "field 'vgBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPZiLiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnCopyWeixin = null;
    target.btnCopyVipCode = null;
    target.vgBottom = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    btnCopyWeixinView.setOnClickListener(null);
    btnCopyWeixinView = null;
    btnCopyVipCodeView.setOnClickListener(null);
    btnCopyVipCodeView = null;
  }
}
