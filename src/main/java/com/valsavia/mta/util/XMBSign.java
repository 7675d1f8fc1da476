package com.valsavia.mta.util;

import com.blankj.utilcode.util.AppUtils;
import com.normedex.sdk.utils.ACacheUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 请求数据的签名：参数加上设备和用户的标识后编码为 data 参数
 */
public class XMBSign {

    public enum Cjs {
        user_id, token, login_state, app_key, xmb_imei, xmb_uuid
    }

    public static String buildUrlData(Map<String, String> paramMap) {
        return XmbDataSign.buildUrlData(paramMap);
    }

    public static ResultBean deSignByResult4Obj(Response response) throws IOException {
        return XmbDataSign.deSignByResult4Obj(response);
    }

    public static Map<String, String> addDataTrail(Map<String, String> paramMap) {
        Map<String, String> map = new HashMap<>();
        if (paramMap != null) {
            map.putAll(paramMap);
        }
        putIfAbsent(map, Cjs.user_id.name(), ACacheUtils.getAppFileCacheValue(Cjs.user_id.name()));
        putIfAbsent(map, Cjs.token.name(), ACacheUtils.getAppFileCacheValue(Cjs.token.name()));
        putIfAbsent(map, Cjs.login_state.name(), ACacheUtils.getCacheValue(Cjs.login_state.name()));
        putIfAbsent(map, Cjs.app_key.name(), ACacheUtils.getCacheValue(Cjs.app_key.name()));
        putIfAbsent(map, Cjs.xmb_imei.name(), ACacheUtils.getMyIMEI());
        putIfAbsent(map, Cjs.xmb_uuid.name(), ACacheUtils.getCacheValue(Cjs.xmb_uuid.name()));
        putIfAbsent(map, "package_name", AppUtils.getAppPackageName());
        putIfAbsent(map, "version_code", AppUtils.getAppVersionCode() + "");
        putIfAbsent(map, "time", System.currentTimeMillis() + "");
        return map;
    }

    private static void putIfAbsent(Map<String, String> map, String key, String value) {
        if (value != null && !map.containsKey(key)) {
            map.put(key, value);
        }
    }
}
