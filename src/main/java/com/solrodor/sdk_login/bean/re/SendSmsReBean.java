/*
 * Mutable request parameters for sending an SMS verify code: username, app name and slide code,
 * set through the constructor or setters.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * 发送短信验证码 请求参数
 */
public class SendSmsReBean implements Serializable {
    private String username;
    private String appName;
    private String slideCode;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSlideCode(String slideCode) {
        this.slideCode = slideCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAppName() {
        return appName;
    }

    public String getSlideCode() {
        return slideCode;
    }

    public String getUsername() {
        return username;
    }

    /**
     * All three arguments are Strings in the order username, appName, slideCode, so a swapped pair
     * still compiles.
     */
    public SendSmsReBean(String username, String appName, String slideCode) {
        this.username = username;
        this.appName = appName;
        this.slideCode = slideCode;
    }

    public SendSmsReBean() {
    }
}
