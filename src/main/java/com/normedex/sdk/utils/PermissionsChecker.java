/*
 * Checks whether runtime permissions are denied, using ContextCompat.checkSelfPermission.
 * lacksPermissions returns true at the first permission it finds denied. On API 23 and above,
 * WRITE_SETTINGS and SYSTEM_ALERT_WINDOW are treated as granted when Settings.System.canWrite or
 * Settings.canDrawOverlays report access, because the normal permission check reports those
 * special accesses as denied.
 */
package com.normedex.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {
    private static final String TAG = "PermissionsChecker";

    /**
     * 判断传入的权限数组中是否有未允许的权限
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // An empty permissions array never enters the loop, so the method returns false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                // Below API 23 the special-access checks are skipped, and a denied result counts
                // as lacking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //已授权
                    boolean enableAudio = permission.equals(Manifest.permission.WRITE_SETTINGS)
                            && Settings.System.canWrite(context);
                    if (enableAudio) {
                        continue;
                    }
                    //已授权
                    enableAudio = permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)
                            && Settings.canDrawOverlays(context);
                    if (enableAudio) {
                        continue;
                    }
                }
                // Any other denied permission ends the scan with true; the rest of the permissions
                // are not checked.
                return true;
            }
        }
        return false;
    }

    /**
     * 判断某个权限是否未被允许
     */
    public static boolean lacksPermission(Context context, String permission) {
        boolean lacksPermission = ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
        return lacksPermission;
    }

}
