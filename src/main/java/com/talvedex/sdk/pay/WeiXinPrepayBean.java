package com.talvedex.sdk.pay;

/**
 * 服务器生成的微信预支付订单
 */
public class WeiXinPrepayBean {
    private String appid;
    private String mch_id;
    private String prepayid;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String pay_xmb_trade_no;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPay_xmb_trade_no() {
        return pay_xmb_trade_no;
    }
}
