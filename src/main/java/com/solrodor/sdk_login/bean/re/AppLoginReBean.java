/*
 * Immutable login request body. Its fields are set once in the constructor and, lacking getters,
 * are read only by reflection.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * 账号密码登录请求体，password 为 RSA 加密后的密码
 */
public class AppLoginReBean implements Serializable {
    private String username;
    private String password;
    private String verifyCode;
    private String phoneNumber;
    private String appId;

    /**
     * All five parameters are Strings, so passing them out of order still compiles. Follow the
     * field order exactly.
     */
    public AppLoginReBean(String username, String password, String verifyCode, String phoneNumber, String appId) {
        this.username = username;
        this.password = password;
        this.verifyCode = verifyCode;
        this.phoneNumber = phoneNumber;
        this.appId = appId;
    }
}
