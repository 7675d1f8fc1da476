/*
 * Requests runtime permissions through PermissionUtils and runs a callback only while they are
 * held. If all are already granted, the callback runs at once. Otherwise a request is made: a
 * grant calls the callback, and a denial shows a dialog that can open this app's system settings
 * page.
 */
package com.normedex.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.ui.BaseUtils;

@Deprecated
public class XMBPermissionUtil {

    public interface PermissionCallback {
        void whenGrant();
    }

    /**
     * 请求权限，仅当用户允许时才调用回调
     * @param permissionCallback 回调
     * @param permissions 权限列表
     */
    public static void doRequestPermissions(PermissionCallback permissionCallback, Activity act, String... permissions) {
        // One missing permission from the list is enough to start the request instead of calling
        // back at once.
        if (!PermissionUtils.isGranted(permissions)) {
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            permissionCallback.whenGrant();
                        }

                        @Override
                        public void onDenied() {
                            // Denial never calls whenGrant, and a grant the user later gives in
                            // settings is not reported back to the caller.
                            gotoSetting2GivePermission(act);
                        }
                    })
                    .request();
        } else {
            permissionCallback.whenGrant();
        }
    }


    /**
     * 权限被拒绝后 前往设置中心手动给予权限
     */
    private static void gotoSetting2GivePermission(Activity act) {
        new AlertDialog.Builder(act).setTitle("该功能需要权限")
                .setMessage("请前往设置中心给予权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // This action with a package: URI for the running app opens that app's
                        // details page in system settings, where permissions can be given by hand.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", Utils.getApp().getPackageName(), null);
                        intent.setData(uri);
                        BaseUtils.startActivity(act, intent);
                    }
                }).show();
    }
}
