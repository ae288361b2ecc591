/*
 * Request parameter for sending a login SMS: a single phone string fixed by the constructor, with
 * no accessors.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * 发送手机验证码接口参数
 */
public class PhoneLoginSendSmsReBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String phone;

    public PhoneLoginSendSmsReBean(String phone) {
        this.phone = phone;
    }
}
