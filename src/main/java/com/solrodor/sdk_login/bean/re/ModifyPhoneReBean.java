/*
 * Mutable request parameters for changing a phone number, holding a verify code, the phone number,
 * an app id and a device string.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * 修改手机号接口 请求参数
 */
public class ModifyPhoneReBean implements Serializable {
    private String code;
    private String phone;
    private String appid;
    private String device;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAppid() {
        return appid;
    }

    public String getCode() {
        return code;
    }

    public String getDevice() {
        return device;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The four String arguments come in the order code, phone, appid, device, so the compiler
     * cannot catch a swapped pair.
     */
    public ModifyPhoneReBean(String code, String phone, String appid, String device) {
        this.code = code;
        this.phone = phone;
        this.appid = appid;
        this.device = device;
    }

    /**
     * Every field stays null until its setter is called.
     */
    public ModifyPhoneReBean() {
    }
}
