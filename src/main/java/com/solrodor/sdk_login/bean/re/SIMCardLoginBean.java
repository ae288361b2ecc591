/*
 * Carries a SIM-card login request with only a service, a device id and the HttpReply that
 * receives the AppLoginRsBean. The private constructor and private setters make the nested Builder
 * the only way to fill it. No public method changes a bean after build.
 */
package com.solrodor.sdk_login.bean.re;

import com.solrodor.sdk_login.bean.rs.AppLoginRsBean;
import com.solrodor.sdk_login.net.HttpReply;

import java.io.Serializable;

/**
 * sim登录
 * 构建者模式
 */
public class SIMCardLoginBean implements Serializable{
    private static final long serialVersionUID = 1L;
    private String service;
    private String deviceId;
    private HttpReply<AppLoginRsBean> httpReply;

    private SIMCardLoginBean() {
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

    public String getService() {
        return service;
    }


    /**
     * All three values start null; each method stores one and returns this.
     */
    public static class Builder {
        private String service;
        private String deviceId;
        private HttpReply<AppLoginRsBean> httpReply;

        /**
         * Produces a separate bean per call and copies values as they are, so a null httpReply or
         * service reaches the bean unchanged.
         */
        public SIMCardLoginBean build() {
            SIMCardLoginBean simCardLoginBean = new SIMCardLoginBean();
            simCardLoginBean.setDeviceId(deviceId);
            simCardLoginBean.setHttpReply(httpReply);
            simCardLoginBean.setService(service);
            return simCardLoginBean;
        }

        public Builder builderDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder builderHttpReply(HttpReply<AppLoginRsBean> httpReply) {
            this.httpReply = httpReply;
            return this;
        }

        public Builder builderService(String service) {
            this.service = service;
            return this;
        }
    }
}
