/*
 * Holds one IWXAPI, created on first use and registered with weixin_appid from AdSwitchUtils. It
 * also offers the install/version check, the config check, and the cached trade number shared by
 * payment start and result handling.
 */
package com.talvedex.sdk.pay;

import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinUtils {
    private static IWXAPI sWxAPI;

    public static IWXAPI getIWXAPI() {
        // Created once, so a later change to weixin_appid does not reach the existing instance.
        if (sWxAPI == null) {
            String weixin_appid = AdSwitchUtils.Vs.weixin_appid.value;
            sWxAPI = WXAPIFactory.createWXAPI(Utils.getApp(), weixin_appid);
            sWxAPI.registerApp(weixin_appid);
        }
        return sWxAPI;
    }

    public static boolean isSupportWxPay() {
        IWXAPI msgApi = getIWXAPI();
        // Requires WeChat to be installed and its reported API level to be at least the constant.
        return msgApi.isWXAppInstalled()
                && msgApi.getWXAppSupportAPI() >= 0x22000001;
    }

    public static boolean hasWeixinPayConfig() {
        return isValid(AdSwitchUtils.Vs.weixin_appid.value)
                && isValid(AdSwitchUtils.Vs.weixinpay_sys_key.value);
    }

    public static boolean isValid(String v) {
        // Needs more than five characters: "abc12" fails, "abc123" passes.
        return StringUtils.noNullStr(v) && v.length() > 5;
    }

    /** 保存微信支付交易号，支付回调后用于向服务器同步验签 */
    public static void setPayXmbTradeNo(String val) {
        // A null value is ignored, so the previously cached trade number stays.
        if (val != null) {
            ACacheUtils.setAppFileCacheValue("pay_xmb_trade_no_key", val);
        }
    }

    /** 读取微信支付交易号，支付回调后用于向服务器同步验签 */
    public static String getPayXmbTradeNo() {
        return ACacheUtils.getAppFileCacheValue("pay_xmb_trade_no_key");
    }
}
