/*
 * Sends an activity through InitActivity when AssetInstaller reports its assets out of date. The
 * new intent forwards the launch intent's action, data, type and extras, plus the caller's icon,
 * package and class name.
 */
package com.torvino.utils;

import android.app.Activity;
import android.content.Intent;

import com.torvino.activity.InitActivity;

public final class InitRedirect {

    public static final boolean redirectToInitIfNeeded(Activity activity, int activityIcon) {
        boolean rc = true;
        // An intent carrying the fromTorvinoInitActivity extra skips the redirect even when the
        // assets are stale.
        if (!AssetInstaller.isUpToDate(activity) && !activity.getIntent().getBooleanExtra("fromTorvinoInitActivity", false)) {
            Intent init = new Intent();
            init.setClass(activity, InitActivity.class);
            init.setAction(activity.getIntent().getAction());
            init.setDataAndType(activity.getIntent().getData(), activity.getIntent().getType());
            init.putExtras(activity.getIntent());
            init.putExtra("iconResource", activityIcon);
            init.putExtra("package", activity.getPackageName());
            init.putExtra("className", activity.getClass().getName());


            activity.startActivity(init);
            activity.finish();
            // False means the activity has been finished; true means no redirect happened.
            rc = false;
        }

        return rc;
    }
}
