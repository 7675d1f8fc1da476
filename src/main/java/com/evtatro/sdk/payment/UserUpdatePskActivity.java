/*
 * Builds a change-password screen that checks the old password, a new password and its repeat,
 * then sends them with the logged-in user's id to PayWebAPI.userUpdatePsk. Callbacks are moved
 * back to the UI thread before views are touched. On a 200 result the locally stored account, if
 * there is one, gets the new password encoded with XSEUtils.mtaEncode, and confirming the success
 * dialog logs the user out to the login screen.
 */
package com.evtatro.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.OpenMtaSDK.R;
import com.android.core.XSEUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.github.ybq.android.spinkit.SpinKitView;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.valsavia.mta.util.ResultBean;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.DataCheckUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.UserVO;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import okhttp3.Call;
import okhttp3.Response;

public class UserUpdatePskActivity extends BaseAppCompatActivity implements View.OnClickListener {

	private static final String TAG = "UserUpdatePskActivity";
	ImageView ivOldPsk;
    EditText etOldPsk;
    RelativeLayout rootLayout;
    ImageView ivPsk;
    EditText etPsk;
    ImageView ivPsk2;
    EditText etPsk2;
    Button btnUpdatePsk;
    SpinKitView skv;
    RelativeLayout progress;


	/**
	 * Opens the screen with the default title.
	 */
	public static void start(Activity pActivity) {
        start(pActivity, null);
	}

	public static void start(Activity pActivity, String title) {
		Intent intent = new Intent(pActivity, UserUpdatePskActivity.class);
		intent.putExtra("title", title);
		BaseUtils.startActivity(pActivity, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xuser_activity_update_psk);
		setDisplayHomeAsUpEnabled(true);
		//content layout
        ivOldPsk = (ImageView) findViewById(R.id.ivOldPsk);
        etOldPsk = (EditText) findViewById(R.id.etOldPsk);
        rootLayout = (RelativeLayout) findViewById(R.id.vg_1);
        ivPsk = (ImageView) findViewById(R.id.iv_psk);
        etPsk = (EditText) findViewById(R.id.tv_psk);
        ivPsk2 = (ImageView) findViewById(R.id.iv_psk2);
        etPsk2 = (EditText) findViewById(R.id.tv_psk2);
        btnUpdatePsk = (Button) findViewById(R.id.btnUpdatePsk);
        skv = (SpinKitView) findViewById(R.id.skv);
        progress = (RelativeLayout) findViewById(R.id.progress);


        btnUpdatePsk.setOnClickListener(this);
        
		String title = getIntent().getStringExtra("title");
        // A null or empty title falls back to the default change-password title.
        if (StringUtils.noNullStr(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.xuser_update_psk_def_title));
        }


	}



    /**
     * The old password must pass the same isValidPsk rule as the new one, and checks stop at the
     * first failing field, which gets the error and focus.
     */
    public void onBtnUpdatePskClicked() {
        final String _old_user_psk = etOldPsk.getText().toString();
        final String _user_psk = etPsk.getText().toString();
        String _user_psk2 = etPsk2.getText().toString();
        if (!DataCheckUtils.isValidPsk(_old_user_psk)) {
            etOldPsk.setError(getString(R.string.xuser_error_old_psk));
            DataCheckUtils.requestFocus(etOldPsk);
        } else if (!DataCheckUtils.isValidPsk(_user_psk)) {
			etPsk.setError(getString(R.string.xuser_error_psk));
			DataCheckUtils.requestFocus(etPsk);
		} else if (!_user_psk2.equals(_user_psk)) {
			etPsk2.setError(getString(R.string.xuser_error_psk2));
			DataCheckUtils.requestFocus(etPsk2);
		} else {
            progress.setVisibility(View.VISIBLE);
            // The user id is read at submit time from the login store, so it reflects whoever is
            // logged in when the button is pressed.
            String user_id = UserLoginDb.getUserID();
            PayWebAPI.userUpdatePsk(new PayWebApiCallback<ResultBean>() {
				@Override
				public void onFailure(Call call, Exception pE) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtils.showLong(R.string.xuser_connect_fail);
                            progress.setVisibility(View.INVISIBLE);
						}
					});
				}

				@Override
				public void onResponse(final ResultBean pResp, Call call, Response pResponse) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
                            if (Spu.isSucK(TAG)) LogUtils.dTag(TAG, "改密：ResultBean=" + String.valueOf(pResp) + ",OrderBeanV2=" + OrderBeanV2.getOrderBean());
                            progress.setVisibility(View.INVISIBLE);
							KeyboardUtils.hideSoftInput(getActivity());

							// Any result code other than 200 shows the server's result_data in a
							// warning dialog.
							if (pResp.getResult_code() == 200) {//改密成功
                                // If no account is stored locally, the server change still counts
                                // and only the local copy is skipped.
                                UserVO user = UserDb.get();
                                if (user != null) {
                                    user.setUser_psk(XSEUtils.mtaEncode(_user_psk));
                                    UserDb.save(user);
                                }
								// The dialog is skipped when the Activity is finishing or
								// destroyed, since its window can no longer be used; the local
								// password has already been updated by then.
								if (isFinishing() || isDestroyed()) return;
								//content build
								final Activity activity = getActivity();
								SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
                                dialog.setTitleText(activity.getString(R.string.xuser_update_psk_suc_title))
                                        .setContentText(activity.getString(R.string.xuser_update_psk_success))
                                        .setConfirmText(activity.getString(R.string.xuser_update_psk_suc_okbtn_text))
										.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(SweetAlertDialog sDialog) {
                                                // After a password change the user is sent back to
                                                // log in again.
                                                UserLoginActivity.logoutToLoginUI();
                                                sDialog.dismiss();
											}
										})
										.show();
							} else {//改密失败
								if (isFinishing() || isDestroyed()) return;
								final Activity activity = getActivity();
                                new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText(activity.getString(R.string.xuser_update_psk_fail))
										.setContentText(pResp.getResult_data())
										.setConfirmText(activity.getString(R.string.xuser_know_btn_text))
										.show();
							}
						}
					});
				}
            }, user_id, _old_user_psk, _user_psk);
		}
	}

    @Override
    public void onClick(View v) {
        // Only the update button is wired to this listener, and nothing else is handled here.
        if (v.getId() == R.id.btnUpdatePsk) {
            onBtnUpdatePskClicked();
        }
    }

}
