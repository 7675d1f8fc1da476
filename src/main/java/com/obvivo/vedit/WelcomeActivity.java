/*
 * Launch screen that runs a first-start flow before the main UI. If the privacy policy has not
 * been accepted, it opens the agreement screen and waits for result 1010. Acceptance leads to a
 * permission check, and cancelling finishes the activity. When the policy was already accepted, it
 * goes straight to next() with no permission check. Every path that gets past the agreement,
 * whether permissions are granted or denied, ends in next(), which starts the listed SDK and
 * config calls and then opens the main UI.
 */
package com.obvivo.vedit;

import android.app.AlertDialog;
import android.app.ui.DoubleAgreementActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.Mtas;
import com.x1.vrd.R;
import com.valsavia.mta.util.XmbOnlineConfigAgent;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.util.List;

public class WelcomeActivity extends BaseAppCompatActivity  {
    /**
     * Also serves as the key passed to Spu.isSucK.
     */
    private final static  String  TAG = "WelcomeActivity";
    private AlertDialog permissionDialog ;
    /**
     * Remains null when the array resource cannot be found.
     */
    private String[] permissions ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        hideActionBar();

        try {
             permissions = getResources().getStringArray(R.array.xmta_permission_array);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // A returning user who already agreed skips both the agreement and the permission request.
        if(!AppUtils.hasAgreePrivacyPolicy()){
            DoubleAgreementActivity.startForResult(WelcomeActivity.this);
        }else{
            next();
        }

        // Runs on every create, whichever branch was taken, and runs again inside next().
        XmbOnlineConfigAgent.updateOnlineConfig();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010: result of the privacy agreement screen
        if(requestCode == 1010){
            // Result codes other than OK and CANCELED are ignored, which leaves the user on this
            // screen.
            if(resultCode == RESULT_OK){
                doGrantPermission();
            }else if(resultCode == RESULT_CANCELED){
                finish();
            }
        }
    }

    private void doGrantPermission(){
        // Permissions missing: ask through the explanation dialog; all granted: continue at once.
        if(!PermissionUtils.isGranted(permissions)){
            showWhyNeedPermission();
        }else{
            next();

            if(Spu.isSucK(TAG)){
                LogUtils.dTag(TAG,"doGrantPermission is sucess...");
            }
        }
    }

    private void getPermission() {
        PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
        // Both outcomes call next(), so a denial, including a permanent one, never blocks startup.
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                next();
            }
            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                next();
            }
        });
        permissionUtils.request();
    }

    private void showWhyNeedPermission() {
        // Repeated calls while the dialog is up do nothing, so a second dialog is never stacked on
        // the first.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        String der = getString(R.string.xmta_permission_describe) ;

        // A non-cancelable dialog forces a button choice; the negative button also continues
        // through next() instead of exiting.
        permissionDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.xmta_permission_title))
                .setMessage(der)
                .setPositiveButton(getString(R.string.xmta_permission_next), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPermission();
                    }
                })
                .setNegativeButton(getString(R.string.xmta_permission_exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        next();
                    }
                }).setCancelable(false).create();
        permissionDialog.show();
    }

    /**
     * Initializes the SDK helpers and refreshes order and online config, then hands off to the
     * main UI as the last step.
     */
    public void next(){
        Mtas.init(this);
        OrderBeanV2.updateOrderBean();

        XmbOnlineConfigAgent.updateOnlineConfig();
        loadData();
        BaseUtils.gotoMainUI(this);
    }

    /**
     * Refreshes the order bean again, a second call in addition to the one earlier in next().
     */
    public void loadData(){
        OrderBeanV2.updateOrderBean();
    }
}
