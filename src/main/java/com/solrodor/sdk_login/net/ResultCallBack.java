/*
 * Callback for raw response text. The throws clause of onResponse lists the parsing failures an
 * implementation may let escape while decoding.
 */
package com.solrodor.sdk_login.net;

import com.google.gson.JsonSyntaxException;

import okhttp3.Request;

/**
 * OkHttpTask 的原始结果回调，均在主线程调用
 */
public interface ResultCallBack {
    void onError(Request request, Exception e);

    void onResponse(String response) throws JsonSyntaxException, NullPointerException, IllegalStateException;
}
