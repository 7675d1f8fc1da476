/*
 * Receives the WeChat pay result and verifies it with the server. The activity hands its intent,
 * including any new intent, to the shared IWXAPI, which calls back onReq or onResp. For a pay
 * response with errCode 0, a signed GET queries the order using the trade number that
 * WeixinMainPay stored. Outcomes are posted through PayBusUtils: 2001 for progress, 1401 for
 * success, 1402 for failure and 1403 for cancel. The activity finishes after any response, while
 * the query may still be running.
 */
package com.talvedex.sdk.pay;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.mta.util.XMBSign;
import com.evtatro.sdk.payment.utils.PayBusUtils;
import com.evtatro.sdk.payment.utils.Urls;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class WeiXinPayResultActivity extends BaseAppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "WeiXinPayResultActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent and dispatches it to onReq or onResp on this handler.
        WeixinUtils.getIWXAPI().handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the latest intent rather than the one that
        // created the activity.
        setIntent(intent);
        WeixinUtils.getIWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        if (Spu.isSucK(TAG)) {
            LogUtils.wTag(TAG, String.format("微信APP支付onReq请求：transaction=%s,openId=%s",
                    req.transaction, req.openId));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (Spu.isSucK(TAG)) {
            LogUtils.wTag(TAG, String.format("微信APP支付onResp返回：errCode=%d,errStr=%s,transaction=%s,openId=%s",
                    resp.errCode, resp.errStr, resp.transaction, resp.openId));
        }

        // Responses that are not pay responses skip straight to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            if (resp.errCode == 0) {
                PayBusUtils.post(2001, "开始同步验签...");

                // 向服务器查询订单
                String tempUrl = Urls.URL_QUERY_WEIXIN_ORDER + "?data=";
                Map<String, String> tempMap = new HashMap<>();
                // Reads the trade number that WeixinMainPay saved through setPayXmbTradeNo before
                // sending the pay request.
                tempMap.put("pay_xmb_trade_no", WeixinUtils.getPayXmbTradeNo());
                tempMap.put("weixin_appid", AdSwitchUtils.Vs.weixin_appid.value);
                tempMap.put("weixinpay_sys_key", AdSwitchUtils.Vs.weixinpay_sys_key.value);
                tempUrl += XMBSign.buildUrlData(tempMap);
                if (Spu.isSucK(TAG)) {
                    LogUtils.dTag(TAG, "3.0.微信同步验签:开始请求链接-->" + tempUrl);
                }
                // The callback can run after finish(), so it uses only static helpers and the bus,
                // never activity state.
                XMBOkHttp.doGet(tempUrl, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (Spu.isSucK(TAG)) {
                            LogUtils.wTag(TAG, "3.1.微信同步验签:手机支付成功-网页请求失败-->" + e.toString());
                        }
                        BaseUtils.popDebugToast("微信同步验签，请求异常");
                        // 发送消息
                        PayBusUtils.post(1402, e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        ResultBean resultBean = XMBSign.deSignByResult4Obj(response);
                        if (Spu.isSucK(TAG)) {
                            LogUtils.wTag(TAG, "3.1.微信同步验签:手机支付成功-网页请求成功-->" + resultBean);
                        }
                        // Success needs a decoded result with result_code 200; the order data is
                        // recorded before 1401 is posted.
                        if (resultBean != null && resultBean.getResult_code() == 200) {
                            // 订单成功
                            OrderBeanV2.addOrderBeans(resultBean.getResult_data());
                            BaseUtils.popDebugToast("微信同步验签成功");
                            // 发送消息
                            PayBusUtils.post(1401, resultBean.getResult_data());
                        } else {
                            // 验签失败
                            BaseUtils.popDebugToast("微信同步验签失败");
                            // A null decode result still posts 1402, with null data.
                            PayBusUtils.post(1402, resultBean == null ? null : resultBean.getResult_data());
                        }
                    }
                });

            } else if (resp.errCode == -1) {
                BaseUtils.popDebugToast("支付失败，请联系客服！失败原因：" + resp.errStr);
                PayBusUtils.post(1402, resp.errStr);
            } else {
                if (Spu.isSucK(TAG)) {
                    LogUtils.iTag(TAG, "3.1.支付取消-->" + resp.errStr);
                }
                // Any errCode other than 0 and -1 ends here and is reported as a cancel, 1403,
                // with errStr.
                PayBusUtils.post(1403, resp.errStr);
            }

        }
        // Runs for every response type, so this screen never stays open after a callback.
        finish();
    }
}
