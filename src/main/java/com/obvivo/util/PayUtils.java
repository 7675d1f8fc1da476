/*
 * Gates account and VIP screens on the stored login status, and shows the dialogs that go with it.
 * Entry points first ask UserLoginDb whether a user is logged in and whether that login succeeded.
 * They then run the requested action, ask the user to log in or register, or route a failure state
 * through checkLoginState to a matching warning dialog. Each kind of dialog lives in its own
 * static field, so opening a new one first dismisses the previous one of that kind, and every
 * dialog clears its field when it detaches. Also supplies a current date that prefers a later
 * cached network time, an app-id check and a return to the launcher screen.
 */
package com.obvivo.util;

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
import com.x1.vrd.R;
import com.obvivo.vedit.UserLoginActivity;
import com.obvivo.vedit.UserRegisterActivity;
import com.evtatro.sdk.payment.PayVipActivity;
import com.evtatro.sdk.payment.UserPersonalDataActivity;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.util.Date;

public class PayUtils {

    /**
     * Used both as the log tag and as the key given to Spu.isSucK, which decides whether
     * getCurDate logs.
     */
    private static final String TAG = PayUtils.class.getSimpleName();

    /**
     * Delegates to PayVipActivity and keeps no state of its own.
     */
    public static void removeViPConfigVOCache() {
        PayVipActivity.removeViPConfigVOCache();
    }


    /**
     * Skips any login check: a user who already has VIP sees the VIP info dialog, and anyone else
     * goes straight to the purchase screen with the default title.
     */
    public static void gotoBuyViPUIV1(final Activity act) {
        if (OrderBeanV2.hasViP()) {
            PayVipActivity.popViPInfoDlg(act);
        } else {
            PayVipActivity.start(act, act.getString(R.string.xpay_buy_vip_def_title));
        }
    }

