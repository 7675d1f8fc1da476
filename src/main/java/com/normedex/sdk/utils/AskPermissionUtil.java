/*
 * Requests Android runtime permissions through XXPermissions and shows SweetAlert prompts before
 * asking. askPermission reports results to a DefFullCallback. On every denial it records in
 * ACacheUtils, for each permission string, whether XXPermissions judged that permission
 * permanently denied, and hasPermanentDenied reads those stored flags back. popPermissionTipDlg
 * checks the flags first. With a stored permanent denial it shows a fixed warning whose confirm
 * button asks again with the jump to system settings enabled; otherwise it shows a customizable
 * tip whose confirm button asks plainly. One static field holds the last tip dialog so that a new
 * prompt can dismiss it.
 */
package com.normedex.sdk.utils;

import android.Manifest;
import android.app.Activity;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 权限请求工具类
 */
public class AskPermissionUtil {
    /**
     * The last customizable tip dialog shown. The permanent-denial warning is never stored here,
     * so a new prompt does not dismiss that one.
     */
    private static SweetAlertDialog sweetAlertDialog;

    public static final String cameraPermission = Manifest.permission.CAMERA; // 相机
    public static final String recordPermission = Manifest.permission.RECORD_AUDIO; // 录音
    public static final String phonePermission = Manifest.permission.READ_PHONE_STATE; // 电话状态
    public static final String alertPermission = Manifest.permission.SYSTEM_ALERT_WINDOW;// 悬浮窗
    public static final String settingsPermission = Manifest.permission.WRITE_SETTINGS; // 系统设置

    /**
     * Adapter for PermissionUtils.FullCallback with an empty onDenied, so callers only have to
     * implement onGranted. askPermission calls onGranted only when every requested permission was
     * granted.
     */
    public abstract static class DefFullCallback implements PermissionUtils.FullCallback {
        @Override
        public void onDenied(List<String> deniedForever, List<String> denied) {
        }

        @Override
        public abstract void onGranted(List<String> granted);
    }

    /**
     * 存储权限
     */
    public static final String[] storagePermissions =
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * mac权限
     */
    public static final String[] macPermissions =
            {Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE};

