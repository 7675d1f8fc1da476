/*
 * Creates a WeChat app payment. newPay puts the order fields in a map, signs them into the URL
 * with XMBSign and sends a GET to the order-build endpoint. The decoded result_data is parsed as
 * WeiXinPrepayBean and copied into a PayReq sent through the shared IWXAPI. The trade number is
 * cached first so WeiXinPayResultActivity can query the order afterwards. Progress and failures go
 * to PayBusUtils: 2001 for progress, 2044 for network failure, 1102 for missing data, 1202 for a
 * JSON error and 2002 after launch.
 */
package com.talvedex.sdk.pay;

import android.app.Activity;

import com.alipay.sdk.pay.PayResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyProgressDialog;
import com.normedex.sdk.utils.Spu;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.mta.util.XMBSign;
import com.evtatro.sdk.payment.utils.PayBusUtils;
import com.evtatro.sdk.payment.utils.Urls;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** 微信APP支付：服务器生成订单后拉起微信支付 */
public class WeixinMainPay {
    public static final String TAG = "WeixinMainPay";

    private Activity act;
    private PayListener lsn;
    private String pay4whatTag;
    private String alipayAppID;
    private MyProgressDialog mProgressDialog;

    /**
     * Only stores its arguments; pay4whatTag and alipayAppID become request fields in newPay.
     */
    public WeixinMainPay(String pay4whatTag, String alipayAppID, Activity act, PayListener lsn) {
        this.act = act;
        this.lsn = lsn;
        this.pay4whatTag = pay4whatTag;
        this.alipayAppID = alipayAppID;
    }

    public interface PayListener {
        void onPayResult(int resultStatus, PayResult result);
    }

    /** 请求服务器生成微信订单，成功后拉起微信支付 */
    public void newPay(String combinedId, String tips, String des, String payFee, String expDays, String diy1, String userId, String weixinAppid, String weixinpaySysKey) {

        BaseUtils.openLogOut(act, TAG);

        // 0.组装订单参数
        String url = Urls.URL_BUILD_WEIXIN_ORDER + "?data=";
        Map<String, String> tempMap = new HashMap<>();
        tempMap.put("title", tips);
        tempMap.put("pay_for_what", pay4whatTag);
        tempMap.put("pay_for_what_des", des);
        tempMap.put("money", payFee);
        // Concatenating with "" turns a null alipayAppID into the text "null" instead of a null
        // map value.
        tempMap.put("id", alipayAppID + "");
        tempMap.put("pay_count", 1 + "");
        tempMap.put("dead_time", expDays);
        tempMap.put("combined_id", combinedId);
        tempMap.put("diy1", diy1);
        tempMap.put("user_id", userId);
        tempMap.put("weixin_appid", weixinAppid);
        tempMap.put("weixinpay_sys_key", weixinpaySysKey);
        PayBusUtils.post(2001, "开始生成支付订单...");
        if (Spu.isSucK(TAG)) {
            // 日志中隐藏支付密钥
            Map<String, String> logMap = new HashMap<>(tempMap);
            logMap.put("weixinpay_sys_key", "***");
            LogUtils.dTag(TAG, "0.开始生成支付订单-->" + logMap);
        }
        url += XMBSign.buildUrlData(tempMap);
        if (Spu.isSucK(TAG)) {
            LogUtils.dTag(TAG, "1.服务器生成订单:开始请求链接-->" + url);
        }
        XMBOkHttp.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure only posts 2044 with the exception text.
                PayBusUtils.post(2044, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResultBean resultBean = XMBSign.deSignByResult4Obj(response);
                // Null when decoding fails, which the runnable reports as 1102.
                String result = resultBean == null ? null : resultBean.getResult_data();
                if (Spu.isSucK(TAG)) {
                    LogUtils.dTag(TAG, "2.0.拿到订单信息-->" + result);
                }
                CrashApp.networkThread(new Runnable() {
                    @Override
                    public void run() {
                        // 发送消息
                        if (result == null) {
                            // With no order data, nothing is parsed and WeChat is not launched.
                            PayBusUtils.post(1102, null);
                            return;
                        }
                        PayBusUtils.post(2001, "开始启动微信支付...");
                        WeiXinPrepayBean weiXinPrepayBean = null;
                        try {
                            // A parse exception posts 1202 with the raw text. A parse that returns
                            // null posts nothing further.
                            weiXinPrepayBean = GsonUtils.fromJson(result, WeiXinPrepayBean.class);
                        } catch (Exception e) {
                            if (Spu.isSucK(TAG)) {
                                LogUtils.wTag(TAG, "2.1.订单信息Json解析出错-->" + result);
                            }
                            PayBusUtils.post(1202, result);
                            return;
                        }
                        if (weiXinPrepayBean != null) {
                            if (Spu.isSucK(TAG)) {
                                LogUtils.dTag(TAG, "2.2.拿到订单信息-->" + weiXinPrepayBean);
                            }
                            PayReq req = new PayReq();
                            req.appId = weiXinPrepayBean.getAppid();
                            req.partnerId = weiXinPrepayBean.getMch_id();
                            req.prepayId = weiXinPrepayBean.getPrepayid();
                            // WeChat app pay expects this fixed package value; the other fields
                            // come from the server's prepay data.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = weiXinPrepayBean.getNonceStr();
                            req.timeStamp = weiXinPrepayBean.getTimeStamp();
                            req.sign = weiXinPrepayBean.getSign();
                            // Must be saved before sendReq, because the result activity reads it
                            // as soon as WeChat calls back.
                            WeixinUtils.setPayXmbTradeNo(weiXinPrepayBean.getPay_xmb_trade_no());
                            // The return value is only logged; 2002 is posted even when sendReq
                            // returns false.
                            boolean bl = WeixinUtils.getIWXAPI().sendReq(req);
                            if (Spu.isSucK(TAG)) {
                                LogUtils.dTag(TAG, "2.3.开始拉起微信支付-->" + bl);
                            }
                            // 发送消息
                            PayBusUtils.post(2002, null);
                        }
                    }
                });
            }
        });
    }
}
