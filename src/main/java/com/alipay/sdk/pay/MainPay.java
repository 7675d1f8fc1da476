/*
 * Runs one payment in three steps: a server call builds the order string, the Alipay PayTask runs
 * that order on the device, and a second server call checks the device's reply. Network callbacks
 * and the payment thread never touch the UI themselves. Each step posts a code through
 * sendMyMessage to mHandler, which shows or closes the progress tip, opens dialogs and calls the
 * PayListener. Construct the object on a thread with a Looper, normally the main thread, because
 * the handler binds to the thread that constructs it. pay4whatTag and alipayAppID are fixed per
 * instance and sent with every order.
 */
package com.alipay.sdk.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyProgressDialog;
import com.normedex.sdk.utils.Gid;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.XMBEventUtils;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.mta.util.XMBSign;
import com.evtatro.sdk.payment.IPayDlgDefCallback;
import com.evtatro.sdk.payment.PayDlgActivity;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.vo.PayDlgVO;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MainPay {
    public static final String TAG = MainPay.class.getSimpleName();
    /**
     * Result codes handed to PayListener.onPayResult. They also serve as message codes for
     * mHandler, so they must stay distinct from the other what values below.
     */
    public static final int PAY_RESULT_SUC = 11;
    public static final int PAY_RESULT_FAILED = 13;
    private static final String URL_BUILD_ALIAY_ORDER = "https://pay-api.example/mta/build_alipay_order";
    private static final String URL_QUERY_ALIPAY_ORDER = "https://pay-api.example/mta/query_alipay_order";
    /**
     * Message codes for mHandler. SDK_PAY_FLAG carries the PayTask result map, and MSG_TIP_SHOW
     * carries the text to display.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int XMB_ERROR_FLAG = 2;
    public static final int MSG_TIP_SHOW = 201;
    public static final int MSG_TIP_CLOSE = 202;
    public static final int MSG_GET_ORDER_FAILED = 301;
    private static final int MSG_PAY_SUCCESS = 302;
    private PayListener lsn;
    private String pay4whatTag;
    private String alipayAppID;
    private Activity act;
    private MyProgressDialog mProgressDialog;
    /**
     * The handler is created at field init with no Looper argument, so handleMessage runs on the
     * Looper of the thread that constructs MainPay, and all dialog and listener work happens
     * there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Re-reads the status from the PayTask map: "9000" reports success and anything else
            // reports failure, with the PayResult attached in both cases.
            if (msg.what == SDK_PAY_FLAG) {
                sendMyMessage(MSG_TIP_CLOSE, null);
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus(); // 标记交易结果
                if (TextUtils.equals(resultStatus, "9000")){
                    // 支付成功
                    lsn.onPayResult(PAY_RESULT_SUC, payResult);
                } else {
                    // 支付失败
                    lsn.onPayResult(PAY_RESULT_FAILED, payResult);
                }
            }else if(msg.what == XMB_ERROR_FLAG){
                // The order request failed on the network: the IOException in msg.obj is ignored
                // and the listener gets failure with no PayResult.
                sendMyMessage(MSG_TIP_CLOSE, null);
                lsn.onPayResult(PAY_RESULT_FAILED, null);
            }else if(msg.what == PAY_RESULT_SUC){
                // Nothing in this class posts this code or PAY_RESULT_FAILED. They arrive only
                // through the public sendMyMessage and report with no PayResult.
                sendMyMessage(MSG_TIP_CLOSE, null);
                lsn.onPayResult(PAY_RESULT_SUC, null);
            }else if(msg.what == PAY_RESULT_FAILED){
                sendMyMessage(MSG_TIP_CLOSE, null);
                lsn.onPayResult(PAY_RESULT_FAILED, null);
            }else if(msg.what == MSG_TIP_SHOW){
/*以下是提示正在处理的对话框*/
                try {
                    // The dialog is built once and reused. Later tips only change its text, and
                    // show() runs only when the dialog is not already visible, so consecutive tips
                    // update one dialog.
                    if(mProgressDialog == null) {
                        mProgressDialog = new MyProgressDialog(act, "正在努力加载中...");
                    }
                    mProgressDialog.changeText(msg.obj);
                    if (!mProgressDialog.isShowing()) {
                        mProgressDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(msg.what == MSG_TIP_CLOSE){
                // Does nothing if no tip was ever shown.
                if(mProgressDialog != null) {
                    mProgressDialog.cancel();;
                }
            }else if(msg.what == MSG_GET_ORDER_FAILED){
                // The server reply held no order string. The user is offered wireless settings or
                // the feedback screen, and the listener is not called on this path.
                sendMyMessage(MSG_TIP_CLOSE, null);
                new SweetAlertDialog(act, 1)
                        .setTitleText("生成订单")
                        .setContentText("生成支付订单异常，请检查网络后再试或咨询在线客服")
                        .setCancelText("前往检查网络")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                NetworkUtils.openWirelessSettings();
                            }
                        })
                        .setConfirmText("咨询在线客服")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                BaseUtils.gotoFeedbackUI(act);
                            }
                        })
                        .show();
            }else if(msg.what == MSG_PAY_SUCCESS){
                // The server confirmed the payment: shows a non-cancelable success dialog and
                // records a pay_success event. Unlike the other result branches, this one does not
                // call the listener.
                sendMyMessage(MSG_TIP_CLOSE, null);
                PayDlgVO payDlgVO = new PayDlgVO(Gid.getS(act,R.string.pay_suc_dlg_title),
                        Gid.getS(act, R.string.pay_suc_dlg_msg),
                        Gid.getS(act, R.string.pay_suc_dlg_confirm));
                payDlgVO.setCancel(false);
                PayDlgActivity.start(act, payDlgVO, new IPayDlgDefCallback() {
                    @Override
                    public void sure() {
                        PayUtils.reStartLauncherUI(act);//需要用户手动点击确定后才能进行别的操作
                    }
                });
                XMBEventUtils.send(XMBEventUtils.EventType.pay_success);
            }
        }
    };

    /**
     * resultTag is PAY_RESULT_SUC or PAY_RESULT_FAILED. payResult is null except when the result
     * arrives through SDK_PAY_FLAG.
     */
    public interface PayListener {
        void onPayResult(int resultTag, PayResult payResult);
    }

    /**
     * Only stores references; no dialog or request is created until newPay.
     */
    public MainPay(final String pay4whatTag, String alipayAppID, final Activity act, PayListener lsn)
    {
        this.act = act;
        this.lsn = lsn;
        this.pay4whatTag = pay4whatTag;
        this.alipayAppID = alipayAppID;
    }

    /**
     * The shorter overloads pass null for userNetCode and userPhone, which go into the request map
     * as null values for "diy1" and "user_id".
     */
    public void newPay(String combinedId, final String title, String pay4whatDes, final String money, String deadTimeStamp) {
        newPay(combinedId, title, pay4whatDes, money, deadTimeStamp, null);
    }
    public void newPay(String combinedId, final String title, String pay4whatDes, final String money, String deadTimeStamp, String userNetCode) {
        newPay(combinedId, title, pay4whatDes, money, deadTimeStamp, userNetCode, null);
    }
    public void newPay(String combinedId, final String title, String pay4whatDes, final String money, String deadTimeStamp, String userNetCode, String userPhone) {
/*以下为结款额外信息*/
        HashMap<String, String> alipayInfo = new HashMap<>();
        alipayInfo.put("title", title);
        alipayInfo.put("pay_for_what", pay4whatTag);
        alipayInfo.put("pay_for_what_des", pay4whatDes);
        alipayInfo.put("money", money);
        // String concatenation turns a null alipayAppID into the text "null" rather than a null
        // entry.
        alipayInfo.put("id", "" + alipayAppID);

        alipayInfo.put("pay_count", "1");
        alipayInfo.put("dead_time", deadTimeStamp);
        alipayInfo.put("combined_id", combinedId);
        alipayInfo.put("diy1", userNetCode);
        alipayInfo.put("user_id", userPhone);
/*发到服务器去构造真实的订单*/
        sendMyMessage(MSG_TIP_SHOW, "开始生成支付订单...");
        // XMBSign.buildUrlData encodes the whole map into one data query parameter of a GET
        // request.
        String urlA = URL_BUILD_ALIAY_ORDER + "?data=" + XMBSign.buildUrlData(alipayInfo);
        if(Spu.isSucK(TAG)) {LogUtils.dTag(TAG, "1.服务器生成订单:开始请求链接-->" + urlA);}
        XMBOkHttp.doGet(urlA, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This callback is not on the handler's thread, so the failure is routed through
                // the handler.
                sendMyMessage(XMB_ERROR_FLAG, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The order string is the result_data of the decoded reply. A null decoded result
                // gives a null orderInfo, which ends in MSG_GET_ORDER_FAILED.
                ResultBean resultObj = XMBSign.deSignByResult4Obj(response);
                final String orderInfo = (resultObj == null ? null : resultObj.getResult_data());
/*返回的内容是构建成功的订单*/
                CrashApp.networkThread(new Runnable() {
                    @Override
                    public void run() {

                        if(orderInfo == null){
                            sendMyMessage(MSG_GET_ORDER_FAILED, null);
                        }else {
                            sendMyMessage(MSG_TIP_SHOW, "开始启动手机支付...");
                            PayTask alipay = new PayTask(act);
                            // payV2's return value is used directly as the result map, so every
                            // step after it waits for the payment UI to finish.
                            final Map<String, String> result = alipay.payV2(orderInfo, true);
                            if(Spu.isSucK(TAG)) {LogUtils.dTag(TAG, "2.手机支付返回信息-->" + result);}
                            sendMyMessage(MSG_TIP_SHOW, "开始同步验签...");

                            PayResult payResult = new PayResult((Map<String, String>) result);
                            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                            String resultStatus = payResult.getResultStatus(); // 标记交易结果
                            // Only status "9000" goes on to server verification. Any other status
                            // is reported at once as a failure via SDK_PAY_FLAG.
                            if (TextUtils.equals(resultStatus, "9000")){
                                // 手机支付成功

/*向服务器发送验签请求*/
                                HashMap<String, String> alipayAuthInfo = new HashMap<>();
                                // The raw "result" entry of the PayTask map is sent to the server
                                // as alipay_response.
                                alipayAuthInfo.put("alipay_response", result.get("result").toString());

                                String urlQ = URL_QUERY_ALIPAY_ORDER + "?data=" + XMBSign.buildUrlData(alipayAuthInfo);
                                if(Spu.isSucK(TAG)) {LogUtils.dTag(TAG, "3.同步验签:开始请求链接-->" + urlQ);}
                                XMBOkHttp.doGet(urlQ, new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        if(Spu.isSucK(TAG)) {LogUtils.wTag(TAG, "3.1同步验签:手机支付成功-网页请求失败-->" + e.toString());}
                                        // If the check request itself fails, the map is passed on
                                        // as SDK_PAY_FLAG. Its status is "9000", so the handler
                                        // reports PAY_RESULT_SUC to the listener.
                                        sendMyMessage(SDK_PAY_FLAG, result);
                                    }
                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        ResultBean resultBean = XMBSign.deSignByResult4Obj(response);
                                        if(Spu.isSucK(TAG)) {LogUtils.wTag(TAG, "3.1同步验签:手机支付成功-网页请求成功-->" + resultBean);}
                                        // Only result_code 200 counts as confirmed and leads to
                                        // the success dialog.
                                        if(resultBean != null && resultBean.getResult_code() == 200)
                                        {
                                            sendMyMessage(MSG_PAY_SUCCESS, result);
                                        }else {
                                            // Any other reply also takes the SDK_PAY_FLAG path,
                                            // which again reports success to the listener because
                                            // the local status was "9000".
                                            sendMyMessage(SDK_PAY_FLAG, result);
                                        }
                                    }
                                });
                            }else {
                                // 手机支付失败
                                if(Spu.isSucK(TAG)) {LogUtils.iTag(TAG, "3.1同步验签:手机支付失败-->" + result);}
                                sendMyMessage(SDK_PAY_FLAG, result);
                            }
                        }
                    }
                });
            }
        });
    }

/*msg.what为xxx_FLAG, obj根据flag而不同*/
    public void sendMyMessage(int msgWhat, Object msgObj) {
        try {
            // obtain() takes a Message from Android's pool instead of allocating a new one.
            android.os.Message m = android.os.Message.obtain();
            m.what = msgWhat;
            m.obj = msgObj;
            // sendMessage can be called from any thread. The message is queued to mHandler's
            // Looper, which is how background callbacks reach the UI.
            mHandler.sendMessage(m);
        }catch(Exception e){
            // If this throws, the step is dropped with only a toast and a log entry, so no
            // listener callback follows.
            ToastUtils.showLong("Message初始化异常，请检查网络后重启APP再试");
            LogUtils.eTag(TAG, "Message初始化异常，请检查网络后重启APP再试");
            e.printStackTrace();
        }
    }
}
