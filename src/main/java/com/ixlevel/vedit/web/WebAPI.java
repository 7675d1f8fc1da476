package com.ixlevel.vedit.web;

import com.ixlevel.doupai.bean.AppConfigVO;
import com.obvivo.vedit.web.Urls;
import com.obvivo.vedit.web.WebApiCallback;
import com.valsavia.mta.util.XMBGson;
import com.valsavia.mta.util.XMBOkHttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 应用配置：服务器上的 JSON 文件
 */
public class WebAPI {

    public static void loadAPPConfig(final WebApiCallback<AppConfigVO> callback) {
        XMBOkHttp.doGet(Urls.URL_APP_CONFIG_JSON, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                try {
                    callback.onResponse(XMBGson.getGson().fromJson(response.body().string(), AppConfigVO.class), call, response);
                } catch (Exception e) {
                    callback.onFailure(call, e);
                }
            }
        });
    }
}
