/*
 * Routes the VIP purchase, personal-data and login screens through the login state kept in
 * UserLoginDb, and shows SweetAlertDialog prompts when the user must log in, handle a login-state
 * code or bind a visitor VIP. gotoBuyViPUI and gotoPersonalDataUI use the same gate. Not logged in
 * shows the login prompt. Logged in but not successful passes the stored state to checkLoginState.
 * Only a successful login reaches the target. Each dialog kind lives in its own static field, so a
 * new one replaces the previous one. The class also compares device time with a network time
 * cached under XPAY_NET_TIME_KEY.
 */
package com.valsavia.xmb_ae.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyTipDialog;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.view.UserLoginActivity;
import com.valsavia.xmb_ae.view.UserRegisterActivity;
import com.evtatro.sdk.payment.PayVipActivity;
import com.evtatro.sdk.payment.UserPersonalDataActivity;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.util.Date;

public class PayUtils {
    /**
     * Cache key under which a network Date object is read from the app file cache; it is read here
     * but never written in this class.
     */
    public static final String XPAY_NET_TIME_KEY = "xpay_net_time";
    private static final String TAG = PayUtils.class.getSimpleName();
    /**
     * One slot per dialog kind: the login prompt, the login-state result dialog, the buy-VIP tip
     * and the bind-VIP tip. Before a new dialog of a kind is shown, the old one in its slot is
     * dismissed, so at most one of each kind is tracked.
     */
    private static SweetAlertDialog sLoginDlg;
    private static SweetAlertDialog sLoginStateDlg;
    private static SweetAlertDialog sBuyViPTipDlg;
    private static SweetAlertDialog sBindViPDlg;

    /**
     * 删除vip购买界面的缓存
     */
    public static void removeViPConfigVOCache() {
        PayVipActivity.removeViPConfigVOCache();
    }

    /**
     * 购买vip入口
     *
     * @param activity
     */
    public static void gotoBuyViPUIV1(Activity activity) {
        // A user who already has VIP gets the VIP info dialog instead of the purchase screen, so
        // VIP is not bought twice from this entry.
        if (OrderBeanV2.hasViP()) {
            PayVipActivity.popViPInfoDlg(activity);
        } else {
            PayVipActivity.start(activity, activity.getString(R.string.xpay_buy_vip_def_title));
        }
    }

