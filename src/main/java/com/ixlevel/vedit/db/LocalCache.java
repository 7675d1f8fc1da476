/*
 * Static helpers over two caches: a combined-ID store keeps the remaining export count as a
 * string, and ACache keeps the app config object and a developer VIP flag. The export count falls
 * back to the config's trial count until a value is first written, and isVIP combines the cached
 * developer flag with the payment SDK's own VIP check.
 */
package com.ixlevel.vedit.db;

import android.content.Context;

import com.ixlevel.doupai.MyApp;
import com.ixlevel.doupai.bean.AppConfigVO;
import com.obvivo.util.CombinedIDUtil;
import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.utils.ACache;
import com.normedex.sdk.utils.ACacheUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

public class LocalCache {


    //获取导出视频剩余次数，未缓存时使用配置中的试用次数
    public static int getExportResidualTimes() {
        // A null result means no count was ever written, which is what triggers the trial-count
        // fallback.
        String exportResidualTimes = CombinedIDUtil.getCacheValue("ExportResidualTimes");
        if (exportResidualTimes == null) {
            // getAppConfigVO never returns null, so an uncached config still gives a default
            // object's trial count.
            return getAppConfigVO(MyApp.ctx).getTrial_count();
        }
        // The stored text comes from setExportResidualTimes, and parseInt throws
        // NumberFormatException for anything non-numeric.
        return Integer.parseInt(exportResidualTimes);
    }


    //设置导出视频剩余次数
    public static void setExportResidualTimes(int times) {
        LogUtils.d("setExportResidualTimes:" + times);
        CombinedIDUtil.setCacheValue("ExportResidualTimes", "" + times);
    }

    public static void setExportResidualTimesReduceOne() {
        // Reads the current value, including the trial-count fallback, then writes it back one
        // lower; with nothing cached and a trial count of 3 the stored value becomes 2, and there
        // is no lower bound, so 0 becomes -1.
        int times = getExportResidualTimes();
        times--;
        LogUtils.d("setExportResidualTimesReduceOne, now:" + times);
        setExportResidualTimes(times);
    }


    public static void setAppConfigVO(Context context, AppConfigVO appConfigVO) {
        ACacheUtils.setCacheObject("AppConfigVO", appConfigVO);
    }

    public static AppConfigVO getAppConfigVO(Context context) {
        // A null object means nothing was cached, and a new default AppConfigVO is returned;
        // changes to it are not written back.
        Object object = ACacheUtils.getCacheObject("AppConfigVO");
        if (object == null) {
            return new AppConfigVO();
        } else {
            return (AppConfigVO) object;
        }
    }


    public static void setDevVIP(Context context, Boolean Bool) {
        // The flag expires after 60 * 60 = 3600 seconds, after which getDevVIP reads null.
        ACache.get(context).put("setDevVIP", Bool, 60 * 60);
    }

    public static boolean getDevVIP(Context context) {
        Boolean aBoolean = (Boolean) ACache.get(context).getAsObject("setDevVIP");
        // A missing or expired entry counts as not VIP.
        if (aBoolean == null) {
            return false;
        }
        return aBoolean;
    }


    public static boolean isVIP(Context ctx) {
        // The developer flag takes precedence; OrderBeanV2.hasViP is only asked when that flag is
        // false.
        return getDevVIP(ctx) ? true : OrderBeanV2.hasViP();
    }

}
