/*
 * Builds an Alipay payment in three steps: a signed GET asks the server for an order string, the
 * Alipay SDK's PayTask opens the cashier with that string, and, when the SDK reports status 9000,
 * a second signed GET sends the SDK's result back to the server for verification. Each stage is
 * reported only through PayBusUtils.post with a numeric code, so callers learn the outcome from
 * that bus and not from a return value. The two shorter newPay overloads fill in null for diy1 and
 * user_id. Debug logs are written only when Spu.isSucK(TAG) is true.
 */
package com.alipay.sdk.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyProgressDialog;
import com.normedex.sdk.utils.Spu;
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
import okhttp3.Callback;
import okhttp3.Response;

public class ZhifubaoMainPay {
    public static final String TAG = "ZhifubaoMainPay";

    private MyProgressDialog mProgressDialog;
    private Activity act;
    private PayListener lsn;
    private String pay4whatTag;
    private String alipayAppID;

    public ZhifubaoMainPay(final String pay4whatTag,
                           final String alipayAppID,
                           final Activity act,
                           final PayListener lsn) {
        this.act = act;
        this.lsn = lsn;
        this.pay4whatTag = pay4whatTag;
        this.alipayAppID = alipayAppID;
    }


    /**
     * Same as the full newPay with diy1 and user_id both null.
     */
    public void newPay(final String combined_id,
                       final String title,
                       final String des,
                       final String money,
                       final String dead_time) {
        newPay(combined_id, title, des, money, dead_time, null);
    }

    /**
     * Same as the full newPay with user_id null.
     */
    public void newPay(final String combined_id,
                       final String title,
                       final String des,
                       final String money,
                       final String dead_time,
                       final String diy1) {
        newPay(combined_id, title, des, money, dead_time, diy1, null);
    }

    /**
     * 请求服务器生成订单并调起支付宝支付，各阶段结果通过PayBusUtils发送
     */
    public void newPay(final String combined_id,
                       final String title,
                       final String des,
                       final String money,
                       final String dead_time,
                       final String diy1,
                       final String user_id) {
        // All order parameters are signed and encoded by XMBSign.buildUrlData and appended after
        // "?data=" as one query value.
        String prefixUrl = Urls.URL_BUILD_ALIAY_ORDER + "?data=";
        Map<String, String> map = new HashMap<String, String>();
        map.put("title", title);
        map.put("pay_for_what", pay4whatTag);
        map.put("pay_for_what_des", des);
        map.put("money", money);
        // The + "" turns a null app id into the text "null" instead of a null map value.
        map.put("id", alipayAppID + "");
        // pay_count is fixed at 1 for every order.
        map.put("pay_count", 1 + "");
      map.put("dead_time", dead_time);
        map.put("combined_id", combined_id);
        // diy1 and user_id are null when a shorter overload is used; HashMap accepts null values,
        // so they are still passed to the encoder.
        map.put("diy1", diy1);
        map.put("user_id", user_id);
        // Code 2001 carries a progress text; it is posted again before the cashier opens and
        // before verification starts.
        PayBusUtils.post(2001, "开始生成支付订单...");
        if (Spu.isSucK(TAG)) {
            LogUtils.dTag(TAG, "0.开始生成支付订单-->" + map);
        }
        String url = prefixUrl + XMBSign.buildUrlData(map);
        if (Spu.isSucK(TAG)) {
            LogUtils.dTag(TAG, "1.服务器生成订单:开始请求链接-->" + url);
        }
        XMBOkHttp.doGet(url, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // 2044 carries the exception text when the order request fails at the network
                // level, and the flow stops there.
                PayBusUtils.post(2044, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResultBean bean = XMBSign.deSignByResult4Obj(response);
                // A null bean from the decoder and a null result_data both end in code 1102 below.
                final String orderInfo = bean == null ? null : bean.getResult_data();
                // PayTask.payV2 blocks until the user leaves the Alipay cashier; the whole rest of
                // the flow runs inside the runnable handed to CrashApp.networkThread.
                CrashApp.networkThread(new Runnable() {
                    @Override
                    public void run() {
                        if(orderInfo==null) {
                            PayBusUtils.post(1102, null);
                            return ;
                        }

                        PayBusUtils.post(2001, "开始启动支付宝支付...");
                        PayTask alipay = new PayTask(act);
                        // The second argument true asks the SDK to show its own loading indicator
                        // while the cashier starts.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        if (Spu.isSucK(TAG)) {
                            LogUtils.dTag(TAG, "2.手机支付返回信息-->" + result);
                        }
                        // 2002 is posted after the cashier returns, whatever its outcome, before
                        // the status is checked.
                        PayBusUtils.post(2002, null);
                        PayResult payResult = new PayResult(result);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            PayBusUtils.post(2001, "开始同步验签...");
                            final String syncPrefixUrl = Urls.URL_QUERY_ALIPAY_ORDER + "?data=";
                            Map<String, String> syncMap = new HashMap<String, String>();
                            // The raw "result" entry of the SDK map is forwarded unchanged as
                            // alipay_response for the server to verify.
                            syncMap.put("alipay_response", ((String) result.get("result")).toString());
                            String syncUrl = syncPrefixUrl + XMBSign.buildUrlData(syncMap);
                            if (Spu.isSucK(TAG)) {
                                LogUtils.dTag(TAG, "3.0.同步验签:开始请求链接-->" + syncUrl);
                            }
                            XMBOkHttp.doGet(syncUrl, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    if (Spu.isSucK(TAG)) {
                                        LogUtils.wTag(TAG, "3.1.同步验签:手机支付成功-网页请求失败-->" + e.toString());
                                    }

                                    // A network failure during verification still posts 1402, with
                                    // the SDK map, even though the phone reported 9000.
                                    PayBusUtils.post(1402, result);
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    ResultBean bean = XMBSign.deSignByResult4Obj(response);
                                    if (Spu.isSucK(TAG)) {
                                        LogUtils.wTag(TAG, "3.1.同步验签:手机支付成功-网页请求成功-->" + bean);
                                    }
                                    // Only result_code 200 counts as verified; the data is stored
                                    // through OrderBeanV2.addOrderBeans before 1401 is posted, so
                                    // a listener reading orders on 1401 already sees it.
                                    if (bean != null && bean.getResult_code() == 200) {
                                        OrderBeanV2.addOrderBeans(bean.getResult_data());

                                        BaseUtils.popDebugToast("支付宝同步验签成功");
                                        PayBusUtils.post(1401, bean.getResult_data());
                                    } else {
                                        BaseUtils.popDebugToast("支付宝同步验签失败");
                                        PayBusUtils.post(1402, bean == null ? null : bean.getResult_data());
                                    }

                                }
                            });

                        } else {
                            // 非9000则视为支付未成功
                            if (Spu.isSucK(TAG)) {
                                LogUtils.iTag(TAG, "3.1.支付取消-->" + result);
                            }
                            // 1403 carries the raw SDK map, covering cancellation and every other
                            // non-9000 status alike.
                            PayBusUtils.post(1403, result);
                        }
                    }
                });

            }
        });

    }


    /**
     * Receives an ack code together with the parsed PayResult.
     */
    public  interface PayListener{
         void onPayResult(int ack, PayResult payResult);
    }
}
