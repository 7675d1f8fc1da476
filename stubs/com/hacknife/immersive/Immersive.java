package com.hacknife.immersive;

import android.app.Activity;

/**
 * Stand-in for the hacknife immersive-status-bar library (not served): sets the layout and the
 * status and navigation bar colours.
 */
public class Immersive {
    public static void setContentView(Activity activity, int layoutResId, int statusColorRes, int navigationColorRes, boolean statusLight, boolean navigationLight) {
        activity.setContentView(layoutResId);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(statusColorRes));
        activity.getWindow().setNavigationBarColor(activity.getResources().getColor(navigationColorRes));
    }
}
