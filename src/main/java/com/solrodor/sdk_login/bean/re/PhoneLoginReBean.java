/*
 * Request parameters for a phone-number login: the five private fields are set once in the
 * constructor and this class has no getters or setters for them.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * 手机号码登录接口参数
 */
public class PhoneLoginReBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String username;
    private String verifyCode;
    private String service;
    private String device;
    private String loginType;

    public PhoneLoginReBean(String username, String verifyCode, String service, String device, String loginType) {
        this.username = username;
        this.verifyCode = verifyCode;
        this.service = service;
        this.device = device;
        this.loginType = loginType;
    }
}
