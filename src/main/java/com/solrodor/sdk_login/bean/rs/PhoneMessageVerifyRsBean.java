/*
 * Response holder whose result and message are filled through setters after construction. When the
 * reply lacks result it stays null, which matches no success value.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

/**
 * 发送验证短信结果，result 为 success 时已发送
 */
public class PhoneMessageVerifyRsBean implements Serializable {
    private String result;
    private String message;

    public PhoneMessageVerifyRsBean() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
