/*
 * Callback pair for an OkHttp call: onResponse receives a Serializable result object, and
 * onFailure receives the exception.
 */
package com.obvivo.vedit.web;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

public interface WebApiCallback<T extends Serializable> {
    void onResponse(T object, Call call, Response response);

    void onFailure(Call call, Exception e);
}
