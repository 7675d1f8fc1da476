/*
 * Static helpers that keep small pieces of app state in three stores. The remaining-export counter
 * goes through CombinedIDUtil's key-value cache, the config and a developer VIP flag go through
 * ACache, and a sort counter, a delay time and a toggle go into a private SharedPreferences file
 * named "LocalCache". VIP and unlock checks combine the developer flag, OrderBeanV2.hasViP() and
 * the config's pay switch.
 */
package com.obvivo.vedit.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.utils.ACache;
import com.obvivo.util.CombinedIDUtil;
import com.obvivo.vedit.MyApp;
import com.obvivo.vedit.vo.AppConfigVO;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

public class LocalCache {

    public static int getExportResidualTimes() {
        // Until a count has been stored, the config's trial count is returned instead, so a
        // first-time user starts with trial_count exports; a stored value that is not numeric
        // makes parseInt throw NumberFormatException.
        String value = CombinedIDUtil.getCacheValue("ExportResidualTimes");
        if (value == null) {
            return getAppConfigVO(MyApp.ctx).getTrial_count();
        }
        return Integer.parseInt(value);
    }

    public static void setExportResidualTimes(int residualTimes) {
        LogUtils.d("setExportResidualTimes:" + residualTimes);
        CombinedIDUtil.setCacheValue("ExportResidualTimes", residualTimes + "");
    }

    public static void setExportResidualTimesReduceOne() {
        // Read, subtract and write back; on a first call with trial_count 3 and nothing stored, 2
        // is stored. No lower bound is applied, so 0 becomes -1.
        int residualTimes = getExportResidualTimes();
        int reduce = residualTimes - 1;
        LogUtils.d("setExportResidualTimesReduceOne, now:" + reduce);
        setExportResidualTimes(reduce);
    }

    public static void setAppConfigVO(Context context, AppConfigVO appConfig) {
        ACache aCache = ACache.get(context);
        aCache.put("AppConfigVO", appConfig);
    }

    public static AppConfigVO getAppConfigVO(Context context) {
        // The result always comes from AppConfigVO.getAppConfigByVIP().
        AppConfigVO appConfigVO = AppConfigVO.getAppConfigByVIP();
        return appConfigVO;
    }

    public static void setDevVIP(Context context, Boolean isDevVIP) {
        ACache aCache = ACache.get(context);
        // The 60 * 60 = 3600 argument is the lifetime ACache keeps this entry, after which
        // getDevVIP reads nothing and reports false.
        aCache.put("setDevVIP", isDevVIP, 60 * 60);
    }

    public static boolean getDevVIP(Context context) {
        ACache aCache = ACache.get(context);
        Boolean isDevVIP = (Boolean) aCache.getAsObject("setDevVIP");
        // A missing or expired entry comes back as null and is treated as not VIP.
        if (isDevVIP == null) return false;
        return isDevVIP;
    }

    public static boolean isVIP(Context context) {
        // The developer flag short-circuits, so OrderBeanV2 is queried only when it is off.
        if (getDevVIP(context)) return true;
        return OrderBeanV2.hasViP();
    }

    public static boolean isUnlockViP(Context context) {
        boolean paySwitch = getAppConfigVO(context).isPaySwitch();
        boolean isVIP = isVIP(context);
        // With the pay switch off, every feature counts as unlocked whatever the VIP status; isVIP
        // is still evaluated on both paths.
        if (paySwitch) {
            return isVIP;
        } else {
            return true;
        }
    }

    public static int getAndPlusSortIndex(ContextWrapper context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LocalCache", Context.MODE_PRIVATE);
        // Starts from 1 when nothing is stored and pre-increments, so the first call stores and
        // returns 2, the next 3. apply() updates the in-memory preferences at once, so
        // back-to-back calls still see the new value.
        int temp = sharedPreferences.getInt("SortIndex", 1);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("SortIndex", ++temp).apply();
        return temp;
    }

    /**
     * 滞后播放时长
     */
    public static int getDelayPlayTime(ContextWrapper context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LocalCache", Context.MODE_PRIVATE);
        // Returns 0 until a value has been saved.
        int i = sharedPreferences.getInt("DelayPlayTime", 0);
        return i;
    }

    /**
     * 滞后播放时长
     */
    public static void setDelayPlayTime(ContextWrapper contextWrapper, int playTime) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("LocalCache", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("DelayPlayTime", playTime).apply();
    }

    /**
     * 开启/暂停播放总开关
     */
    public static boolean getFloatToggle(ContextWrapper contextWrapper) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("LocalCache", Context.MODE_PRIVATE);
        // Defaults to true, so the switch counts as on until something writes false under this
        // key.
        boolean floatToggle = sharedPreferences.getBoolean("FloatToggle", true);
        return floatToggle;
    }

}
