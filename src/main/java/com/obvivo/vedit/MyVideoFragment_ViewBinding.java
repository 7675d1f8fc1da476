package com.obvivo.vedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.x1.vrd.R;

public class MyVideoFragment_ViewBinding implements Unbinder {
    private MyVideoFragment target;

    private View view2131296363;

    @UiThread
    public MyVideoFragment_ViewBinding(final MyVideoFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ysContainer = Utils.findRequiredViewAsType(source, R.id.ysContainer, "field 'ysContainer'", FrameLayout.class);
        target.mllSucView = Utils.findRequiredViewAsType(source, R.id.ll_suc_view, "field 'mllSucView'", RelativeLayout.class);
        target.mrlFailView = Utils.findRequiredViewAsType(source, R.id.rl_fail_view, "field 'mrlFailView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_apply_right, "method 'onViewClicked'");
        view2131296363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.ysContainer = null;
        target.mllSucView = null;
        target.mrlFailView = null;

        view2131296363.setOnClickListener(null);
        view2131296363 = null;
    }
}
