/*
 * Connects SuperLocalVideoActivity to its layout: the constructor finds four required views by id
 * and stores them in the activity's fields, and gives the delete-all button a debouncing listener
 * that calls the no-argument onViewClicked. unbind clears those fields and the listener, and a
 * second call throws.
 */
package com.ixlevel.doupai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevel.doupai.R;

public class SuperLocalVideoActivity_ViewBinding implements Unbinder {
  private SuperLocalVideoActivity target;

  private View viewBtnDeleteAll;

  @UiThread
  public SuperLocalVideoActivity_ViewBinding(SuperLocalVideoActivity target) {
    // Uses the decor view as the root, so the content view must be set first, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperLocalVideoActivity_ViewBinding(final SuperLocalVideoActivity target, View source) {
    this.target = target;

    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.vgTip = Utils.findRequiredViewAsType(source, R.id.vg_tip, "field 'vgTip'", RelativeLayout.class);
    View view;
    // The button needs no activity field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_delete_all, "method 'onViewClicked'");
    viewBtnDeleteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperLocalVideoActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadView = null;
    target.rv = null;
    target.tvTip = null;
    target.vgTip = null;

    viewBtnDeleteAll.setOnClickListener(null);
    viewBtnDeleteAll = null;
  }
}
