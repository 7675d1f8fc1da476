package com.normedex.sdk.nb.utils;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

public class NbKeyBoardUtil {
    private final Activity activity;

    private NbKeyBoardUtil(Activity activity) {
        this.activity = activity;
    }

    public static NbKeyBoardUtil getInstance(Activity activity) {
        return new NbKeyBoardUtil(activity);
    }

    public void hide() {
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity);
        }
    }
}
