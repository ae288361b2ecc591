/*
 * Request body pairing a type with a phone number. Both are fixed at construction and have no
 * getters.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * 向手机号发送验证码的请求体
 */
public class SendPhoneMessageReBean implements Serializable {
    private String type;
    private String phone;

    public SendPhoneMessageReBean(String type, String phone) {
        this.type = type;
        this.phone = phone;
    }
}
