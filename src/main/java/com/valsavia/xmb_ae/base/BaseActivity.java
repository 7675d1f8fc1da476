/*
 * Base screen that applies a dark status bar, inflates the layout passed to its constructor and
 * then hands control to the subclass's initView. It also offers shared helpers for runtime
 * permissions, a blocking loading dialog, a one-button alert and an empty-state view. The loading
 * dialog is created on the first showLoading call, reused by setMsg and dismissLoading, and
 * dismissed and released in onDestroy.
 */
package com.valsavia.xmb_ae.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hb.dialog.dialog.LoadingDialog;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.definterface.PermissionRequestCallBack;

import java.util.List;

public abstract class BaseActivity extends com.normedex.sdk.ui.BaseActivity {
    /**
     * Created on the first showLoading call and reused afterwards; it is null before that and
     * again after onDestroy, which is why setMsg and dismissLoading check it.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Layout resource id supplied by the subclass constructor and inflated in onCreate.
     */
    private int reslayout;

    /**
     * Called from onCreate right after setContentView, so views from the layout can already be
     * looked up.
     */
    protected abstract void initView();

    public BaseActivity(int layout){
        reslayout=layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window.setStatusBarColor exists only from API 21, hence the version check;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the color to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#151515"));
        }
        setContentView(reslayout);
        initView();
    }

    /**
     * Calls callBack.onSuccess synchronously when every permission is already granted; otherwise
     * it asks the user and calls it only from onGranted. On denial the callback is not invoked. A
     * short toast appears only when at least one permission was denied permanently, so a plain
     * one-time denial shows nothing.
     */
    protected void doPermissionsRequest(final PermissionRequestCallBack callBack, String[] permissions) {
        if(!PermissionUtils.isGranted(permissions)){
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            callBack.onSuccess();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            if(permissionsDeniedForever.size()>0) {
                                ToastUtils.showShort("检测到有权限未开启,部分功能可能无法使用");
                            }
                        }
                    })
                    .request();
        }else {
            callBack.onSuccess();
        }
    }


    /**
     * A null or empty msg leaves the dialog's existing message in place, so after
     * showLoading("Saving") a later showLoading(null) still shows Saving. The dialog is made
     * non-cancelable on every call, so only dismissLoading or onDestroy closes it.
     */
    protected void showLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);
        if (!TextUtils.isEmpty(msg)) {
            mLoadingDialog.setMessage(msg);
        }
        mLoadingDialog.show();
    }

    /**
     * Has no effect unless the dialog is currently visible; it never opens the dialog.
     */
    protected void setMsg(String msg){
        if (mLoadingDialog!=null&&mLoadingDialog.isShowing()) {
            mLoadingDialog.setMessage(msg);
        }
    }

    protected void dismissLoading() {
        if (mLoadingDialog!=null&&mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Static so it can be used with any Activity; any exception thrown while building or showing
     * the dialog is printed and swallowed rather than passed to the caller.
     */
    public static void showDialog(Activity act,String content){
        try {
            new AlertDialog.Builder(act)
                    .setTitle("提示")
                    .setMessage(content)
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                // Empty handler: pressing the button only closes the dialog, which
                                // AlertDialog does by default.
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            }).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inflated with no parent, so the root's layout_ attributes from view_empty are not applied;
     * the layout must contain a TextView with id info.
     */
    protected View getEmptyView(String desc){
        View emptyView = LayoutInflater.from(this.getActivity()).inflate(R.layout.view_empty,null,false);
        ((TextView) emptyView.findViewById(R.id.info)).setText(desc);
        return emptyView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // activity销毁,防止dialog引起泄漏
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Dropping the reference means the dialog, which holds this activity, is no longer
            // kept alive through this field.
            mLoadingDialog = null;
        }
    }

}
