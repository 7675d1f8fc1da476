package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): a list adapter with one item layout,
 * optional header views, an empty view shown when the list is empty, and item and child click
 * listeners. Load animations and load-more are accepted and do nothing.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 1;
    public static final int SCALEIN = 2;
    public static final int SLIDEIN_BOTTOM = 3;
    public static final int SLIDEIN_LEFT = 4;
    public static final int SLIDEIN_RIGHT = 5;
    private static final int HEADER_VIEW = 0x10000111;
    private static final int EMPTY_VIEW = 0x10000555;

    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> data) {
        mData.addAll(position, data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void openLoadAnimation() {
    }

    public void openLoadAnimation(int animationType) {
    }

    public void setEnableLoadMore(boolean enable) {
    }

    public void loadMoreComplete() {
    }

    public void loadMoreEnd() {
    }

    public void loadMoreEnd(boolean gone) {
    }

    public void loadMoreFail() {
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public void setEmptyView(int layoutResId) {
        if (mRecyclerView != null) {
            setEmptyView(layoutResId, mRecyclerView);
        }
    }

    private boolean showEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + (showEmpty() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        return showEmpty() ? EMPTY_VIEW : getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            return createBaseViewHolder(detach(mHeaderLayout));
        }
        if (viewType == EMPTY_VIEW) {
            return createBaseViewHolder(detach(mEmptyLayout));
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (onItemClickListener != null && position >= 0) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        K holder = null;
        Class<?> cls = holderClass(getClass());
        if (cls != null && cls != BaseViewHolder.class) {
            try {
                Constructor<?> c;
                if (cls.isMemberClass() && !java.lang.reflect.Modifier.isStatic(cls.getModifiers())) {
                    c = cls.getDeclaredConstructor(getClass(), View.class);
                    c.setAccessible(true);
                    holder = (K) c.newInstance(this, view);
                } else {
                    c = cls.getDeclaredConstructor(View.class);
                    c.setAccessible(true);
                    holder = (K) c.newInstance(view);
                }
            } catch (Exception e) {
                holder = null;
            }
        }
        if (holder == null) {
            holder = (K) new BaseViewHolder(view);
        }
        holder.adapter = this;
        return holder;
    }

    private static Class<?> holderClass(Class<?> z) {
        while (z != null) {
            Type type = z.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type t : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (t instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) t)) {
                        return (Class<?>) t;
                    }
                }
            }
            z = z.getSuperclass();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) {
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }
}
