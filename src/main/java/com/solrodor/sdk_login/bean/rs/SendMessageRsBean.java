/*
 * Response holder with status and message, created empty and filled through setters. Missing
 * fields remain null.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

/**
 * 向丰声发送消息结果
 */
public class SendMessageRsBean implements Serializable {
    private String status;
    private String message;

    public SendMessageRsBean() {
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
