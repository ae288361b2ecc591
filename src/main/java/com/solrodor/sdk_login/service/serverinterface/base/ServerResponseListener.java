/*
 * Receives a request's raw response text on success, or the exception on failure.
 */
package com.solrodor.sdk_login.service.serverinterface.base;

/**
 * 网络请求的原始结果
 */
public interface ServerResponseListener {
    void onSuccess(String response);

    void onError(Exception e);
}
