/*
 * Requests a set of permissions through PermissionUtils and reports the outcome to an
 * IPermissionCallback, passing the stored Activity. The list defaults to mPermission unless a
 * constructor receives a non-empty array. getPermission registers a FullCallback and then calls
 * request, routing a grant to onSuccess and a denial to onFail. DefPermissionCallback supplies an
 * onFail that shows a warning dialog: cancel exits through BaseUtils.onExitNormal, and confirm
 * calls getPermission again, so the request repeats until it is granted or the user exits.
 */
package com.normedex.sdk.utils;

import android.Manifest;
import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseUtils;

import java.util.List;

public class PermissionsUtils {
    /**
     * Default list, kept when a constructor receives a null or empty array.
     */
    protected String[] mPermission = {Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE
    };

    /**
     * May be null, in which case getPermission still requests but notifies no one.
     */
    protected IPermissionCallback mPermissionCallback;
    protected Activity mActivity;

    /**
     * The constructors are package-private, so only code in this package or a subclass can create
     * instances.
     */
    PermissionsUtils() {
    }

    PermissionsUtils(Activity act, IPermissionCallback callback) {
        mActivity = act;
        mPermissionCallback = callback;
    }

    PermissionsUtils(Activity act, String[] permission) {
        mActivity = act;
        // A null or empty array keeps the default list instead of requesting nothing.
        if (permission != null && permission.length > 0) {
            mPermission = permission;
        }
    }

    PermissionsUtils(Activity act, String[] permission, IPermissionCallback callback) {
        this(act, permission);
        mPermissionCallback = callback;
    }

    public interface IPermissionCallback {
        void onSuccess(Activity activity);

        void onFail(Activity activity);
    }

    /**
     * An inner, non-static class: its dialog uses the enclosing object's mActivity, not the
     * activity argument, and each instance needs an enclosing PermissionsUtils. Subclasses still
     * have to implement onSuccess.
     */
    public abstract class DefPermissionCallback implements IPermissionCallback {

        @Override
        public void onFail(Activity activity) {
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("权限不足")
                    .setContentText("请授权保证软件正常运行")
                    .setCancelText("退出软件")
                    .setConfirmText("前往授权")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            BaseUtils.onExitNormal(mActivity);
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Requests the same list again; another denial calls onFail and shows
                            // this dialog again.
                            getPermission();
                        }
                    })
                    .show();
        }
    }

    protected void getPermission() {
        PermissionUtils permission = PermissionUtils.permission(mPermission);
        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (mPermissionCallback != null) {
                    mPermissionCallback.onSuccess(mActivity);
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (mPermissionCallback != null) {
                    mPermissionCallback.onFail(mActivity);
                }
            }
        });
        // The callback is registered before request so that the results reach it.
        permission.request();
    }

}
