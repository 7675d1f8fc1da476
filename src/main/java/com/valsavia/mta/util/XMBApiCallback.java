package com.valsavia.mta.util;

import okhttp3.Call;
import okhttp3.Response;

public interface XMBApiCallback<T> {
    void onFailure(Call call, Exception e);

    void onResponse(T t, Call call, Response response);
}