    /**
     * 只要有一个权限被记录为永久拒绝即返回true
     */
    public static boolean hasPermanentDenied(String... permissions) {
        // Null or empty input gives false. Each flag is what savePermissions last stored under
        // that key, so a permission never denied through askPermission has no entry and counts as
        // not permanently denied.
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                Object cached = ACacheUtils.getAppFileCacheObject(permission);
                if (cached != null && (Boolean) cached) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores, for every given permission, whether XXPermissions currently reports it as
     * permanently denied, overwriting older flags. A false is stored too, so a permission that is
     * now only denied or granted clears an earlier true.
     */
    public static void savePermissions(Activity activity, String... permissions) {
        if (permissions != null && permissions.length > 0) {
            boolean isPermanentDenied;
            for (String permission : permissions) {
                isPermanentDenied = XXPermissions.isPermanentDenied(activity, permission);
                ACacheUtils.setAppFileCacheObject(permission, isPermanentDenied);
            }
        }
    }

    /**
     * Asks for all permissions in one XXPermissions request. isOpenPermanentDenied decides what a
     * denial does: when it is true and any of the requested permissions has a stored
     * permanent-denial flag, a toast is shown and the app's permission settings page opens instead
     * of the callback being called.
     */
    public static void askPermission(Activity act, final String[] permissions, final DefFullCallback callback, final boolean isOpenPermanentDenied) {
        XXPermissions.with(act)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        // A partial grant only shows a toast; the callback hears nothing, neither
                        // onGranted nor onDenied.
                        if (all) {
                            if (null != callback) {
                                callback.onGranted(granted);
                            }
                        } else {
                            ToastUtils.showLong(R.string.ask_permission_part_lack_tip);
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        // The flags are refreshed for all requested permissions before
                        // hasPermanentDenied reads them, so the check below sees this denial's
                        // outcome rather than an earlier one.
                        savePermissions(act, permissions);
                        if (isOpenPermanentDenied && hasPermanentDenied(permissions)) {
                            ToastUtils.showLong(R.string.ask_permission_permanent_denied_tip);
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(act, permissions);
                        } else {
                            if (null != callback) {
                                // deniedForever is rebuilt from XXPermissions for the denied list
                                // only. For example, denied [CAMERA, RECORD_AUDIO] with only
                                // CAMERA permanently denied gives onDenied([CAMERA], [CAMERA,
                                // RECORD_AUDIO]).
                                List<String> deniedForever = new ArrayList<>();
                                for (String permission : denied) {
                                    if (XXPermissions.isPermanentDenied(act, permission)) {
                                        deniedForever.add(permission);
                                    }
                                }
                                callback.onDenied(deniedForever, denied);
                            }
                        }
                    }
                });
    }

    /**
     * 权限申请
     *
     * @param act
     * @param permissions
     * @param callback
     */
    public static void askPermission(Activity act, final String[] permissions, final DefFullCallback callback) {
        // Shorthand that never opens the settings page on denial, so the callback receives the
        // denied lists.
        askPermission(act, permissions, callback, false);
    }


    /**
     * 权限申请提示弹窗
     *
     * @param msg
     * @param callback
     */
    public static void popPermissionTipDlg(Activity act, String msg, final DefFullCallback callback) {
        // Uses the storage tip text and the storagePermissions pair; msg becomes the dialog title.
        String content = Utils.getApp().getString(R.string.ask_permission_storage_tip);
        popPermissionTipDlg(act, msg, content, storagePermissions, callback);
    }

    /**
     * 权限申请提示弹窗
     *
     * @param act
     * @param title
     * @param content
     * @param permissions
     * @param callback
     */
    public static void popPermissionTipDlg(Activity act, String title, String content, String[] permissions, final DefFullCallback callback) {
        // Fills in the default confirm and cancel button labels before delegating to the full
        // overload.
        String okText = Utils.getApp().getString(R.string.ask_permission_ok_btn_text);
        String cancelText = Utils.getApp().getString(R.string.ask_permission_cancel_btn_text);
        popPermissionTipDlg(act, title, content, okText, cancelText, permissions, callback);
    }

    /**
     * 权限申请提示弹窗
     *
     * @param act
     * @param title
     * @param content
     * @param okText
     * @param cancelText
     * @param permissions
     * @param callback
     */
    public static void popPermissionTipDlg(final Activity act, String title, String content, String okText, String cancelText, final String[] permissions, final DefFullCallback callback) {
        // Dismisses an earlier tip that is still on screen. A stored dialog that is no longer
        // showing stays in the field until the assignment below replaces it.
        if (null != sweetAlertDialog && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismiss();
            sweetAlertDialog = null;
        }
        // The choice rests on the cached flags, not on a live check, so it reflects the outcome of
        // the last askPermission denial for these permissions.
        if (hasPermanentDenied(permissions)) {
            // 被永久拒绝授权了
            new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(Utils.getApp().getString(R.string.ask_permission_permanent_denied_title))
                    .setContentText(Utils.getApp().getString(R.string.ask_permission_permanent_denied_tip))
                    .setCancelText(Utils.getApp().getString(R.string.ask_permission_permanent_denied_cancel_btn_text))
                    .setConfirmText(Utils.getApp().getString(R.string.ask_permission_permanent_denied_ok_btn_text))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                            // Passing true means a repeated permanent denial opens the system
                            // permission settings page.
                            askPermission(act, permissions, callback, true);
                        }
                    })
                    .show();
        } else {
            String tTitle = title;
            String tContent = content;
            String tCancel = cancelText;
            String tOk = okText;
            // Each of the four texts falls back to its default string resource when
            // StringUtils.noNullStr returns false for it.
            if (!StringUtils.noNullStr(title)) {
                tTitle = Utils.getApp().getString(R.string.ask_permission_title_text);
            }
            if (!StringUtils.noNullStr(content)) {
                tContent = Utils.getApp().getString(R.string.ask_permission_msg_text);
            }
            if (!StringUtils.noNullStr(okText)) {
                tOk = Utils.getApp().getString(R.string.ask_permission_ok_btn_text);
            }
            if (!StringUtils.noNullStr(cancelText)) {
                tCancel = Utils.getApp().getString(R.string.ask_permission_cancel_btn_text);
            }
            sweetAlertDialog = new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(tTitle)
                    .setContentText(tContent)
                    .setCancelText(tCancel)
                    .setConfirmText(tOk)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // The dialog closes before the permission request starts.
                            sweetAlertDialog.cancel();
                            askPermission(act, permissions, callback);
                        }
                    });
            sweetAlertDialog.show();
        }
    }
}
