/*
 * Carries a phone verify-code login request: phone, code, service, device id and the HttpReply for
 * the AppLoginRsBean result. Instances come only from the nested Builder. Service, device id and
 * reply are written through private setters during build. Phone and verify code have public
 * setters and stay changeable after building.
 */
package com.solrodor.sdk_login.bean.re;

import com.solrodor.sdk_login.bean.rs.AppLoginRsBean;
import com.solrodor.sdk_login.net.HttpReply;

import java.io.Serializable;

/**
 * 手机验证码登录
 * 构建者模式
 */
public class PhoneMessageLoginBean implements Serializable{
    private static final long serialVersionUID = 1L;

    private String phone;
    /**
     * Unlike verifyCode in AppLoginBean and AppPhoneLoginBean, this field has no empty default, so
     * it is null unless the builder or setter provides one.
     */
    private String verifyCode;
    private String service;
    private String deviceId;
    private HttpReply<AppLoginRsBean> httpReply;

    private PhoneMessageLoginBean() {
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setHttpReply(HttpReply<AppLoginRsBean> httpReply) {
        this.httpReply = httpReply;
    }

    private void setService(String service) {
        this.service = service;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public HttpReply<AppLoginRsBean> getHttpReply() {
        return httpReply;
    }

    public String getPhone() {
        return phone;
    }

    public String getService() {
        return service;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }


    /**
     * Every field starts null; each method sets one and returns this for chaining.
     */
    public static class Builder {
        private String phone;
        private String verifyCode;
        private String service;
        private String deviceId;
        private HttpReply<AppLoginRsBean> httpReply;

        /**
         * Builds a new bean on each call from the current builder values. Reusing the builder
         * after changing one field yields a second, independent bean that still shares the same
         * httpReply object.
         */
        public PhoneMessageLoginBean build() {
            PhoneMessageLoginBean phoneMessageLoginBean = new PhoneMessageLoginBean();
            phoneMessageLoginBean.setPhone(phone);
            phoneMessageLoginBean.setVerifyCode(verifyCode);
            phoneMessageLoginBean.setDeviceId(deviceId);
            phoneMessageLoginBean.setHttpReply(httpReply);
            phoneMessageLoginBean.setService(service);
            return phoneMessageLoginBean;
        }

        public Builder builderDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder builderHttpReply(HttpReply<AppLoginRsBean> httpReply) {
            this.httpReply = httpReply;
            return this;
        }

        public Builder builderPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder builderService(String service) {
            this.service = service;
            return this;
        }

        public Builder builderVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }
    }
}
