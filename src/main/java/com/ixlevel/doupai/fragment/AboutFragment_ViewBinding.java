/*
 * Connects an AboutFragment's view fields and click handling to the views of an inflated layout,
 * and later disconnects them. The constructor finds each required view by id in source, casts it
 * into the matching target field, and gives twelve views a DebouncingOnClickListener that forwards
 * every click to target.onViewClicked. Those twelve clickable views are also kept in fields here
 * so that unbind can detach their listeners. unbind may run only once after construction; a second
 * call throws.
 */
package com.ixlevel.doupai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevel.doupai.R;

public class AboutFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound until unbind, which sets it to null; that null is how a
     * repeated unbind is detected.
     */
    private AboutFragment target;

    /**
     * Each of these fields keeps one view that got a click listener in the constructor, so that
     * unbind can remove the listener again; views without listeners are not kept here.
     */
    private View view2131296590;
    private View view2131296583;
    private View view2131296578;
    private View view2131296589;
    private View view2131296576;
    private View view2131296580;
    private View view2131296581;
    private View view2131296587;
    private View view2131296575;
    private View view2131296585;
    private View view2131296586;
    private View view2131296579;

    /**
     * Requires that source contains every id used below: findRequiredView and
     * findRequiredViewAsType throw when a view is missing, and castView throws when the view is
     * not of the requested class, so a layout mismatch fails here rather than at first use.
     */
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the error message when the view is missing,
        // naming both the field and the handler that need it.
        view = Utils.findRequiredView(source, R.id.item_vip, "field 'itemVip' and method 'onViewClicked'");
        target.itemVip = Utils.castView(view, R.id.item_vip, "field 'itemVip'", RelativeLayout.class);
        view2131296590 = view;
        // The debouncing listener ignores further clicks until the main thread has run once after
        // the first click, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to this same handler, so onViewClicked has to tell
                // the items apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_logout, "field 'itemLogout' and method 'onViewClicked'");
        target.itemLogout = Utils.castView(view, R.id.item_logout, "field 'itemLogout'", RelativeLayout.class);
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_feed_back, "field 'itemFeedBack' and method 'onViewClicked'");
        target.itemFeedBack = Utils.castView(view, R.id.item_feed_back, "field 'itemFeedBack'", RelativeLayout.class);
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_update, "field 'itemUpdate' and method 'onViewClicked'");
        target.itemUpdate = Utils.castView(view, R.id.item_update, "field 'itemUpdate'", RelativeLayout.class);
        view2131296589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views used only for display are found and cast in one step and get no listener, so no
        // reference to them is kept here.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivIc = Utils.findRequiredViewAsType(source, R.id.iv_ic, "field 'ivIc'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'ivUpdate'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.item_code, "field 'itemCode' and method 'onViewClicked'");
        target.itemCode = Utils.castView(view, R.id.item_code, "field 'itemCode'", RelativeLayout.class);
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_kf_qq, "field 'itemKfqq' and method 'onViewClicked'");
        target.itemKfqq = Utils.castView(view, R.id.item_kf_qq, "field 'itemKfqq'", RelativeLayout.class);
        view2131296580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_kf_wx, "field 'itemKfwx' and method 'onViewClicked'");
        target.itemKfwx = Utils.castView(view, R.id.item_kf_wx, "field 'itemKfwx'", RelativeLayout.class);
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKfQQ = Utils.findRequiredViewAsType(source, R.id.tv_kf_qq, "field 'tvKfQQ'", TextView.class);
        target.tv_old_man_toggle = Utils.findRequiredViewAsType(source, R.id.tv_old_man_toggle, "field 'tv_old_man_toggle'", TextView.class);
        // From here on the views are bound for clicks only: the fragment has no field for them,
        // which is why the description names just the method and there is no castView call.
        view = Utils.findRequiredView(source, R.id.item_privacy_policy, "method 'onViewClicked'");
        view2131296587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_agreement_title, "method 'onViewClicked'");
        view2131296575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_old_man_mode, "method 'onViewClicked'");
        view2131296585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_personal_info_list, "method 'onViewClicked'");
        view2131296586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_info_share, "method 'onViewClicked'");
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step so that a later call fails at the null check instead of
        // touching fields that are already null.
        this.target = null;

        // Every field the constructor assigned on the fragment is reset to null, so the fragment
        // no longer holds views of a layout that is gone.
        target.itemVip = null;
        target.itemLogout = null;
        target.itemFeedBack = null;
        target.itemUpdate = null;
        target.ivBg = null;
        target.ivIc = null;
        target.tvVersion = null;
        target.ivVip = null;
        target.ivFeedback = null;
        target.tvFeedback = null;
        target.ivUpdate = null;
        target.itemCode = null;
        target.itemKfqq = null;
        target.itemKfwx = null;
        target.tvKfQQ = null;
        target.tv_old_man_toggle = null;

        // Each anonymous listener captures target, so removing it stops these views from keeping
        // the fragment reachable; the field is then nulled to drop this object's own reference.
        view2131296590.setOnClickListener(null);
        view2131296590 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131296589.setOnClickListener(null);
        view2131296589 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296587.setOnClickListener(null);
        view2131296587 = null;
        view2131296575.setOnClickListener(null);
        view2131296575 = null;
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
    }
}
