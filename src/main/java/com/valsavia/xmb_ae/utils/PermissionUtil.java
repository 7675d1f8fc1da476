/*
 * Checks Android runtime permissions and, when some are missing, first shows an explanation
 * dialog. The request itself starts only when the user taps the confirm button, and it goes
 * through RxPermissions. The result goes to an OnGrantedListener. A permanent refusal offers a
 * second dialog that opens this app's system settings page. Before Android M, both request methods
 * report consent at once. The fragment variant keeps its explanation dialog in a static field so
 * that only one is shown at a time.
 */
package com.valsavia.xmb_ae.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionUtil {
    /**
     * Request code passed to startActivityForResult when opening the settings page, so the caller
     * can recognise the return from settings.
     */
    public static final int PERMISSION_REQUEST_CODE = 9001;

    /**
     * Holds only the dialog opened by requestFragmentPermission; the activity variant does not use
     * it.
     */
    public static AlertDialog dialogFragment;//避免同时拉起多个弹窗，泄漏。


    public static void requestFragmentPermission(final Fragment activity, String describe, String[] permission, final OnGrantedListener listener) {
        // The context is needed only on Android M and later, where runtime checks apply; on older
        // versions it stays null and is never used.
        Context context = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? activity.getContext() : null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isAllAccredit(context, permission)) {
                //拥有权限
                listener.onConsent();
            } else {
                // While an earlier explanation dialog is still showing, the call returns without
                // calling the listener at all.
                if (dialogFragment != null && dialogFragment.isShowing()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("权限提示");
                builder.setMessage("当前功能需要用到" + describe + "，请" + "打开该权限，" + "否则无法正常使用。");
                final Context finalContext = context;
                builder.setPositiveButton("开启", (dialog, which) -> {
                    // requestEachCombined emits one combined result for all permissions. granted
                    // means all were granted. shouldShowRequestPermissionRationale means at least
                    // one was denied but can still be asked for. Otherwise at least one was denied
                    // permanently.
                    new RxPermissions(activity).requestEachCombined(permission).subscribe(permissionItem -> {
                        if (permissionItem.granted) {//同意
                            listener.onConsent();
                        } else if (permissionItem.shouldShowRequestPermissionRationale) {//拒绝
                            Toast.makeText(finalContext, "授权失败", Toast.LENGTH_SHORT).show();
                            listener.onReject();
                        } else {//永久拒绝
                            // onReject runs before the settings dialog is shown, so the listener
                            // does not wait for the user's choice about settings.
                            listener.onReject();
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(finalContext);
                            builder1.setTitle("权限手动设置");
                            builder1.setMessage("请在权限设置中授予\"" + describe + "\"，否则该功能无法使用");
                            builder1.setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    goFragmentIntentSetting(activity, PERMISSION_REQUEST_CODE);
                                }
                            });
                            builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.create().show();
                        }
                    }, throwable -> throwable.printStackTrace());
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                // Clears the static slot only if it still holds this dialog, so the guard above
                // lets a new dialog open after this one closes.
                builder.setOnDismissListener(dialog -> {
                    if (dialogFragment == dialog) {
                        dialogFragment = null;
                    }
                });
                dialogFragment = builder.create();
                dialogFragment.show();
            }
        } else {
            listener.onConsent();
        }
    }


    /**
     * Same flow as requestFragmentPermission, but RxPermissions and the dialogs are bound to the
     * activity.
     */
    public static void requestPermission(final FragmentActivity activity, String describe, String[] permission, final OnGrantedListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isAllAccredit(activity, permission)) {
                //拥有权限
                listener.onConsent();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("权限提示");
                builder.setMessage("当前功能需要用到" + describe + "，请" + "打开该权限，" + "否则无法正常使用。");
                builder.setPositiveButton("开启", (dialog, which) -> {
                    new RxPermissions(activity).requestEachCombined(permission).subscribe(permissionItem -> {
                        if (permissionItem.granted) {//同意
                            listener.onConsent();
                        } else if (permissionItem.shouldShowRequestPermissionRationale) {//拒绝
                            Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
                            listener.onReject();
                        } else {//永久拒绝
                            listener.onReject();
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                            builder1.setTitle("权限手动设置");
                            builder1.setMessage("请在权限设置中授予\"" + describe + "\"，否则该功能无法使用");
                            builder1.setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    goActivityIntentSetting(activity, PERMISSION_REQUEST_CODE);
                                }
                            });
                            builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.create().show();
                        }
                    }, throwable -> throwable.printStackTrace());
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.create().show();
            }
        } else {
            listener.onConsent();
        }
    }

    /**
     * 跳转到设置界面
     */
    public static void goActivityIntentSetting(FragmentActivity activity, int requestCode) {
        // Opens this app's details page in system settings, where the user can change permissions
        // by hand. A failure to start the page is printed, not thrown.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void goFragmentIntentSetting(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name comes from the fragment's context, and the result goes back to the
        // fragment through requestCode.
        intent.setData(Uri.fromParts("package", fragment.getContext().getPackageName(), null));
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 授权结果回调接口
     */
    public interface OnGrantedListener {
        /**
         * 同意授权
         */
        void onConsent();

        /**
         * 拒绝授权
         */
        void onReject();
    }

    /**
     * Checks grant results, for example those from onRequestPermissionsResult. An empty array
     * returns false. Otherwise every entry must equal PERMISSION_GRANTED: {0, 0} returns true and
     * {0, -1} returns false.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 判断所有权限是否已全部授权
     *
     * @param context     上下文
     * @param permissions 权限数组
     * @return 是否授权
     */
    public static boolean isAllAccredit(Context context, String[] permissions) {

        // Stops at the first permission that is not granted. An empty array returns true, because
        // nothing is missing.
        for (String permission : permissions) {
            if (!isAccredit(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断权限是否已授权
     *
     * @param context    上下文
     * @param permission 检查的权限
     * @return 是否授权
     */
    public static boolean isAccredit(Context context, String permission) {
        // Uses the application context, so the check does not depend on the activity or fragment
        // that passed the context.
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 存储所需的权限
     */
    public static String[] writePermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * 文件读写权限描述
     */
    public static String writePermissionDescribe = "文件读写权限，用于读取和保存编辑的音频";


    /**
     * Empty implementation of both callbacks, so a caller can extend it and override only
     * onConsent or only onReject.
     */
    public static class OnGrantedListenerRealize implements OnGrantedListener {

        @Override
        public void onConsent() {

        }

        @Override
        public void onReject() {

        }
    }
}
