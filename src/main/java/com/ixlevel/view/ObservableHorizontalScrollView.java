package com.ixlevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 可监听滚动的 HorizontalScrollView；byUser 表示这次滚动是否由用户拖动引起
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollListener {
        void onScrollChanged(ObservableHorizontalScrollView view, int l, int t, int oldl, int oldt, boolean byUser);
    }

    private OnScrollListener onScrollListener;
    private boolean dragScroll;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setDragScroll(boolean dragScroll) {
        this.dragScroll = dragScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dragScroll = true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, l, t, oldl, oldt, dragScroll);
        }
    }
}
