/*
 * Response holder for a send request, with status and message filled through setters after
 * construction. Either field stays null when the reply omits it.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

/**
 * 发送验证码结果，status 见 SendPhoneMessageResTypeEnum
 */
public class SendPhoneMessageRsBean implements Serializable {
    private String status;
    private String message;

    public SendPhoneMessageRsBean() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
