package com.ixlevel.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 画中画容器：在预览画面上放可拖动、可拉伸的框（水印、去水印的区域），框的位置和大小即导出时的区域
 */
public class DragView extends FrameLayout {
    private final List<View> mMoveLayoutList = new ArrayList<>();

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加入一个框，占 (left, top) - (right, bottom)
     *
     * @param fixedSize 为 true 时只能拖动，不能拉伸
     * @param fillParent 为 true 时框铺满整个容器
     */
    public void addDragView(int layoutRes, int left, int top, int right, int bottom, boolean fixedSize, boolean fillParent) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        LayoutParams lp = fillParent ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(right - left, bottom - top);
        addView(view, lp);
        if (!fillParent) {
            view.setX(left);
            view.setY(top);
        }
        view.setOnTouchListener(new MoveListener(fixedSize));
        mMoveLayoutList.add(view);
    }

    public List<View> getmMoveLayoutList() {
        return mMoveLayoutList;
    }

    //框内显示选择的图片（水印）
    public void setBG(String imagePath) {
        for (View view : mMoveLayoutList) {
            view.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(imagePath)));
        }
    }

    /**
     * 按住框中间拖动位置，按住右下角拖动大小
     */
    private class MoveListener implements OnTouchListener {
        private final boolean fixedSize;
        private float lastX, lastY;
        private boolean resizing;

        MoveListener(boolean fixedSize) {
            this.fixedSize = fixedSize;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    float corner = Math.min(v.getWidth(), v.getHeight()) / 4f;
                    resizing = !fixedSize && event.getX() > v.getWidth() - corner && event.getY() > v.getHeight() - corner;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - lastX;
                    float dy = event.getRawY() - lastY;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    if (resizing) {
                        LayoutParams lp = (LayoutParams) v.getLayoutParams();
                        lp.width = (int) Math.max(20, Math.min(getWidth() - v.getX(), v.getWidth() + dx));
                        lp.height = (int) Math.max(20, Math.min(getHeight() - v.getY(), v.getHeight() + dy));
                        v.setLayoutParams(lp);
                    } else {
                        v.setX(Math.max(0, Math.min(getWidth() - v.getWidth(), v.getX() + dx)));
                        v.setY(Math.max(0, Math.min(getHeight() - v.getHeight(), v.getY() + dy)));
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
