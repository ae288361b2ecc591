/*
 * Request body with a single fengshengId field, set once and read only by reflection since it has
 * no getter.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * 向丰声账号发送消息的请求体
 */
public class SendMessageReBean implements Serializable {
    private String fengshengId;

    public SendMessageReBean(String fengshengId) {
        this.fengshengId = fengshengId;
    }
}
