/*
 * Mutable holder for the parameters of an app SMS login request, filled either by the six-argument
 * constructor or by the no-argument constructor plus setters.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * APP端短信登录接口 请求参数
 */
public class AppLoginSMSReBean implements Serializable {
    private String username;
    private String password = "";
    private String service;
    private String type;
    private String device;
    private String verifyCode;
    private String loginType;

    /**
     * Writes the same type field as setType, so whichever of the two is called last wins;
     * getAcctype and getType likewise return the same value.
     */
    public void setAcctype(String type) {
        this.type = type;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getAcctype() {
        return type;
    }

    public String getDevice() {
        return device;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getService() {
        return service;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    /**
     * The type argument fills the single field read by both getType and getAcctype.
     */
    public AppLoginSMSReBean(String username, String service, String type, String device, String verifyCode, String loginType) {
        this.username = username;
        this.service = service;
        this.type = type;
        this.device = device;
        this.verifyCode = verifyCode;
        this.loginType = loginType;
    }

    public AppLoginSMSReBean() {
    }
}
