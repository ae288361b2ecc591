/*
 * Holds the parameters of a phone-number login request: phone number, service, account type,
 * device id, a verify code and the HttpReply for the AppLoginRsBean result. Construction goes
 * through the nested Builder. Service, account type, device id and reply are written only by build
 * through private setters. Phone number and verify code keep public setters and can change after
 * building.
 */
package com.solrodor.sdk_login.bean.re;

import com.solrodor.sdk_login.bean.rs.AppLoginRsBean;
import com.solrodor.sdk_login.net.HttpReply;

import java.io.Serializable;

/**
 * 手机号登录请求参数
 * 构建者模式
 */
public class AppPhoneLoginBean implements Serializable{
    private static final long serialVersionUID = 1L;
    private String phoneNum;
    private String service;
    private String acctype;
    private String deviceId;
    private HttpReply<AppLoginRsBean> httpReply;
    /**
     * Starts as an empty string, so getVerifyCode returns non-null when no code was supplied.
     */
    private String verifyCode = "";

    /**
     * Private, leaving Builder.build as the only way to create an instance.
     */
    private AppPhoneLoginBean() {
    }

    private void setAcctype(String acctype) {
        this.acctype = acctype;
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

    public String getAcctype() {
        return acctype;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public HttpReply<AppLoginRsBean> getHttpReply() {
        return httpReply;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getService() {
        return service;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    /**
     * Public, unlike the setters above, so the phone number can be replaced on a built bean.
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Each method stores one value and returns this; verifyCode keeps its empty default unless
     * builderVerifyCode is called, and the other unset fields stay null.
     */
    public static class Builder {
        private String phoneNum;
        private String service;
        private String acctype;
        private String deviceId;
        private HttpReply<AppLoginRsBean> httpReply;
        private String verifyCode = "";

        /**
         * Creates a fresh bean per call; httpReply is passed by reference, so every bean built
         * from the same builder shares one reply object.
         */
        public AppPhoneLoginBean build() {
            AppPhoneLoginBean appPhoneLoginBean = new AppPhoneLoginBean();
            appPhoneLoginBean.setAcctype(acctype);
            appPhoneLoginBean.setDeviceId(deviceId);
            appPhoneLoginBean.setHttpReply(httpReply);
            appPhoneLoginBean.setService(service);
            appPhoneLoginBean.setVerifyCode(verifyCode);
            appPhoneLoginBean.setPhoneNum(phoneNum);
            return appPhoneLoginBean;
        }

        public Builder builderAcctype(String acctype) {
            this.acctype = acctype;
            return this;
        }

        public Builder builderDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder builderHttpReply(HttpReply<AppLoginRsBean> httpReply) {
            this.httpReply = httpReply;
            return this;
        }

        public Builder builderPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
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
