/*
 * Gives a RelativeLayout a pressed look by showing a darkened copy of its background from touch
 * down until the touch ends or is cancelled.
 */
package com.ixlevel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class XMBSelectorRelativeLayout extends RelativeLayout {

    private Drawable normalDrawable;

    public XMBSelectorRelativeLayout(Context context) {
        super(context);
    }

    public XMBSelectorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XMBSelectorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Saved on every press so ACTION_UP or ACTION_CANCEL can put back the background
                // shown before it.
                normalDrawable = getBackground();
                Drawable drawable = XMBSelectorViewUtil.createPressImage(normalDrawable);
                setBackground(drawable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackground(normalDrawable);
                break;
        }
        // The parent still handles the event, keeping normal click handling.
        return super.onTouchEvent(event);

    }
}
