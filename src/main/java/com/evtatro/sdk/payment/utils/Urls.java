package com.evtatro.sdk.payment.utils;

/**
 * 支付服务器的地址
 */
public class Urls {
    public static final String PAY_API = "https://pay-api.example/mta/";
    public static final String URL_BUILD_ALIAY_ORDER = PAY_API + "build_alipay_order";
    public static final String URL_QUERY_ALIPAY_ORDER = PAY_API + "query_alipay_order";
    public static final String URL_BUILD_WEIXIN_ORDER = PAY_API + "build_weixin_order";
    public static final String URL_QUERY_WEIXIN_ORDER = PAY_API + "query_weixin_order";
}
