package com.ixlevel.doupai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gastudio.gabottleloading.library.GABottleLoadingView;
import com.ixlevel.doupai.R;

public class ExportActivity_ViewBinding implements Unbinder {
  private ExportActivity target;

  @UiThread
  public ExportActivity_ViewBinding(ExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportActivity_ViewBinding(ExportActivity target, View source) {
    this.target = target;

    target.gaBottleLoadingView = Utils.findRequiredViewAsType(source, R.id.ga_bottle_loading_view, "field 'gaBottleLoadingView'", GABottleLoadingView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gaBottleLoadingView = null;
    target.tvProgress = null;
  }
}
