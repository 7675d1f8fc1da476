package com.evtatro.sdk.payment.web;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.Utils;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.utils.Urls;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.ViPConfigVO;
import com.normedex.sdk.utils.ACacheUtils;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBGson;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.mta.util.XMBSign;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 账号与会员服务器的接口；应答为 ResultBean，result_code 200 为成功
 */
public class PayWebAPI {

    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    private interface OnResult {
        void onResult(ResultBean bean);
    }

    private static void get(String url, Map<String, String> params, final PayWebApiCallback<ResultBean> callback, final OnResult onResult) {
        XMBOkHttp.doGet(url + "?data=" + XMBSign.buildUrlData(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResultBean bean = XMBSign.deSignByResult4Obj(response);
                if (bean != null && onResult != null) {
                    onResult.onResult(bean);
                }
                if (callback != null) callback.onResponse(bean, call, response);
            }
        });
    }

    public static void userLogin(PayWebApiCallback<ResultBean> callback, String packageName, String userName, String userPsk) {
        get(Urls.PAY_API + "user_login", params("package_name", packageName, "user_name", userName, "user_psk", userPsk), callback, null);
    }

    public static void registerOrBindViP(PayWebApiCallback<ResultBean> callback, String appId, String userName, String userPsk) {
        get(Urls.PAY_API + "user_register", params("app_id", appId, "user_name", userName, "user_psk", userPsk), callback, null);
    }

    public static void userUpdatePsk(PayWebApiCallback<ResultBean> callback, String userId, String oldPsk, String newPsk) {
        get(Urls.PAY_API + "user_update_psk", params("user_id", userId, "old_psk", oldPsk, "new_psk", newPsk), callback, null);
    }

    public static void userDestroy(PayWebApiCallback<ResultBean> callback, String packageName, String userName, String userPsk, String reason) {
        get(Urls.PAY_API + "user_destroy", params("package_name", packageName, "user_name", userName, "user_psk", userPsk, "reason", reason), callback, null);
    }

    /**
     * 拉取订单，成功时替换本机缓存的订单；登录失效时（-1）记下服务器给出的登录状态
     */
    public static void queryOrder(PayWebApiCallback<ResultBean> callback) {
        get(Urls.PAY_API + "query_order", params(), callback, new OnResult() {
            @Override
            public void onResult(ResultBean bean) {
                if (bean.getResult_code() == 200) {
                    OrderBeanV2.removeOrderBean();
                    OrderBeanV2.addOrderBeans(bean.getResult_data());
                } else if (bean.getResult_code() == -1) {
                    UserLoginDb.saveLoginState(bean.getResult_data());
                }
            }
        });
    }

    /**
     * 服务器时间，用于判断本机时间是否被篡改
     */
    public static void updateNetTime() {
        get(Urls.PAY_API + "net_time", params(), null, new OnResult() {
            @Override
            public void onResult(ResultBean bean) {
                if (bean.getResult_code() != 200) {
                    return;
                }
                try {
                    ACacheUtils.setAppFileCacheObject(PayUtils.XPAY_NET_TIME_KEY, new Date(Long.parseLong(bean.getResult_data().trim())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loadViPConfig(PayWebApiCallback<ViPConfigVO> callback) {
        loadViPConfig(Utils.getApp().getString(R.string.vip_config_url), callback);
    }

    /**
     * 会员配置文件（JSON），成功时缓存
     */
    public static void loadViPConfig(String url, final PayWebApiCallback<ViPConfigVO> callback) {
        XMBOkHttp.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ViPConfigVO vo = null;
                try {
                    if (response.isSuccessful()) {
                        vo = XMBGson.getGson().fromJson(response.body().string(), ViPConfigVO.class);
                    } else {
                        response.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (vo != null) {
                    ViPConfigVO.setViPConfig(vo);
                }
                if (callback != null) callback.onResponse(vo, call, response);
            }
        });
    }
}
