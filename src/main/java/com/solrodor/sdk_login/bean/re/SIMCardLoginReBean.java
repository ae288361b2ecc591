/*
 * Request parameters for SIM-card one-tap login: service, sdkAppid, device, ticket, phoneMask and
 * loginType, all fixed by the six-argument constructor, with no accessors in this class.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * sim卡一键登录接口参数
 */
public class SIMCardLoginReBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String service;
    private String sdkAppid;
    private String device;
    private String ticket;
    private String phoneMask;
    private String loginType;

    public SIMCardLoginReBean(String service, String sdkAppid, String device, String ticket, String phoneMask, String loginType) {
        this.service = service;
        this.sdkAppid = sdkAppid;
        this.device = device;
        this.ticket = ticket;
        this.phoneMask = phoneMask;
        this.loginType = loginType;
    }
}
