/*
 * Callback that receives either a parsed result through onFinished or the failure through onError.
 */
package com.solrodor.sdk_login.net;

/**
 * 接口结果回调：解析后的结果或异常
 */
public interface HttpReply<T> {
    void onFinished(T response);

    void onError(Exception e);
}
