/*
 * Gives a LinearLayout a pressed look by swapping its background for a darkened copy while a
 * finger is down and restoring the saved background when the touch ends or is cancelled.
 */
package com.ixlevel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;

public class XMBSelectorLinearLayout extends LinearLayout {

    private Drawable normalDrawable;

    public XMBSelectorLinearLayout(Context context) {
        super(context);
    }

    public XMBSelectorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XMBSelectorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.i(event.toString());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The background is captured anew on each press, so the one restored on release is
                // whatever was shown before that press.
                normalDrawable = getBackground();
                Drawable drawable = XMBSelectorViewUtil.createPressImage(normalDrawable);
                setBackground(drawable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackground(normalDrawable);
                break;
        }
        // Returns the parent's result, so clicks and long-clicks behave as in a plain
        // LinearLayout.
        return super.onTouchEvent(event);

    }
}
