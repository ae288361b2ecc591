package com.solrodor.sdk_login.net;

/**
 * SIM 卡（本机号码）登录回调：成功结果 S，失败结果 F
 */
public interface SimcardReply<S, F> {
    void onSuccess(S s);

    void onFailed(F f);

    void onError(Exception e);
}
