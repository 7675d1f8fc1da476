/*
 * Adds pull-to-refresh to the list manager by pairing it with a SwipeRefreshLayout found by
 * R.id.refreshLayout in the same activity or view, or passed in directly. The superclass sets up
 * the list first, then the refresh layout is looked up; callers attach a refresh listener and
 * toggle the spinner with refresh and refreshEnd.
 */
package com.valsavia.xmb_ae.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valsavia.xmb_ae.R;

/**
 * Extends the raw superclass type, so subclasses work with untyped items and adapters.
 */
public abstract class BaseRefreshRecyclerViewManager extends BaseRecyclerViewManager {

    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * If the layout has no R.id.refreshLayout the field stays null and every refresh method
     * throws.
     */
    public BaseRefreshRecyclerViewManager(Activity act) {
        super(act);
        swipeRefreshLayout = (SwipeRefreshLayout) act.findViewById(R.id.refreshLayout);
    }

    public BaseRefreshRecyclerViewManager(Activity act,int rid) {
        super(act,rid);
        swipeRefreshLayout = (SwipeRefreshLayout) act.findViewById(R.id.refreshLayout);
    }

    public BaseRefreshRecyclerViewManager(View vi) {
        super(vi);
        swipeRefreshLayout = (SwipeRefreshLayout) vi.findViewById(R.id.refreshLayout);
    }

    public BaseRefreshRecyclerViewManager(View vi,int rid) {
        super(vi,rid);
        swipeRefreshLayout = (SwipeRefreshLayout) vi.findViewById(R.id.refreshLayout);
    }

    public BaseRefreshRecyclerViewManager(Context ctx, RecyclerView rec, SwipeRefreshLayout swip) {
        super(ctx,rec);
        swipeRefreshLayout = swip;
    }


    /**
     * 添加刷新事件
     */
    public void addRefreshLisenter(SwipeRefreshLayout.OnRefreshListener listener){
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * 刷新结束
     */
    public void refreshEnd() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 刷新开始
     */
    public void refresh() {
        // setRefreshing(true) only shows the spinner and does not call the OnRefreshListener, so
        // callers must start the load themselves.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }
    /**
     * 设置是否刷新
     */
    public void setRefreshEnable(boolean enable){
        swipeRefreshLayout.setEnabled(enable);
    }
}
