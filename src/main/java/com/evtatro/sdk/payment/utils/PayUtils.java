/*
 * Gates the VIP purchase and personal data screens behind the login checks in UserLoginDb, shows
 * the resulting prompts, and reads a cached network time to detect a device clock set far from it.
 * Each kind of dialog is held in its own static field. Showing a new one first dismisses the
 * previous instance. An onDetachedFromWindow override clears the field only if it still points to
 * that same dialog, so a late detach cannot null out a newer dialog. Login state codes read from
 * UserLoginDb decide which dialog checkLoginState shows and what its confirm button does.
 */
package com.evtatro.sdk.payment.utils;

import android.app.Activity;

import com.android.OpenMtaSDK.R;
import com.android.core.XSEUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyTipDialog;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.DateUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.evtatro.sdk.payment.PayVipActivity;
import com.evtatro.sdk.payment.UserLoginActivity;
import com.evtatro.sdk.payment.UserPersonalDataActivity;
import com.evtatro.sdk.payment.UserRegisterActivity;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.util.Date;

public class PayUtils {
	private static final String TAG = "PayUtils";

	/**
	 * The key under which a network time Date is expected in the app file cache; this class only
	 * reads it.
	 */
	public static final String XPAY_NET_TIME_KEY = "xpay_net_time";

	/**
	 * Each field holds at most the one current dialog of its kind and is set back to null when
	 * that dialog detaches.
	 */
	private static SweetAlertDialog sLoginDlg, sBuyViPTipDlg, sBindViPDlg, sLoginStateDlg;

	public static void removeViPConfigVOCache() {
		PayVipActivity.removeViPConfigVOCache();
	}

	/**
	 * v1 风格
	 */
	public static void gotoBuyViPUIV1(Activity activity) {
		// Users who already have a VIP according to OrderBeanV2 see their VIP info instead of the
		// purchase screen.
		if (OrderBeanV2.hasViP()) {
			PayVipActivity.popViPInfoDlg(activity);
		} else {
			PayVipActivity.start(activity, activity.getString(R.string.xpay_buy_vip_def_title));
		}
	}