    /**
     * Holds the buy-VIP prompt currently shown, or null, so a second call replaces the prompt
     * rather than stacking another one.
     */
    private static SweetAlertDialog sBuyViPTipDlg;
    /**
     * Passes a callback that builds the buy-VIP prompt, so the prompt appears only after the
     * two-argument overload has confirmed a successful login.
     */
    public static void gotoBuyViPUI(final Activity act) {
        gotoBuyViPUI(act, new MyTipDialog.DialogMethod() {
            @Override
            public void sure() {
                // Dismissing the previous prompt first keeps at most one buy prompt on screen,
                // even if the user triggers this twice.
                if (sBuyViPTipDlg != null) {
                    sBuyViPTipDlg.dismiss();
                }

                sBuyViPTipDlg = new SweetAlertDialog(act, 4) {
                    @Override
                    public void onDetachedFromWindow() {
                        super.onDetachedFromWindow();
                        // The identity check matters because the old dialog can detach after the
                        // new one has been stored; clearing the field unconditionally would drop
                        // the reference to the dialog just shown.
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
                                // Confirm opens the purchase screen; no cancel listener is set, so
                                // cancel does only what the dialog does by default.
                                PayVipActivity.start(act);
                                sweetAlertDialog.dismiss();
                            }
                        });
                sBuyViPTipDlg.show();
            }
        });
    }

    /**
     * There are three outcomes. Logged in and succeeded runs click.sure(), and a null click makes
     * this a no-op. Logged in but not succeeded hands the stored state to checkLoginState, which
     * shows a dialog only for the states it recognises. Not logged in shows the login prompt.
     */
    public static void gotoBuyViPUI(final Activity act, final MyTipDialog.DialogMethod click) {
        if (UserLoginDb.isLogin()) {
            if (UserLoginDb.isLoginSuccess()) {
                if (click != null)
                    click.sure();
            } else {//未登录成功，需要重新登录
                checkLoginState(act);
            }
        } else {
            popLoginTip(act);
        }
    }

    /**
     * Same gating as gotoBuyViPUI, but the success branch opens the personal data screen directly.
     */
    public static void gotoPersonalDataUI(final Activity act) {
        if (UserLoginDb.isLogin()) {
            if (UserLoginDb.isLoginSuccess()) {
                UserPersonalDataActivity.start(act);
            } else {//未登录成功，需要重新登录
                checkLoginState(act);
            }
        } else {
            popLoginTip(act);
        }
    }

    /**
     * Login prompt currently shown, or null; both popLoginTip overloads share it.
     */
    private static SweetAlertDialog sLoginDlg;
    public static void popLoginTip(final Activity act) {
        // Default confirm action: users with stored user info go to the login screen, and others
        // go to registration.
        popLoginTip(act, new MyTipDialog.DialogMethod() {
            @Override
            public void sure() {
                if (UserDb.hasUserInfo()) {
                    UserLoginActivity.start(act);
                } else {
                    UserRegisterActivity.start(act);
                }
            }
        });
    }

    public static void popLoginTip(final Activity act, final MyTipDialog.DialogMethod callback) {
        // Dialog construction is wrapped in a Runnable handed to CrashApp.mainThread, as
        // checkIsBindViP does, while popDialog and the buy-VIP prompt build their dialogs
        // directly.
        CrashApp.mainThread(new Runnable() {
            @Override
            public void run() {
                if (sLoginDlg != null) {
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
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Both buttons call back before dismissing; with a null callback a
                                // button only dismisses.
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
     * Cache key under which a Date is read from the ACacheUtils app file cache; whatever writes it
     * must store a java.util.Date, or the cast below throws.
     */
    public static final String XPAY_NET_TIME_KEY = "xpay_net_time";
    // Uses the cached network time when it is later than the device clock
    public static Date getCurDate() {
        Date curDate = new Date();
        try {
            // A missing entry (null) makes netDate.getTime() throw, and a non-Date value makes the
            // cast throw; both land in the catch, and the device time is returned.
            Date netDate = (Date) ACacheUtils.getAppFileCacheObject(XPAY_NET_TIME_KEY);
            if (Spu.isSucK(TAG)) {
                LogUtils.dTag(TAG, String.format("netDate=%s,curDate=%s", netDate, curDate));
            }
            // Example: device time 10:00 and cached 10:05 returns 10:05, while cached 09:55 keeps
            // the device's 10:00, so the result never goes earlier than the device clock.
            if (netDate.getTime() > curDate.getTime()) {
                curDate = netDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return curDate;
    }


    /**
     * Checks only isLoginSuccess, not isLogin, so a user who never logged in also reaches
     * checkLoginState; nothing is shown unless the stored state is one of the four codes it
     * handles.
     */
    public static void onResume(Activity activity) {
        if (!UserLoginDb.isLoginSuccess()) {
            checkLoginState(activity, UserLoginDb.getLoginState());
        }
    }

    public static boolean isOldApp() {
        // The id comes from StringUtils.getValue over the xmb_app_id and app_id switch values. It
        // is compared case-insensitively with eight fixed names, so "vedit" or "DEBUG" returns
        // true and any other value returns false.
        String xybApp = StringUtils.getValue(AdSwitchUtils.Vs.xmb_app_id.value, AdSwitchUtils.Vs.app_id.value);
        return StringUtils.equalsIgnoreCase("BSQ", xybApp)
                || StringUtils.equalsIgnoreCase("VEdit", xybApp)
                || StringUtils.equalsIgnoreCase("LOVE", xybApp)
                || StringUtils.equalsIgnoreCase("ScreenShot", xybApp)
                || StringUtils.equalsIgnoreCase("Ring", xybApp)
                || StringUtils.equalsIgnoreCase("MtaDemo", xybApp)
                || StringUtils.equalsIgnoreCase("PayDemo", xybApp)
                || StringUtils.equalsIgnoreCase("DEBUG", xybApp);
    }

    /**
     * Bind reminder dialog currently shown, or null.
     */
    private static SweetAlertDialog sBindViPDlg;
    public static void checkIsBindViP(final Activity act) {
        CrashApp.mainThread(new Runnable() {
            @Override
            public void run() {
                // The dialog appears only when OrderBeanV2.hasViPNoLogin() is true; otherwise the
                // call does nothing, and any earlier bind dialog stays as it is.
                if (OrderBeanV2.hasViPNoLogin()) {
                    if (sBindViPDlg != null) {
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
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Confirm opens registration with the bind title and the extra
                                    // flag set to true; no cancel listener is set.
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
     * Reads the stored login state from UserLoginDb and forwards it.
     */
    public static void checkLoginState(Activity activity) {
        checkLoginState(activity, UserLoginDb.getLoginState());
    }

    /**
     * One slot shared by every dialog that popDialog shows, so a new login-state warning replaces
     * whatever warning was up.
     */
    private static SweetAlertDialog sLoginStateDlg;
    public static void checkLoginState(final Activity act, String loginState) {
        // A null activity or a state that StringUtils.isNullStr flags shows nothing, and states
        // other than -1, -504, -500 and -300 fall through every branch silently.
        if (act != null && !StringUtils.isNullStr(loginState)) {
            if (StringUtils.equalsIgnoreCase("-1", loginState)) {
                // For -1, confirm clears the cached business data and then exits; the callback
                // overrides only sure.
                popDialog(act, act.getString(R.string.xuser_mine_login_fail_title),
                        act.getString(R.string.xuser_mine_login_fail_msg),
                        act.getString(R.string.xuser_ok_btn_text),
                        act.getString(R.string.xuser_cancel_btn_text), new MyTipDialog.DialogMethod() {
                            @Override
                            public void sure() {
                                //注销，自动退出即可
                                BaseUtils.clearXmbCache();//清空所有业务数据
                                BaseUtils.onAutoExit(act, true);
                            }
                        });
            } else if (StringUtils.equalsIgnoreCase("-504", loginState)) {
                // -504 and -300 both log out back to the login screen and differ only in the text
                // shown. -500 is the one state built with an explicit dialog type, and unlike -1
                // it exits without clearing cached data.
                popDialog(act, act.getString(R.string.xuser_mine_login_fail_ttl_timeout_title),
                        act.getString(R.string.xuser_mine_login_fail_ttl_timeout_msg),
                        act.getString(R.string.xuser_ok_btn_text),
                        act.getString(R.string.xuser_cancel_btn_text), new MyTipDialog.DialogMethod() {
                            @Override
                            public void sure() {
                                UserLoginActivity.logoutToLoginUI();//注销，回到登录界面
                            }
                        });
            } else if (StringUtils.equalsIgnoreCase("-500", loginState)) {
                //需要用户重新校验账户密码
                popDialog(1,
                        act, act.getString(R.string.xuser_mine_login_fail_vindicate_title),
                        act.getString(R.string.xuser_mine_login_fail_vindicate_msg),
                        act.getString(R.string.xuser_ok_btn_text),
                        act.getString(R.string.xuser_cancel_btn_text), new MyTipDialog.DialogMethod() {
                            @Override
                            public void sure() {
                                // 注销，自动退出即可
                                BaseUtils.onAutoExit(act, true);
                            }
                        });
            } else if (StringUtils.equalsIgnoreCase("-300", loginState)) {
                //用户登录量超标,注销，回到登录界面
                popDialog(act, act.getString(R.string.xuser_mine_login_fail_crowded_offline_title),
                        act.getString(R.string.xuser_mine_login_fail_crowded_offline_msg),
                        act.getString(R.string.xuser_ok_btn_text),
                        act.getString(R.string.xuser_cancel_btn_text), new MyTipDialog.DialogMethod() {
                            @Override
                            public void sure() {
                                UserLoginActivity.logoutToLoginUI();//注销，回到登录界面
                            }
                        });
            }
        }
    }

    /**
     * Shortcut that fixes the dialog type to WARNING_TYPE.
     */
    private static void popDialog(final Activity act, String title, String contentText,
                                  String confirmText, String cancelText, final MyTipDialog.IDialogMethod method) {
        popDialog(SweetAlertDialog.WARNING_TYPE, act, title, contentText, confirmText, cancelText, method);
    }

    /**
     * Shows a two-button dialog in the shared sLoginStateDlg slot, built on the calling thread.
     * Both buttons notify the callback before dismissing, and with a null method they only
     * dismiss.
     */
    private static void popDialog(int type, final Activity act, String title, String contentText,
                                  String confirmText, String cancelText, final MyTipDialog.IDialogMethod method) {
        if (sLoginStateDlg != null) {
            sLoginStateDlg.dismiss();
        }

        sLoginStateDlg = new SweetAlertDialog(act, type) {
            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                // Same identity guard as the other dialogs: an older dialog detaching after its
                // replacement was stored must not null out the replacement.
                if (sLoginStateDlg == this) {
                    sLoginStateDlg = null;
                }
            }
        }
                .setTitleText(title)
                .setContentText(contentText)
                .setCancelText(cancelText)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (method != null) {
                            method.cancel();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmText(confirmText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (method != null) {
                            method.sure();
                        }
                        sweetAlertDialog.dismiss();
                    }
                });
        sLoginStateDlg.show();
    }

    /**
     * Finishes activities back to act, act included, then starts the app's launcher activity from
     * act, giving a fresh start from the entry screen.
     */
    public static void reStartLauncherUI(Activity act) {
        ActivityUtils.finishToActivity(act, true);
        BaseUtils.gotoActivity(act, ActivityUtils.getLauncherActivity());
    }

}
