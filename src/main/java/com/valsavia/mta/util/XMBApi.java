package com.valsavia.mta.util;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.normedex.sdk.ui.vo.FeedBackBean;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.vo.OnlineConfigBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 统计与反馈服务器的接口：在线参数、反馈、事件和错误上报
 */
public class XMBApi {
    private static final String TAG = "XMBApi";
    public static final String DEF_MTA_URL = "https://mta-api.example/mta/";
    public static final String ONLINE_CONFIG = "online_config";
    public static final String FEEDBACK_QUERY = "feedback_query";
    public static final String FEEDBACK_SEND = "feedback_send";
    public static final String EVENT = "event";
    public static final String BIG_DATA = "big_data";

    public static String getUrl(String api, Map<String, String> params) {
        String base = StringUtils.getValue(AdSwitchUtils.Vs.mta_url.value, DEF_MTA_URL);
        if (!base.endsWith("/")) {
            base += "/";
        }
        return base + api + "?data=" + XMBSign.buildUrlData(params);
    }

    /**
     * 请求接口，result_code 为 200 时把 result_data 按 type 解析后回调
     */
    public static <T> void request(String api, Map<String, String> params, final Type type, final XMBApiCallback<T> callback) {
        XMBOkHttp.doGet(getUrl(api, params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (Spu.isSucK(TAG)) LogUtils.dTag(TAG, call.request().url() + " " + e);
                if (callback != null) callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResultBean bean = XMBSign.deSignByResult4Obj(response);
                if (Spu.isSucK(TAG)) LogUtils.dTag(TAG, call.request().url() + " " + bean);
                if (callback == null) {
                    return;
                }
                if (bean == null || bean.getResult_code() != 200) {
                    callback.onFailure(call, new IOException(String.valueOf(bean)));
                    return;
                }
                T t;
                try {
                    t = XMBGson.getGson().fromJson(bean.getResult_data(), type);
                } catch (Exception e) {
                    callback.onFailure(call, e);
                    return;
                }
                callback.onResponse(t, call, response);
            }
        });
    }

    public static void updateOnlineConfig(final XMBApiCallback<ArrayList<OnlineConfigBean>> callback, final String appKey) {
        Map<String, String> params = new HashMap<>();
        params.put(XMBSign.Cjs.app_key.name(), appKey);
        request(ONLINE_CONFIG, params, new TypeToken<ArrayList<OnlineConfigBean>>() {
        }.getType(), new XMBApiCallback<ArrayList<OnlineConfigBean>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                ACacheUtils.setAppCacheValue(XmbOnlineConfigAgent.getLastUpdateTimeKey(appKey, XmbOnlineConfigAgent.LAST_UPDATE_ERROR_KEY), System.currentTimeMillis() + "");
                if (callback != null) callback.onFailure(call, e);
            }

            @Override
            public void onResponse(ArrayList<OnlineConfigBean> list, Call call, Response response) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                ACacheUtils.setAppCacheObject(XmbOnlineConfigAgent.getCacheKey(appKey), list);
                ACacheUtils.setAppCacheObject(XmbOnlineConfigAgent.getCacheMapKey(appKey), XmbOnlineConfigAgent.ary2Map(list));
                ACacheUtils.setCacheObject(XmbOnlineConfigAgent.PRE_CACHE_KEY, list);
                ACacheUtils.setAppCacheValue(XmbOnlineConfigAgent.getLastUpdateTimeKey(appKey, XmbOnlineConfigAgent.LAST_UPDATE_KEY), System.currentTimeMillis() + "");
                if (callback != null) callback.onResponse(list, call, response);
            }
        });
    }

    public static void queryFeedback(XMBApiCallback<ArrayList<FeedBackBean>> callback) {
        request(FEEDBACK_QUERY, new HashMap<String, String>(), new TypeToken<ArrayList<FeedBackBean>>() {
        }.getType(), callback);
    }

    public static void sendFeedback(String contact, String content) {
        sendFeedback("feedback", contact, null, content);
    }

    public static void sendFeedback(String type, String contact, String userName, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("contact", contact);
        params.put("user_name", userName);
        params.put("content", content);
        request(FEEDBACK_SEND, params, Object.class, null);
    }

    public static void sendEvent(String eventId, String eventLabel) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", eventId);
        params.put("event_label", eventLabel);
        request(EVENT, params, Object.class, null);
    }

    public static void reportBigData(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("content", data);
        request(BIG_DATA, params, Object.class, null);
    }
}
