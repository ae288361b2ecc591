/*
 * Carries the parameters of one app login request: username, password, service, account type,
 * device id, dialog theme, verify-code settings, an optional VerifyDialogListener and the
 * HttpReply that receives an AppLoginRsBean. Instances are created only through the nested
 * Builder. Its build copies each builder field into a fresh bean through private setters. After
 * building, only the verify code and its type can be changed from outside.
 */
package com.solrodor.sdk_login.bean.re;

import com.solrodor.sdk_login.bean.rs.AppLoginRsBean;
import com.solrodor.sdk_login.net.HttpReply;
import com.solrodor.sdk_login.service.serverinterface.applogin.VerifyDialogListener;

import java.io.Serializable;

/**
 * App登录请求参数
 * 构建者模式
 */
public class AppLoginBean implements Serializable{
    private static final long serialVersionUID = 1L;

    private String userName;
    private String password;
    private String service;
    private String acctype;
    private String deviceId;
    /**
     * Stays 0 when the builder never sets a theme.
     */
    private int dialogTheme;
    private HttpReply<AppLoginRsBean> httpReply;
    /**
     * Initialised to an empty string, so getVerifyCode returns a non-null value unless a caller
     * sets null.
     */
    private String verifyCode = "";
    private String verifyCodeType = "";
    /**
     * False unless builderCustomVerifyDialog(true) was called before build.
     */
    private boolean isCustomVerifyDialog;
    private VerifyDialogListener verifyDialogListener;

    /**
     * Private, so Builder.build is the only way to create an instance.
     */
    private AppLoginBean(){
    }

    /**
     * The private setters from here on are called only by Builder.build, which keeps these fields
     * fixed once the bean is returned.
     */
    private void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    private void setCustomVerifyDialog(boolean customVerifyDialog) {
        isCustomVerifyDialog = customVerifyDialog;
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setDialogTheme(int dialogTheme) {
        this.dialogTheme = dialogTheme;
    }

    private void setHttpReply(HttpReply<AppLoginRsBean> httpReply) {
        this.httpReply = httpReply;
    }

    private void setPassword(String password) {
        this.password = password;
    }

    private void setService(String service) {
        this.service = service;
    }

    private void setUserName(String userName) {
        this.userName = userName;
    }

    private void setVerifyDialogListener(VerifyDialogListener verifyDialogListener) {
        this.verifyDialogListener = verifyDialogListener;
    }

    public String getAcctype() {
        return acctype;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDialogTheme() {
        return dialogTheme;
    }

    public HttpReply<AppLoginRsBean> getHttpReply() {
        return httpReply;
    }

    public String getPassword() {
        return password;
    }

    public String getService() {
        return service;
    }

    public String getUserName() {
        return userName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getVerifyCodeType() {
        return verifyCodeType;
    }

    public VerifyDialogListener getVerifyDialogListener() {
        return verifyDialogListener;
    }

    public boolean isCustomVerifyDialog() {
        return isCustomVerifyDialog;
    }

    /**
     * One of only two public setters, so a built bean can receive a new verify code and code type
     * while every other field stays as built.
     */
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }


    /**
     * Mirrors the bean's fields with the same defaults. Each method stores one value and returns
     * this for chaining. Fields never set reach the bean as null, 0 or false, except the two
     * verify-code strings, which keep their empty defaults.
     */
    public static class Builder {
        private String userName;
        private String password;
        private String service;
        private String acctype;
        private String deviceId;
        private int dialogTheme;
        private HttpReply<AppLoginRsBean> httpReply;
        /**
         * Same empty default as the bean, so build passes a non-null code unless
         * builderVerifyCode(null) was called.
         */
        private String verifyCode = "";
        private String verifyCodeType = "";
        private boolean isCustomVerifyDialog;
        private VerifyDialogListener verifyDialogListener;

        /**
         * Each call creates a new bean from the builder's current values, so one builder can
         * produce several beans, and later builder changes do not reach beans already built.
         * Object fields such as httpReply and verifyDialogListener are shared by reference between
         * those beans.
         */
        public AppLoginBean build(){
            AppLoginBean appLoginBean = new AppLoginBean();
            appLoginBean.setAcctype(acctype);
            appLoginBean.setDeviceId(deviceId);
            appLoginBean.setDialogTheme(dialogTheme);
            appLoginBean.setHttpReply(httpReply);
            appLoginBean.setPassword(password);
            appLoginBean.setService(service);
            appLoginBean.setUserName(userName);
            appLoginBean.setVerifyCode(verifyCode);
            appLoginBean.setVerifyCodeType(verifyCodeType);
            appLoginBean.setCustomVerifyDialog(isCustomVerifyDialog);
            appLoginBean.setVerifyDialogListener(verifyDialogListener);
            return appLoginBean;
        }

        public Builder builderAcctype(String acctype) {
            this.acctype = acctype;
            return this;
        }

        public Builder builderCustomVerifyDialog(boolean customVerifyDialog) {
            isCustomVerifyDialog = customVerifyDialog;
            return this;
        }

        public Builder builderDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder builderDialogTheme(int dialogTheme) {
            this.dialogTheme = dialogTheme;
            return this;
        }

        public Builder builderHttpReply(HttpReply<AppLoginRsBean> httpReply) {
            this.httpReply = httpReply;
            return this;
        }

        public Builder builderPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder builderService(String service) {
            this.service = service;
            return this;
        }

        public Builder builderUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder builderVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        public Builder builderVerifyCodeType(String verifyCodeType) {
            this.verifyCodeType = verifyCodeType;
            return this;
        }

        public Builder builderVerifyDialogListener(VerifyDialogListener verifyDialogListener) {
            this.verifyDialogListener = verifyDialogListener;
            return this;
        }
    }
}
