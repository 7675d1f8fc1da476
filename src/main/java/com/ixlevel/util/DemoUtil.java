package com.ixlevel.util;

import android.app.Activity;
import android.app.AlertDialog;

public class DemoUtil {

    public static void showDialog(Activity activity, String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }
}