    /**
     * Passes a callback to the login gate below, so the buy-VIP tip dialog only appears after a
     * successful login.
     */
    public static void gotoBuyViPUI(Activity act) {
        gotoBuyViPUI(act, new MyTipDialog.DialogMethod() {
            @Override
            public void sure() {
                if (sBuyViPTipDlg != null) sBuyViPTipDlg.dismiss();
                sBuyViPTipDlg = new SweetAlertDialog(act, SweetAlertDialog.CUSTOM_IMAGE_TYPE) {
                    @Override
                    public void onDetachedFromWindow() {
                        super.onDetachedFromWindow();
                        // The field is cleared only if it still points at this dialog; otherwise a
                        // detaching older dialog would wipe the reference to a newer one that
                        // replaced it.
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
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                PayVipActivity.start(act);
                                sweetAlertDialog.dismiss();
                            }
                        });
                sBuyViPTipDlg.show();
            }
        });
    }

    /**
     * Three outcomes: no login shows the login prompt, a failed or pending login shows the dialog
     * for the stored login state, and only a successful login runs dialogMethod.sure(). A null
     * dialogMethod makes the success path do nothing.
     */
    public static void gotoBuyViPUI(Activity activity, MyTipDialog.DialogMethod dialogMethod) {
        boolean isLogin = UserLoginDb.isLogin();
        if (isLogin) {
            boolean isSuccess = UserLoginDb.isLoginSuccess();
            if (isSuccess) {
                if (dialogMethod != null) {
                    dialogMethod.sure();
                }
            } else {
                checkLoginState(activity);
            }
        } else {
            popLoginTip(activity);
        }
    }

    /**
     * Uses the same login gate as gotoBuyViPUI, but opens the personal data screen directly
     * instead of running a callback.
     */
    public static void gotoPersonalDataUI(Activity activity) {
        boolean isLogin = UserLoginDb.isLogin();
        if (isLogin) {
            boolean isSuccess = UserLoginDb.isLoginSuccess();
            if (isSuccess) {
                UserPersonalDataActivity.start(activity);
            } else {
                checkLoginState(activity);
            }
        } else {
            popLoginTip(activity);
        }
    }

    /**
     * 弹出tips提示客户登陆
     *
     * @param act
     */
    public static void popLoginTip(final Activity act) {
        // The default confirm action opens the login screen when UserDb already holds user info,
        // and the register screen otherwise.
        popLoginTip(act, new MyTipDialog.DialogMethod() {
            @Override
            public void sure() {
                boolean flag = UserDb.hasUserInfo();
                if (flag) {
                    UserLoginActivity.start(act);
                } else {
                    UserRegisterActivity.start(act);
                }
            }
        });
    }

    public static void popLoginTip(final Activity act, final MyTipDialog.DialogMethod callback) {
        // The dialog is built inside a Runnable handed to CrashApp.mainThread, so callers need not
        // already be on the UI thread.
        CrashApp.mainThread(new Runnable() {
            @Override
            public void run() {
                if (sLoginDlg != null) sLoginDlg.dismiss();
                // Cancel and confirm each forward to the callback, if there is one, before
                // dismissing, so callback.cancel() or callback.sure() runs while the dialog is
                // still open.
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
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                if (callback != null) {
                                    callback.cancel();
                                }
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmText(act.getString(R.string.xuser_mine_no_login_tip_ok))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                if (callback != null) {
                                    callback.sure();
                                }
                                sweetAlertDialog.dismiss();
                            }
                        });
                sLoginDlg.show();
            }
        });
    }

    /**
     * 获取网络时间
     *
     * @return
     */
    public static Date getCurNetDate() {
        // When tampering is detected, the cached network date is returned instead of the device
        // clock. If isTamperDate is false, including when no network date is cached, the device
        // date is used.
        Date d1 = new Date();
        boolean tamperTime = isTamperDate();
        return tamperTime ? (Date) ACacheUtils.getAppFileCacheObject(XPAY_NET_TIME_KEY) : d1;
    }

    /**
     * 判断时间是否被篡改
     *
     * @return
     */
    public static boolean isTamperDate() {
        // Any exception while reading the cache or comparing dates is printed and the method
        // returns false, so a failure counts as "not tampered".
        boolean flag = false;
        try {
            Date d1 = new Date();
            Date netDate = (Date) ACacheUtils.getAppFileCacheObject(XPAY_NET_TIME_KEY);
            if (Spu.isSucK(TAG)) {
                LogUtils.dTag(TAG, String.format("netDate=%s,curDate=%s", netDate, d1));
            }
            // Tampered only when a cached network date exists and the day offset from the device
            // date is more than 5 in either direction. For example, 6 days apart returns true and
            // exactly 5 returns false.
            if (netDate != null && Math.abs(com.normedex.sdk.utils.DateUtils.getOffectDay(d1, netDate)) > 5) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 在onResume中调用
     *
     * @param act
     */
    public static void onResume(Activity act) {
        // A successful login skips the check. Otherwise the stored login state is shown again each
        // time the activity resumes, through the same code path as checkLoginState(act).
        boolean userSuccess = UserLoginDb.isLoginSuccess();
        if (!userSuccess) {
            String result = UserLoginDb.getLoginState();
            checkLoginState(act, result);
        }
    }

    /**
     * 是否旧版本App
     *
     * @return
     */
    public static boolean isOldApp() {
        // The id comes from StringUtils.getValue applied to the xmb_app_id and app_id switch
        // values.
        String appid = StringUtils.getValue(AdSwitchUtils.Vs.xmb_app_id.value, AdSwitchUtils.Vs.app_id.value);
        // Case-insensitive match against eight fixed ids; any other id, or a null one, returns
        // false.
        return StringUtils.equalsIgnoreCase("BSQ", appid) || StringUtils.equalsIgnoreCase("VEdit", appid)
                || StringUtils.equalsIgnoreCase("LOVE", appid) || StringUtils.equalsIgnoreCase("ScreenShot", appid)
                || StringUtils.equalsIgnoreCase("Ring", appid) || StringUtils.equalsIgnoreCase("MtaDemo", appid)
                || StringUtils.equalsIgnoreCase("PayDemo", appid) || StringUtils.equalsIgnoreCase("DEBUG", appid);
    }

    /**
     * 检测登陆成功，游客身份但有vip时提示绑定账号
     */
    public static void checkIsBindViP(Activity act) {
        final Activity finalAct = act;
        CrashApp.mainThread(new Runnable() {
            @Override
            public void run() {
                // The bind prompt is shown only when OrderBeanV2 reports VIP without a login;
                // otherwise the posted Runnable does nothing.
                if (OrderBeanV2.hasViPNoLogin()) {
                    if (sBindViPDlg != null) sBindViPDlg.dismiss();
                    sBindViPDlg = new SweetAlertDialog(finalAct, SweetAlertDialog.WARNING_TYPE) {
                        @Override
                        public void onDetachedFromWindow() {
                            super.onDetachedFromWindow();
                            if (sBindViPDlg == this) {
                                sBindViPDlg = null;
                            }
                        }
                    }
                            .setTitleText(finalAct.getString(R.string.xuser_bind_tip_title))
                            .setContentText(finalAct.getString(R.string.xuser_bind_tip_msg))
                            .setCancelText(finalAct.getString(R.string.xuser_bind_tip_cannel))
                            .setConfirmText(finalAct.getString(R.string.xuser_bind_tip_ok))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // The confirm button opens the register screen with the bind
                                    // title and a true flag.
                                    UserRegisterActivity.start(act, act.getString(R.string.xuser_bind_tip_def_title), true);
                                    sweetAlertDialog.dismiss();
                                }
                            });
                    sBindViPDlg.show();
                }
            }
        });
    }

    /**
     * 检测登陆返回回去的状态信息
     *
     * @param act
     */
    public static void checkLoginState(Activity act) {
        String result = UserLoginDb.getLoginState();
        checkLoginState(act, result);
    }

    /**
     * 检测登陆返回回去的状态信息
     *
     * @param act
     * @param result
     */
    public static void checkLoginState(final Activity act, String result) {
        // A null activity or an empty state string does nothing, as does any code other than the
        // four handled below.
        if (act != null && !StringUtils.isNullStr(result)) {
            // Each recognised code gets its own title and message. "-1" clears the cache and
            // exits, "-504" and "-300" log out to the login screen, and "-500" uses the error icon
            // and exits. Cancelling any of them only closes the dialog, because these callbacks
            // override only sure().
            if (StringUtils.equalsIgnoreCase("-1", result)) {
                popDialog(act, act.getString(R.string.xuser_mine_login_fail_title), act.getString(R.string.xuser_mine_login_fail_msg),
                        act.getString(R.string.xuser_ok_btn_text), act.getString(R.string.xuser_cancel_btn_text), new MyTipDialog.DialogMethod() {
                            @Override
                            public void sure() {
                                BaseUtils.clearXmbCache();
                                BaseUtils.onAutoExit(act, true);
                            }
                        });
            } else if (StringUtils.equalsIgnoreCase("-504", result)) {
                popDialog(act, act.getString(R.string.xuser_mine_login_fail_ttl_timeout_title), act.getString(R.string.xuser_mine_login_fail_ttl_timeout_msg),
                        act.getString(R.string.xuser_ok_btn_text), act.getString(R.string.xuser_cancel_btn_text), new MyTipDialog.DialogMethod() {
                            @Override
                            public void sure() {
                                UserLoginActivity.logoutToLoginUI();
                            }
                        });
            } else if (StringUtils.equalsIgnoreCase("-500", result)) {
                popDialog(SweetAlertDialog.ERROR_TYPE, act, act.getString(R.string.xuser_mine_login_fail_vindicate_title), act.getString(R.string.xuser_mine_login_fail_vindicate_msg),
                        act.getString(R.string.xuser_ok_btn_text), act.getString(R.string.xuser_cancel_btn_text), new MyTipDialog.DialogMethod() {
                            @Override
                            public void sure() {
                                BaseUtils.onAutoExit(act, true);
                            }
                        });
            } else if (StringUtils.equalsIgnoreCase("-300", result)) {
                popDialog(act, act.getString(R.string.xuser_mine_login_fail_crowded_offline_title), act.getString(R.string.xuser_mine_login_fail_crowded_offline_msg),
                        act.getString(R.string.xuser_ok_btn_text), act.getString(R.string.xuser_cancel_btn_text), new MyTipDialog.DialogMethod() {
                            @Override
                            public void sure() {
                                UserLoginActivity.logoutToLoginUI();
                            }
                        });
            }
        }
    }

    /**
     * Shorthand that uses the warning icon; only the "-500" branch passes a different type.
     */
    private static void popDialog(final Activity act, String title, String msg, String okText, String canNnelText, MyTipDialog.IDialogMethod dialogMethod) {
        popDialog(SweetAlertDialog.WARNING_TYPE, act, title, msg, okText, canNnelText, dialogMethod);
    }

    private static void popDialog(final int type, final Activity act, String title, String msg, String okText, String canNnelText, final MyTipDialog.IDialogMethod dialogMethod) {
        // Shares one slot for every login-state dialog, so a new code replaces a still-open dialog
        // instead of stacking. Unlike popLoginTip, it runs on the caller's thread.
        if (sLoginStateDlg != null) sLoginStateDlg.dismiss();
        sLoginStateDlg = new SweetAlertDialog(act, type) {
            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                if (sLoginStateDlg == this) {
                    sLoginStateDlg = null;
                }
            }
        }
                .setTitleText(title)
                .setContentText(msg)
                .setCancelText(canNnelText)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (dialogMethod != null) {
                            dialogMethod.cancel();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmText(okText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (dialogMethod != null) {
                            dialogMethod.sure();
                        }
                        sweetAlertDialog.dismiss();
                    }
                });
        sLoginStateDlg.show();
    }

    /**
     * 重启启动主页
     *
     * @param act
     */
    public static void reStartLauncherUI(Activity act) {
        // First finishes the activity stack down to act, with the true flag, and only then starts
        // the launcher activity, so the launcher opens after those activities are closed.
        ActivityUtils.finishToActivity(act, true);
        BaseUtils.gotoActivity(act, ActivityUtils.getLauncherActivity());
    }
}
