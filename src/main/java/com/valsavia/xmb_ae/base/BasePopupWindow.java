/*
 * Popup window tied to an Activity, with helpers for outside-touch dismissal, a solid background
 * color, and showing it anchored to the bottom or right edge with a matching entrance animation.
 */
package com.valsavia.xmb_ae.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.valsavia.xmb_ae.R;

public class  BasePopupWindow extends PopupWindow {

    protected Activity activity;
    public BasePopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height);
        this.activity=activity;
        // ADJUST_NOTHING keeps the popup from being resized or moved when the soft keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * The popup is left non-focusable, so it does not take keyboard focus from the window
     * underneath; canCancel only decides whether a touch outside dismisses it.
     */
    public void cancelEnable(boolean canCancel){
        setTouchable(true);
        setFocusable(false);
        //触摸其他区域POPUWINDOW是否消失
        if (canCancel){
            setOutsideTouchable(true);
        }else {
            setOutsideTouchable(false);
        }
    }

    /**
     * 设置背景颜色
     * @param hextarColor 颜色值(0xabc0)
     */
    public void setBackgroundStyle(int hextarColor){
        // -1 means keep the current background; because -1 is the ARGB value 0xFFFFFFFF, opaque
        // white cannot be set through this method.
        if (hextarColor!=-1){
            setBackgroundDrawable(new ColorDrawable(hextarColor));
        }
    }

    /**
     * The animation style is set before showAtLocation because PopupWindow applies it only when
     * the popup is next shown.
     */
    public void setBottomPopup(View v){
        //设置popuwindow显示的入场效果
        setAnimationStyle(R.style.CommonDialogBottomAnim);
        //设置PopuWindow显示的位置
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public void setRightPopup(View v){
        //设置popuwindow显示的入场效果
        setAnimationStyle(R.style.CommonRightAnim);
        //设置PopuWindow显示的位置
        showAtLocation(v, Gravity.RIGHT, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
