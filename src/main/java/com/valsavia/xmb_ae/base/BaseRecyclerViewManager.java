/*
 * Wraps a RecyclerView and a BaseQuickAdapter built by the subclass. Every constructor finds or
 * receives the list, creates the adapter through initAdapter, turns on its load animation, applies
 * a layout manager and optional divider, then binds the adapter to the list. After that, callers
 * drive the list through the forwarding methods for items, clicks, load-more state and the empty
 * view. The overridable hooks run inside the superclass constructor, before subclass field
 * initializers, so overrides of initAdapter, getLayoutManager and getItenDecoration must not rely
 * on subclass fields.
 */
package com.valsavia.xmb_ae.base;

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
import com.valsavia.xmb_ae.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public abstract class BaseRecyclerViewManager<T, VH extends BaseViewHolder> extends RecyclerView.OnScrollListener {

    /**
     * Set once from initAdapter during construction; every data and load-more method forwards to
     * it.
     */
    BaseQuickAdapter<T, VH> adapter;
    RecyclerView recyclerView;
    protected Context context;

    /**
     * The activity's content view must already contain R.id.recyclerView, or recyclerView is null
     * and construction fails; only this constructor uses load animation mode 3 instead of 1.
     */
    public BaseRecyclerViewManager(Activity act) {
        recyclerView = act.findViewById(R.id.recyclerView);
        context = act;
        // initAdapter must run first, because openAnimation and bindToRecyclerView both use the
        // adapter field.
        adapter = initAdapter();
        openAnimation(3);
        recyclerView.setLayoutManager(getLayoutManager());
        // getItenDecoration is called twice, so an override builds two objects and only the second
        // is added; returning null skips the divider.
        if (getItenDecoration()!=null) {
            recyclerView.addItemDecoration(getItenDecoration());
        }
        // bindToRecyclerView also attaches the adapter to the list, so no separate setAdapter call
        // is made.
        adapter.bindToRecyclerView(this.recyclerView);
        // Removing the item animator turns off RecyclerView's add, remove and change animations,
        // leaving only the adapter's own load animation.
        recyclerView.setItemAnimator(null);
    }

    /**
     * fragment.getView() is non-null only after onCreateView has returned, so this must be called
     * from onViewCreated or later.
     */
    public BaseRecyclerViewManager(Fragment fragment) {
        recyclerView = fragment.getView().findViewById(R.id.recyclerView);
        context = fragment.getContext();
        adapter = initAdapter();
        openAnimation(1);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration()!=null) {
            recyclerView.addItemDecoration(getItenDecoration());
        }
        adapter.bindToRecyclerView(this.recyclerView);
        recyclerView.setItemAnimator(null);
    }

    /**
     * Same setup as the fragment constructor, but the list is looked up by the given id instead of
     * R.id.recyclerView.
     */
    public BaseRecyclerViewManager(Fragment fragment,int rid) {
        recyclerView = fragment.getView().findViewById(rid);
        context = fragment.getContext();
        adapter = initAdapter();
        openAnimation(1);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration()!=null) {
            recyclerView.addItemDecoration(getItenDecoration());
        }
        adapter.bindToRecyclerView(this.recyclerView);
        recyclerView.setItemAnimator(null);
    }

    public BaseRecyclerViewManager(Activity act,int rid) {
        recyclerView = act.findViewById(rid);
        context = act;
        adapter = initAdapter();
        openAnimation(1);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration()!=null) {
            recyclerView.addItemDecoration(getItenDecoration());
        }
        adapter.bindToRecyclerView(this.recyclerView);
        recyclerView.setItemAnimator(null);
    }

    public BaseRecyclerViewManager(View vi) {
        recyclerView = vi.findViewById(R.id.recyclerView);
        context = vi.getContext();
        adapter = initAdapter();
        openAnimation(1);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration()!=null) {
            recyclerView.addItemDecoration(getItenDecoration());
        }
        adapter.bindToRecyclerView(this.recyclerView);
        recyclerView.setItemAnimator(null);
    }

    public BaseRecyclerViewManager(View vi,int rid) {
        recyclerView = vi.findViewById(rid);
        context = vi.getContext();
        adapter = initAdapter();
        openAnimation(1);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration()!=null) {
            recyclerView.addItemDecoration(getItenDecoration());
        }
        adapter.bindToRecyclerView(this.recyclerView);
        recyclerView.setItemAnimator(null);
    }

    /**
     * The list is taken as given; ctx is used only by the default layout manager and divider.
     */
    public BaseRecyclerViewManager(Context ctx, RecyclerView rec) {
        context = ctx;
        recyclerView = rec;
        adapter = initAdapter();
        openAnimation(1);
        recyclerView.setLayoutManager(getLayoutManager());
        if (getItenDecoration()!=null) {
            recyclerView.addItemDecoration(getItenDecoration());
        }
        adapter.bindToRecyclerView(this.recyclerView);
        recyclerView.setItemAnimator(null);
    }

    public abstract BaseQuickAdapter<T, VH> initAdapter();

    /**
     * Adapter默认打开动画
     * @param mode 1:ALPHAIN
     *             2:SCALEIN
     *             3:SLIDEIN_BOTTOM
     *             4:SLIDEIN_LEFT
     *             5:SLIDEIN_RIGHT
     */
    protected void openAnimation(int mode){
        adapter.openLoadAnimation(mode);
    }

    /**
     * Default is a vertical, non-reversed linear list; override for grids or horizontal lists.
     */
    protected RecyclerView.LayoutManager getLayoutManager(){
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 分割线
     */
    protected RecyclerView.ItemDecoration getItenDecoration(){
        return new HorizontalDividerItemDecoration.Builder(context)
                .size(SizeUtils.dp2px(0.5f))
                .color(Color.parseColor("#F1EFF1"))
                .build();
    }

    /**
     * 添加数据
     */
    public void addData(List<T> list) {
        adapter.addData(list);
    }

    /**
     * 添加数据
     */
    public void addData(int index,List<T> list) {
        adapter.addData(index,list);
    }

    /**
     * 添加单个数据
     */
    public void additem(T item) {
        adapter.addData(item);
    }

    /**
     * 移除单个数据
     */
    public void removeItem(int pos) {
        adapter.remove(pos);
    }

    /**
     * 替换列表
     */
    public void replaceData(List<T> list) {
        adapter.replaceData(list);
    }
    /**
     * item项目点击
     */
    public void setOnItemClick(BaseQuickAdapter.OnItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Returned as a raw type, so callers lose the item type T.
     */
    public BaseQuickAdapter getAdapter(){
        return adapter;
    }

    /**
     * 获取数据
     */
    public List<T> getData(){
        return adapter.getData();
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Empties the adapter's own list in place and then refreshes, so any list obtained earlier
        // from getData is emptied too.
        List<T> t=getData();
        if (t!=null){
            t.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取RecyclerView组件
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 设置是否加载更多
     */
    public void setLoadMoreEnable(boolean enable){
        adapter.setEnableLoadMore(enable);
    }

    public void loadMoreComplete(){
        adapter.loadMoreComplete();
    }

    public void loadMoreFail(){
        adapter.loadMoreFail();
    }

    /**
     * 加载结束,不显示加载布局
     */
    public void loadMoreEnd(boolean... isHideImmediately){
        // With no argument this passes false and the end footer stays visible; loadMoreEnd(true)
        // hides it at once; values after the first are ignored.
        adapter.loadMoreEnd(isHideImmediately.length>0&&isHideImmediately[0]);
    }

    /**
     * 空布局
     */
    public void setEmptyView(View view){
        adapter.setEmptyView(view);
    }

    /**
     * Only logs; the constructors never register this object as a scroll listener, so these run
     * only if a caller adds it with addOnScrollListener.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Log.i("recyclerView","onScrollStateChanged");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Log.i("recyclerView","onScrolled");
    }
}
