/*
 * Reports network connectivity through the system ConnectivityManager. getNetworkState classifies
 * the current gateway as none, Wi-Fi or mobile, checking Wi-Fi first. isNetworkAvailable answers
 * yes or no; when ACCESS_NETWORK_STATE is not held, it falls back to a cached value stored under
 * NetworkStateKey. The gotoNetworkSetUI overloads open the system Wi-Fi or wireless settings
 * screen, defaulting to Wi-Fi and to the application context.
 */
package com.normedex.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.ui.BaseUtils;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";
    /**
     * Cache key read by isNetworkAvailable when the permission is missing; any non-blank cached
     * string counts as available.
     */
    public static final String NetworkStateKey = "NetworkStateKey";

    public static final int NONE = 0;//当前网关不可用
    public static final int WIFI = 1;//当前wifi可用
    public static final int MOBILE = 2;//当前移动流量可用

    /**
     * 获取当前网关状态，有wifi优先wifi，若wifi没打开或连接不可用，则找移动流量
     *
     * @return 0当前无可用网关，1当前wifi可用，2移动流量可用
     */
    public static int getNetworkState(Context context) {
        // A null context skips every check and returns NONE.
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return NONE;
            }
            //获取wifi引用
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null) {
                NetworkInfo.State state = wifiInfo.getState();
                // CONNECTING also counts, so a Wi-Fi link that is still negotiating returns WIFI
                // even when mobile data is already connected.
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    return WIFI;
                }
            }
            //获取移动流量引用
            NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null) {
                NetworkInfo.State state = mobileInfo.getState();
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    return MOBILE;
                }
            }
        }
        return NONE;
    }

    /**
     * 判断网络是否可用，无权限时以缓存值判断
     * <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        // Without the permission the ConnectivityManager is not queried at all, and the answer
        // comes only from the cache.
        if (!AppUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            String value = ACacheUtils.getCacheValue(NetworkStateKey);
            // The answer is true only for a cached value that is non-blank after trimming; a
            // missing or blank entry gives false.
            available = StringUtils.noNullStr(value);
        } else {
            if (context != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    //获取可用网络情况
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    if (info != null) {
                        // Only the active network is consulted; if there is none, available stays
                        // false.
                        available = info.isAvailable();
                    }
                }
            }
        }
        // The result is logged only when Spu.isSucK(TAG) returns true.
        if (Spu.isSucK(TAG)) {
            LogUtils.dTag(TAG, "isNetworkAvailable==" + available);
        }
        return available;
    }

    public static void gotoNetworkSetUI(Context context) {
        gotoNetworkSetUI(context, WIFI);
    }

    public static void gotoNetworkSetUI(Context context, int WIFI_MOBILE) {
        String action = Settings.ACTION_WIFI_SETTINGS;
        // Any value other than MOBILE, including NONE, opens the Wi-Fi settings screen.
        if (WIFI_MOBILE == MOBILE) {
            action = Settings.ACTION_WIRELESS_SETTINGS;
        }
        Intent intent = new Intent(action);
        try {
            BaseUtils.startActivity(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses Utils.getApp() as the context and Wi-Fi as the target screen.
     */
    public static void gotoNetworkSetUI() {
        gotoNetworkSetUI(Utils.getApp());
    }

}
