/*
 * Mutable request parameters for validating an SMS verify code, holding the code, an app id and a
 * device id.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * 短信验证码校验接口请求参数
 */
public class MessageValidateReBean implements Serializable {
    private String code;
    private String appid;
    private String deviceId;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppid() {
        return appid;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Argument order is code, appid, deviceId; all three are Strings, so a swapped call still
     * compiles.
     */
    public MessageValidateReBean(String code, String appid, String deviceId) {
        this.code = code;
        this.appid = appid;
        this.deviceId = deviceId;
    }

    public MessageValidateReBean() {
    }
}
