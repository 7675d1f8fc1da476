/*
 * Checks write access to external storage for a screen and, when it is missing, hands that screen
 * over to PermissionsRequestActivity, which asks for access and then restarts the screen with the
 * same intent.
 */
package com.torvino.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionsChecker {
    public static boolean ensureStoragePermission(Activity activity) {
        boolean success = true;
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if(!EasyPermissions.hasPermissions(activity, perms)) {
            // The fromPermissionsChecker extra marks a screen restarted after the request. In that
            // case false is not returned even if access was refused, so the screen goes on instead
            // of looping back to the request.
            if(!activity.getIntent().getBooleanExtra("fromPermissionsChecker", false)) {
                Intent intent = new Intent();
                intent.setClass(activity, PermissionsRequestActivity.class);
                intent.setAction(activity.getIntent().getAction());
                intent.setDataAndType(activity.getIntent().getData(), activity.getIntent().getType());
                intent.putExtras(activity.getIntent());
                intent.putExtra("package", activity.getPackageName());
                intent.putExtra("fromPermissionsChecker", true);
                intent.putExtra("className", activity.getClass().getName());
                intent.putExtra("perms", perms);
                activity.startActivity(intent);
                activity.finish();
                success = false;
            }
        }
        return success;
    }
}