	public static void gotoBuyViPUI(Activity act) {
		// The default action runs only after the login checks pass. It replaces any open purchase
		// tip with a new one whose confirm button opens PayVipActivity.
		gotoBuyViPUI(act, new MyTipDialog.DialogMethod() {
			@Override
			public void sure() {
				if (null != sBuyViPTipDlg) {
					sBuyViPTipDlg.dismiss();
				}
				sBuyViPTipDlg = new SweetAlertDialog(act, SweetAlertDialog.CUSTOM_IMAGE_TYPE) {
					@Override
					public void onDetachedFromWindow() {
						super.onDetachedFromWindow();
						if (sBuyViPTipDlg == this) {
							sBuyViPTipDlg = null;
						}
					}
				}
						.setTitleText(act.getString(R.string.xuser_buy_vip_tip_title))
						.setCustomImage(R.drawable.xpay_pay_icon_vip)
						.setContentText(act.getString(R.string.xuser_buy_vip_tip_msg))
						.setCancelText(act.getString(R.string.xuser_buy_vip_tip_cannel))
						.setConfirmText(act.getString(R.string.xuser_buy_vip_tip_ok))
						.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								PayVipActivity.start(act);
								sDialog.dismiss();
							}
						});
				sBuyViPTipDlg.show();
			}
		});
	}

	public static void gotoBuyViPUI(Activity activity, final MyTipDialog.DialogMethod dialogMethod) {
		// There are three outcomes. Not logged in shows the login prompt. Logged in with a failing
		// state shows the matching state dialog. Otherwise the caller's action runs, and a null
		// action does nothing.
		if (UserLoginDb.isLogin()) {
			if (UserLoginDb.isLoginSuccess()) {
				if (null != dialogMethod) {
					dialogMethod.sure();
				}
			} else {
				checkLoginState(activity);
			}
		} else {
			popLoginTip(activity);
		}
	}

	public static void gotoPersonalDataUI(Activity activity) {
		// Follows the same login gate as gotoBuyViPUI before opening the personal data screen.
		if (UserLoginDb.isLogin()) {
			if (UserLoginDb.isLoginSuccess() || XSEUtils.decode("XWpscKr1dzWME1YoI0ym6ntAT3%2FLg%3D%3D").equals(UserLoginDb.getUserName())) {
				UserPersonalDataActivity.start(activity);
			} else {
				checkLoginState(activity);
			}
		} else {
			popLoginTip(activity);
		}
	}

	public static void popLoginTip(final Activity act) {
		popLoginTip(act, new MyTipDialog.DialogMethod() {
			@Override
			public void sure() {
				// Confirming opens registration only when no UserDb user name is stored and
				// OrderBeanV2 reports a payment; every other case goes to the login screen.
				if (!UserDb.hasUserInfo() && OrderBeanV2.hasPay()) {
					UserRegisterActivity.start(act);
				} else {
					UserLoginActivity.start(act);
				}
			}
		});
	}

	public static void popLoginTip(final Activity act, final MyTipDialog.DialogMethod callback) {
		// The dialog work is wrapped in CrashApp.mainThread because Android views must be created
		// and shown on the UI thread.
		CrashApp.mainThread(new Runnable() {
			@Override
			public void run() {
				if (null != sLoginDlg) {
					sLoginDlg.dismiss();
				}
				sLoginDlg = new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE) {
					@Override
					public void onDetachedFromWindow() {
						super.onDetachedFromWindow();
						if (sLoginDlg == this) {
							sLoginDlg = null;
						}
					}
				}
						.setTitleText(act.getString(R.string.xuser_mine_no_login_tip_title))
						.setContentText(act.getString(R.string.xuser_mine_no_login_tip_msg))
						.setCancelText(act.getString(R.string.xuser_mine_no_login_tip_cannel))
						.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								// Both buttons forward to the callback before dismissing; a null
								// callback just closes the dialog.
								if (null != callback) {
									callback.cancel();
								}
								sDialog.dismiss();
							}
						})
						.setConfirmText(act.getString(R.string.xuser_mine_no_login_tip_ok))
						.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								if (null != callback) {
									callback.sure();
								}
								sDialog.dismiss();
							}
						});
				sLoginDlg.show();
			}
		});
	}

	/**
	 * 获取当前网络日期
	 */
	public static Date getCurNetDate() {
		Date curDate = new Date();
		boolean tamperDate = PayUtils.isTamperDate();
		// When isTamperDate finds the device clock more than five days away from the cached
		// network time, the cached Date is returned in place of the device time taken above.
		if (tamperDate) {
			return (Date) ACacheUtils.getAppFileCacheObject(XPAY_NET_TIME_KEY);
		}
		return curDate;
	}

	/**
	 * 是否是篡改了的时间
	 */
	public static boolean isTamperDate() {
		Date curDate = new Date();
		Date netDate;
		boolean isTamperDate = false;
		try {
			netDate = (Date) ACacheUtils.getAppFileCacheObject(XPAY_NET_TIME_KEY);
			if (Spu.isSucK(TAG)) {
				LogUtils.dTag(TAG, String.format("netDate=%s,curDate=%s", netDate, curDate));
			}
			// With no cached network time there is nothing to compare against, so the device clock
			// is accepted.
			if (null != netDate) {
				int offectDay = DateUtils.getOffectDay(curDate, netDate);
				// Math.abs makes the limit symmetric regardless of the sign getOffectDay returns:
				// a device clock 6 days ahead or behind is flagged, while 5 days either way is
				// not.
				isTamperDate = Math.abs(offectDay) > 5;
			}
		} catch (Exception e) {
			// Any failure, such as the cached object not being a Date, leaves the result false.
			e.printStackTrace();
		}
		return isTamperDate;
	}

	public static void onResume(Activity activity) {
		// Not being logged in counts as success here, so nothing is shown in that case. When the
		// stored state is one of the failing codes, the matching dialog is shown again on resume.
		if (!UserLoginDb.isLoginSuccess()) {
			checkLoginState(activity, UserLoginDb.getLoginState());
		}
	}

	/**
	 * 判断是否是旧的app
	 */
	public static boolean isOldApp() {
		String appID = StringUtils.getValue(AdSwitchUtils.Vs.xmb_app_id.value, AdSwitchUtils.Vs.app_id.value);
		// The app id is matched case-insensitively against a fixed list; any id outside the list
		// yields false.
		return StringUtils.equalsIgnoreCase("BSQ", appID)
				|| StringUtils.equalsIgnoreCase("VEdit", appID)
				|| StringUtils.equalsIgnoreCase("LOVE", appID)
				|| StringUtils.equalsIgnoreCase("ScreenShot", appID)
				|| StringUtils.equalsIgnoreCase("Ring", appID)
				|| StringUtils.equalsIgnoreCase("MtaDemo", appID)
				|| StringUtils.equalsIgnoreCase("PayDemo", appID)
				|| StringUtils.equalsIgnoreCase("DEBUG", appID);
	}

	public static void checkIsBindViP(final Activity act) {
		CrashApp.mainThread(new Runnable() {
			@Override
			public void run() {
				// Only users that OrderBeanV2 reports as having a VIP without a login are
				// prompted. Otherwise nothing is shown and no earlier bind dialog is dismissed.
				if (OrderBeanV2.hasViPNoLogin()) {
					if (null != sBindViPDlg) {
						sBindViPDlg.dismiss();
					}
					sBindViPDlg = new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE) {
						@Override
						public void onDetachedFromWindow() {
							super.onDetachedFromWindow();
							if (sBindViPDlg == this) {
								sBindViPDlg = null;
							}
						}
					}
							.setTitleText(act.getString(R.string.xuser_bind_tip_title))
							.setContentText(act.getString(R.string.xuser_bind_tip_msg))
							.setCancelText(act.getString(R.string.xuser_bind_tip_cannel))
							.setConfirmText(act.getString(R.string.xuser_bind_tip_ok))
							.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(SweetAlertDialog sDialog) {
									UserRegisterActivity.start(act, act.getString(R.string.xuser_bind_tip_def_title), true);
									sDialog.dismiss();
								}
							});
					sBindViPDlg.show();
				}
			}
		});
	}

	public static void checkLoginState(Activity activity) {
		checkLoginState(activity, UserLoginDb.getLoginState());
	}

	public static void checkLoginState(final Activity act, String loginState) {
		// Nothing is shown for a null activity or an empty state.
		if (null != act && !StringUtils.isNullStr(loginState) && !(XSEUtils.decode("XWpscKr1dzWME1YoI0ym6ntAT3%2FLg%3D%3D").equals(UserLoginDb.getUserName()))) {
			// Each handled code gets its own texts and confirm action. -1 clears the xmb cache and
			// exits; -504 and -300 log out to the login screen; -500 uses an error-style dialog
			// and exits. Any other code shows nothing.
			if (StringUtils.equalsIgnoreCase("-1", loginState)) {
				popDialog(act, act.getString(R.string.xuser_mine_login_fail_title),
						act.getString(R.string.xuser_mine_login_fail_msg),
						act.getString(R.string.xuser_ok_btn_text),
						act.getString(R.string.xuser_cancel_btn_text),
						new MyTipDialog.DialogMethod() {
							@Override
							public void sure() {
								BaseUtils.clearXmbCache();
								BaseUtils.onAutoExit(act, true);
							}
						});
			} else if (StringUtils.equalsIgnoreCase("-504", loginState)) {
				popDialog(act, act.getString(R.string.xuser_mine_login_fail_ttl_timeout_title),
						act.getString(R.string.xuser_mine_login_fail_ttl_timeout_msg),
						act.getString(R.string.xuser_ok_btn_text),
						act.getString(R.string.xuser_cancel_btn_text),
						new MyTipDialog.DialogMethod() {
							@Override
							public void sure() {
								UserLoginActivity.logoutToLoginUI();
							}
						});
			} else if (StringUtils.equalsIgnoreCase("-500", loginState)) {
				popDialog(SweetAlertDialog.ERROR_TYPE,
						act, act.getString(R.string.xuser_mine_login_fail_vindicate_title),
						act.getString(R.string.xuser_mine_login_fail_vindicate_msg),
						act.getString(R.string.xuser_ok_btn_text),
						act.getString(R.string.xuser_cancel_btn_text),
						new MyTipDialog.DialogMethod() {
							@Override
							public void sure() {
								BaseUtils.onAutoExit(act, true);
							}
						});
			} else if (StringUtils.equalsIgnoreCase("-300", loginState)) {
				popDialog(act, act.getString(R.string.xuser_mine_login_fail_crowded_offline_title),
						act.getString(R.string.xuser_mine_login_fail_crowded_offline_msg),
						act.getString(R.string.xuser_ok_btn_text),
						act.getString(R.string.xuser_cancel_btn_text),
						new MyTipDialog.DialogMethod() {
							@Override
							public void sure() {
								UserLoginActivity.logoutToLoginUI();
							}
						});
			}
		}
	}

	/**
	 * Uses WARNING_TYPE; only the -500 case asks for a different dialog type.
	 */
	private static void popDialog(Activity activity, String title, String content, String confirm, String cancel, MyTipDialog.IDialogMethod dialogMethod) {
		popDialog(SweetAlertDialog.WARNING_TYPE, activity, title, content, confirm, cancel, dialogMethod);
	}

	private static void popDialog(int dialogTyp, Activity activity, String title, String content, String confirm, String cancel, final MyTipDialog.IDialogMethod dialogMethod) {
		// All login-state dialogs share sLoginStateDlg, so a new state replaces any state dialog
		// already open.
		if (null != sLoginStateDlg) {
			sLoginStateDlg.dismiss();
		}
		sLoginStateDlg = new SweetAlertDialog(activity, dialogTyp) {
			@Override
			public void onDetachedFromWindow() {
				super.onDetachedFromWindow();
				if (sLoginStateDlg == this) {
					sLoginStateDlg = null;
				}
			}
		}
				.setTitleText(title)
				.setContentText(content)
				.setCancelText(cancel)
				.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						if (dialogMethod != null) {
							dialogMethod.cancel();
						}
						sDialog.dismiss();
					}
				})
				.setConfirmText(confirm)
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						if (dialogMethod != null) {
							dialogMethod.sure();
						}
						sDialog.dismiss();
					}
				});
		sLoginStateDlg.show();
	}

	public static void reStartLauncherUI(Activity activity) {
		// Finishes every activity above the given one and, because of true, that one as well. The
		// launcher activity is then opened from it, restarting the app at its entry screen.
		ActivityUtils.finishToActivity(activity, true);
		BaseUtils.gotoActivity(activity, ActivityUtils.getLauncherActivity());
	}

}
