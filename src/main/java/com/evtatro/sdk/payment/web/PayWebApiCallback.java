package com.evtatro.sdk.payment.web;

import okhttp3.Call;
import okhttp3.Response;

public interface PayWebApiCallback<T> {
    void onFailure(Call call, Exception e);

    void onResponse(T t, Call call, Response response);
}
