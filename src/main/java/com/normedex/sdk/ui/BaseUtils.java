package com.normedex.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ui.FeedbackUIV2;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.ui.aid.MyTipDialog;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.AutoUpdateUtil;
import com.normedex.sdk.utils.MobileInfoUtil;
import com.normedex.sdk.utils.OpenMarket;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.normedex.vvv.utils.Mtas;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SDK 公共方法：界面跳转、提示、复制分享、开关判断、退出
 */
public class BaseUtils {
    private static final String TAG = "BaseUtils";
    public static final String SPLASH_UI = "com.android.vy.SplashUI";
    public static final String GOOD_RATE_KEY = "good_rate";
    private static final Map<String, Object> sInnerLog = new LinkedHashMap<>();

    // ---------------- 跳转 ----------------

    public static void startActivity(Context context, Intent intent) {
        try {
            if (context == null) {
                context = Utils.getApp();
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
        }
    }

    public static void startActivity(Intent intent) {
        startActivity(Utils.getApp(), intent);
    }

    public static void startActivity(Class<?> cls) {
        startActivity(new Intent(Utils.getApp(), cls));
    }

    public static void gotoActivity(Activity act, String className) {
        gotoActivity(act, className, 0L);
    }

    /**
     * 延时打开给定的界面并关闭当前界面
     */
    public static void gotoActivity(final Activity act, final String className, long delayMillis) {
        gotoActivity(act, className, delayMillis, false);
    }

    private static void gotoActivity(final Activity act, final String className, long delayMillis, final boolean newTask) {
        if (act == null || StringUtils.isNullStr(className)) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent().setClassName(act, className);
                if (newTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                startActivity(act, intent);
                act.finish();
            }
        }, Math.max(delayMillis, 0L));
    }

    public static String getMainUIName(Context context) {
        return context.getString(R.string.main_activity);
    }

    /**
     * 进入主界面；开屏广告的条件都满足时先进开屏界面
     */
    public static void gotoMainUI(Activity act) {
        gotoMainUI(act, false);
    }

    public static void gotoMainUI(Activity act, boolean newTask) {
        if (act == null) {
            return;
        }
        String next = AppUtils.hasGdtKpPermission(act) ? SPLASH_UI : getMainUIName(act);
        gotoActivity(act, next, 0L, newTask);
    }

    public static void gotoFeedbackUI(Activity act) {
        FeedbackUIV2.start(act);
    }

    // ---------------- 提示 ----------------

    public static void popMyToast(Context context, String msg) {
        if (StringUtils.noNullStr(msg)) {
            Toast.makeText(context != null ? context : Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void popMyToast(int resId) {
        popMyToast(Utils.getApp(), Utils.getApp().getString(resId));
    }

    public static void popDebugToast(String msg) {
        if (getIsDebug()) {
            popMyToast(Utils.getApp(), msg);
        }
    }

    public static void popAppInfoDlg(Activity act) {
        MyTipDialog.popNilDialog(act, getAppInfo(act));
    }

    /**
     * 在线参数 dialog_private 有内容时先弹出声明，确认后继续
     */
    public static boolean popPrivateDlgGg(final Activity act, final MyTipDialog.DialogMethod method) {
        String msg = AdSwitchUtils.Vs.dialog_private.value;
        if (act == null || StringUtils.isNullStr(msg)) {
            return false;
        }
        MyTipDialog.popDialog(act, "提示", msg, "同意", null, "退出", new MyTipDialog.DialogMethod() {
            @Override
            public void sure() {
                method.sure();
            }

            @Override
            public void cancel() {
                onExitNormal(act);
            }
        }, -1f, true, false);
        return true;
    }

    /**
     * 带输入框的对话框，确定时把输入的内容交给 method.sure(Object)
     */
    public static void popEditDlg(Activity act, String title, String text, String hint, String ok, String cancel, int maxLen, final MyTipDialog.DialogMethod method) {
        final EditText et = new EditText(act);
        et.setText(text);
        et.setHint(hint);
        if (maxLen > 0) {
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }
        new AlertDialog.Builder(act)
                .setTitle(title)
                .setView(et)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (method != null) {
                            method.sure(et.getText().toString());
                            method.sure();
                        }
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (method != null) {
                            method.cancel();
                        }
                    }
                })
                .show();
    }

    // ---------------- 复制与分享 ----------------

    public static void openCopy(Context context, String text) {
        openCopy(context, text, true);
    }

    public static void openCopy(Context context, String text, boolean showTip) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            if (showTip) {
                popMyToast(context, "已复制到剪贴板");
            }
        }
    }

    public static void openShare(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(context, Intent.createChooser(intent, "分享"));
    }

    // ---------------- 开关 ----------------

    public static boolean getIsDebug(Context context) {
        return AppUtils.isAppDebug(context) || Spu.isSucK(Spu.VSpu.debug.name());
    }

    public static boolean getIsDebug() {
        return getIsDebug(Utils.getApp());
    }

    /**
     * 好评开关开启且用户还没去好评时，弹出好评提示并返回 true
     */
    public static boolean hasGoodRate(final Context context) {
        if (!AdSwitchUtils.Sws.Rate.flag || Spu.isSucK(GOOD_RATE_KEY)) {
            return false;
        }
        MyTipDialog.popDialog(context, "好评", StringUtils.getValue(AdSwitchUtils.Vs.rate_text.value, "喜欢这个应用吗？去应用市场给个好评吧！"),
                "去好评", "以后再说", new MyTipDialog.DialogMethod() {
                    @Override
                    public void sure() {
                        Spu.saveV(context, GOOD_RATE_KEY);
                        OpenMarket.go(context);
                    }
                });
        return true;
    }

    /**
     * 数据采集开关
     */
    public static boolean IsCj(Context context) {
        return AdSwitchUtils.Sws.Collect.flag && AppUtils.hasAgreePrivacyPolicy();
    }

    public static boolean isMainUI(Activity act) {
        return act != null && act.getClass().getName().equals(getMainUIName(act));
    }

    public static boolean isLaunchUI(Activity act) {
        return act != null && act.getClass().getName().equals(ActivityUtils.getLauncherActivity());
    }

    public static boolean isNoCpUI(Activity act) {
        return act != null && act.getClass().getName().equals(SPLASH_UI);
    }

    /**
     * 长辈模式（字体放大的简洁模式）：应用把模式存于 Spu 的 app_mode，1 为长辈模式
     */
    public static boolean isOldMode(Context context) {
        return "1".equals(Spu.loadV(context, "app_mode"));
    }

    // ---------------- 应用 ----------------

    public static void checkUpdate(Activity act) {
        checkUpdate(act, true);
    }

    /**
     * @param showTip 已是最新版本时也提示
     */
    public static void checkUpdate(Activity act, boolean showTip) {
        AutoUpdateUtil.checkUpdate(act, !showTip);
    }

    public static void onExit(final Activity act) {
        MyTipDialog.popDialog(act, "提示", "确定退出" + AppUtils.getAppName(act) + "？", "退出", "取消", new MyTipDialog.DialogMethod() {
            @Override
            public void sure() {
                onAutoExit(act);
            }
        });
    }

    public static void onAutoExit(Activity act) {
        onAutoExit(act, false);
    }

    /**
     * 关闭所有界面；killProcess 为 true 时同时结束进程
     */
    public static void onAutoExit(Activity act, boolean killProcess) {
        onExitNormal(act);
        Mtas.onKillProcess(act);
        if (killProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public static void onExitNormal(Activity act) {
        ActivityUtils.finishAllActivities();
        if (act != null) {
            act.finish();
        }
    }

    public static void clearXmbCache() {
        ACacheUtils.clearObject();
    }

    public static void sendEmailRetrievePassword(Activity act) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + StringUtils.getValue(AdSwitchUtils.Vs.kf_email.value, "")));
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getAppName(act) + " 找回密码");
        intent.putExtra(Intent.EXTRA_TEXT, "请帮我找回密码。\n" + ACacheUtils.getCode());
        startActivity(act, intent);
    }

    public static void showInnerLog(Activity act) {
        if (getIsDebug(act)) {
            String log;
            synchronized (sInnerLog) {
                log = sInnerLog.toString();
            }
            MyTipDialog.popNilDialog(act, getAppInfo(act) + "\n\n" + log);
        }
    }

    /**
     * 调试时打开给定 TAG 的日志
     */
    public static void openLogOut(Activity act, String tag) {
        if (getIsDebug(act)) {
            Spu.saveV(act, tag);
        }
    }

    // ---------------- 信息 ----------------

    public static String getRightInfo(Context context) {
        String firm = AdSwitchUtils.Vs.app_firm.value;
        if (StringUtils.isNullStr(firm)) {
            return null;
        }
        return "Copyright © " + StringUtils.getValue(AdSwitchUtils.Vs.app_date.value, "") + " " + firm;
    }

    public static String getAppInfo(Context context) {
        String info = AppUtils.getPackageInfo(context, AppUtils.getPackageInfo(context));
        info += "\n" + MobileInfoUtil.getInstance(context).getDeviceCode();
        info += "\n" + AdSwitchUtils.getInstance(context).getAdSwString();
        return info;
    }

    public static void reportEvent(String eventId, String label) {
        AdSwitchUtils.reportEvent(Utils.getApp(), eventId, label);
    }

    /**
     * 调试信息，showInnerLog 时显示
     */
    public static void addMap(String key, Object value) {
        synchronized (sInnerLog) {
            sInnerLog.put(key, value);
        }
        if (Spu.isSucK(TAG)) {
            LogUtils.dTag(TAG, key + "=" + value);
        }
    }

    public static void initAdInfo(Context context) {
        AdSwitchUtils.getInstance(context).initAdInfo();
    }

    public static String getS(Object obj) {
        return MyTipDialog.getMyResString(Utils.getApp(), obj);
    }
}
