/*
 * Request body holding type, userId and fengshengId, each fixed at construction.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * 向丰声账号发送验证码的请求体
 */
public class SendFengshengMessageReBean implements Serializable {
    private String type;
    private String userId;
    private String fengshengId;

    /**
     * The three parameters are all Strings, so a swapped argument compiles silently. Keep the
     * order type, userId, fengshengId.
     */
    public SendFengshengMessageReBean(String type, String userId, String fengshengId) {
        this.type = type;
        this.userId = userId;
        this.fengshengId = fengshengId;
    }
}
