/*
 * Three-way outcome callback: a success value, a failure value from the server, or an exception.
 */
package com.solrodor.sdk_login.net;

/**
 * 手机号登录回调：成功结果 S，失败结果 F
 */
public interface PhoneLoginReply<S, F> {
    void onSuccess(S s);

    void onFailed(F f);

    void onError(Exception e);
}
