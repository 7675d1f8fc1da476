/*
 * Builds event reports and forwards each to both AdSwitchUtils and BaseUtils. The typed send
 * builds a code string from the cached code and a prefix chosen by EventType, then passes the enum
 * name and that code to the string send. For payments it also adds the install date and a day
 * count. setInstallDate stores the date that payment reports later read back from the cache.
 */
package com.normedex.sdk.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;

@SuppressWarnings("none-used")
public class XMBEventUtils {
    private static final String TAG = "XMBEventUtils";

    public static final String Install_Date_Key = "install_date_key";

    public enum EventType {
        install_date, // 第一个是安装之后设置安装时间，第二个是获取安装时间
        pay_success, // 普通支付成功
        update_apk, // 普通升级成功
        share_apk, // 普通分享成功
        user_destroy_success, user_destroy_fail // 销户成功，销户失败
    }

    /**
     * Caches today's date under Install_Date_Key and reports it as an install_date event, giving a
     * code like 首次安装::C;o:D; for cached code C and date D.
     */
    public static void setInstallDate() {
        String install_date = DateUtils.getCurDate();
        ACacheUtils.setCacheValue(Install_Date_Key, install_date);
        send(EventType.install_date, install_date);
    }

    public static String getInstallDate() {
        return ACacheUtils.getCacheValue(Install_Date_Key);
    }

    /**
     * 提交事件
     */
    public static void send(String event, String code) {
        try {
            AdSwitchUtils.reportEvent(Utils.getApp(), event, code);
            BaseUtils.reportEvent(event, code);
            // Logging depends on Spu.isSucK for this tag; a failure in either report is printed
            // and swallowed.
            if (Spu.isSucK(TAG)) {
                LogUtils.dTag(TAG, event + "-->" + code);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void send(EventType etype) {
        send(etype, null);
    }

    public static void send(EventType etype, Object o) {
        String curDate = DateUtils.getCurDate();
        String install_date = getInstallDate();
        String code = ACacheUtils.getCode();
        if(etype == EventType.install_date) {
            code = String.format("首次安装::%s", code);
        }  else if(etype == EventType.pay_success) {
            // Today and the cached install date D give a code like 支付成功::C;AZ:D;Days:N, where N is
            // DateUtils.getOffectDay(today, D); %d needs an integral result.
            code = String.format("支付成功::%s;AZ:%s;Days:%d", code, install_date,
                    DateUtils.getOffectDay(curDate, install_date));
        } else if (etype == EventType.update_apk) {
            code = String.format("APP更新::%s", code);
        } else if(etype == EventType.share_apk) {
            code = String.format("APP分享::%s", code);
        } else if(etype == EventType.user_destroy_success) {
            code = String.format("销户成功::%s", code);
        } else if(etype == EventType.user_destroy_fail) {
            code = String.format("销户失败::%s", code);
        }
        // A non-null o is appended after the prefix as ;o:<o>;, using its string form.
        if(o != null) {
            code = String.format("%s;o:%s;", code, o);
        }
        send(etype.name(), code);
    }
}
