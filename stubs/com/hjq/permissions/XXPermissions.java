package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XXPermissions (not served): checks with the platform, asks through utilcode's
 * PermissionUtils and opens the app's settings page.
 */
public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        PermissionUtils.permission(permissions.toArray(new String[0])).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                callback.onGranted(granted, granted.size() == permissions.size());
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                List<String> all = new ArrayList<>(denied);
                all.addAll(deniedForever);
                callback.onDenied(all, !deniedForever.isEmpty());
            }
        }).request();
    }

    public static boolean isGranted(Context context, String... permissions) {
        if (permissions == null) {
            return true;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPermanentDenied(Activity activity, String permission) {
        return !isGranted(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void startPermissionActivity(Activity activity, String... permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
