/*
 * Exposes the share configuration held in AdSwitchUtils.Vs.share_config.value. One method reports
 * whether that value is non-empty; the other passes it to BaseUtils.openShare and then sends a
 * share_apk event carrying the same value.
 */
package com.normedex.sdk.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;

public class ShareAPP2FriendUtil {
    public static final String SHARE_CONFIG_KEY = "share_config";

    /**
     * 是否设置了在线分享配置
     */
    public static boolean isSetUpOnlineConfig(Context context) {
        // The substituted context is not used afterwards in this method.
        if (context == null) {
            context = Utils.getApp();
        }
        String value = AdSwitchUtils.Vs.share_config.value;
        // Only null or zero length counts as unset, so a whitespace-only value counts as set,
        // unlike with StringUtils.isNullStr.
        if (value == null || value.length() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 点击分享应用
     */
    public static void onClickShare(Context context) {
        if (context == null) {
            context = Utils.getApp();
        }
        String value = AdSwitchUtils.Vs.share_config.value;
        // The value is passed on as it is, without the emptiness check above.
        BaseUtils.openShare(context, value);
        XMBEventUtils.send(XMBEventUtils.EventType.share_apk, value);
    }
}
