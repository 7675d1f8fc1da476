/*
 * Wires a BaseQuickAdapter to a RecyclerView and wraps its data and load-more calls. Each
 * constructor finds or receives the RecyclerView and the context, then runs the same setup: the
 * subclass's initAdapter, a load animation, the layout manager, an optional divider, binding the
 * adapter, and clearing the item animator. The list methods then pass straight through to the
 * adapter. The class is also a scroll listener that only logs events.
 */
package com.ixlevel.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvino.VidTrim.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public abstract class BaseRecyclerViewManager<T, k extends BaseViewHolder> extends RecyclerView.OnScrollListener {
    protected Context context;
    RecyclerView recyclerView;
    BaseQuickAdapter<T, k> adapter;

    /**
     * Looks up the view with id recyclerView inside view; that id must exist there, or the setup
     * calls that follow fail on a null view.
     */
    public BaseRecyclerViewManager(View view) {
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.context = view.getContext();
        // initAdapter, getLayoutManager and getItenDecoration can be overridden and run inside
        // this superclass constructor, before the subclass's own field initializers, so overrides
        // must not depend on subclass fields. The adapter must be assigned before openAnimation,
        // which calls into it.
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setLayoutManager(getLayoutManager());
        // getItenDecoration is called twice, once for the null test and once for the decoration
        // that is added. An override should therefore return null or non-null consistently, and
        // each call builds a new object.
        if (getItenDecoration() != null)
            recyclerView.addItemDecoration(getItenDecoration());
        adapter.bindToRecyclerView(recyclerView);
        // Clearing the RecyclerView's item animator means inserts and removals are not animated by
        // it; the adapter's load animation set above still runs.
        recyclerView.setItemAnimator(null);
    }

    public BaseRecyclerViewManager(View view,int recyclerViewID) {
        this.recyclerView = view.findViewById(recyclerViewID);
        this.context = view.getContext();
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration() != null)
            recyclerView.addItemDecoration(getItenDecoration());
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(null);
    }

    /**
     * fragment.getView() is non-null only after the fragment has created its view, so this
     * constructor must run from onViewCreated or later.
     */
    public BaseRecyclerViewManager(Fragment fragment) {
        this.recyclerView = fragment.getView().findViewById(R.id.recyclerView);
        this.context = fragment.getContext();
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration() != null)
            recyclerView.addItemDecoration(getItenDecoration());
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(null);
    }

    public BaseRecyclerViewManager(Fragment fragment, int recyclerViewID) {
        this.recyclerView = fragment.getView().findViewById(recyclerViewID);
        this.context = fragment.getContext();
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration() != null)
            recyclerView.addItemDecoration(getItenDecoration());
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(null);
    }

    public BaseRecyclerViewManager(Activity activity) {
        this.recyclerView = activity.findViewById(R.id.recyclerView);
        this.context = activity;
        adapter = initAdapter();
        // This constructor alone uses the slide-in-from-bottom animation; every other one uses the
        // alpha fade-in.
        openAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration() != null)
            recyclerView.addItemDecoration(getItenDecoration());
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(null);
    }

    public BaseRecyclerViewManager(Activity activity, int recyclerViewID) {
        this.recyclerView = activity.findViewById(recyclerViewID);
        this.context = activity;
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration() != null)
            recyclerView.addItemDecoration(getItenDecoration());
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(null);
    }

    /**
     * Takes the RecyclerView directly, so no id lookup is needed.
     */
    public BaseRecyclerViewManager(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration() != null)
            recyclerView.addItemDecoration(getItenDecoration());
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(null);
    }

    public abstract BaseQuickAdapter<T, k> initAdapter();

    protected void openAnimation(int AnimationType) {
        adapter.openLoadAnimation(AnimationType);
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * The default divider is 0.5 dp converted to pixels, in color #F1EFF1; an override can return
     * null to add no divider.
     */
    protected RecyclerView.ItemDecoration getItenDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context).size(SizeUtils.dp2px(0.5f)).color(Color.parseColor("#F1EFF1")).build();
    }

    public void addData(List<T> dataList) {
        adapter.addData(dataList);
    }

    public void addData(int p,List<T> dataList) {
        adapter.addData(p,dataList);
    }

    public void additem(T item) {
        adapter.addData(item);
    }

    public void removeItem(int p) {
        adapter.remove(p);
    }

    public void replaceData(List<T> dataList) {
        adapter.replaceData(dataList);
    }

    public void setOnItemClick(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public List<T> getData() {
        return adapter.getData();
    }

    /**
     * Empties the list that getData returns and refreshes the whole adapter; a null list leaves
     * everything as it is.
     */
    public void clearData() {
        List<T> data = getData();
        if (data != null) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLoadMoreEnable(boolean enable) {
        adapter.setEnableLoadMore(enable);
    }

    public void loadMoreComplete() {
        adapter.loadMoreComplete();
    }

    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    /**
     * Only the first argument counts: loadMoreEnd() passes false, loadMoreEnd(true) passes true,
     * and any further arguments are ignored.
     */
    public void loadMoreEnd(boolean... gone) {
        adapter.loadMoreEnd(gone.length > 0 ? gone[0] : false);
    }

    public void setEmptyView(View emptyView) {
        adapter.setEmptyView(emptyView);
    }

    /**
     * Only logs the event; it does nothing else with the scroll state.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Log.i("recyclerView", "onScrollStateChanged");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Log.i("recyclerView", "onScrolled");
    }

}
