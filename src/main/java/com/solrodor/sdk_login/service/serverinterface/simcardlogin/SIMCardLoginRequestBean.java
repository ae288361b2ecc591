/*
 * Carries the parameters of a SIM card login, service, app id, device id, token and phone mask,
 * together with the listener that gets the server's reply. The nested Builder collects the values
 * and build() copies them into a new bean. Device id, service and listener can only be set there,
 * through private setters reached by static attach helpers, while the other three fields also have
 * public setters and can change after building. Unlike the SMS bean, every field defaults to null,
 * so an unset value reaches the wrapper as null.
 */
package com.solrodor.sdk_login.service.serverinterface.simcardlogin;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

/**
 * Post 登录接口参数定义
 */

public class SIMCardLoginRequestBean extends RequestBean {
    /**
     * This value goes into the login JSON body; it is separate from the "service" entry the
     * wrapper reads from preferences to build the URL.
     */
    private String service;
    private String sdkAppId;
    private String deviceId;
    private String token;
    private String phoneMask;
    private ServerResponseListener listener;

    /**
     * deviceId, service and listener have private setters and are set only through these helpers
     * from build().
     */
    private static void attachDeviceId(SIMCardLoginRequestBean requestBean,String deviceId){
        requestBean.setDeviceId(deviceId);
    }

    private static void attachService(SIMCardLoginRequestBean requestBean,String service){
        requestBean.setService(service);
    }

    public String getSdkAppId() {
        return this.sdkAppId;
    }

    public ServerResponseListener getListener(){
        return this.listener;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Like the other attach helpers, this lets the static Builder call a private setter on the
     * instance it just created.
     */
    private static void attachListener(SIMCardLoginRequestBean requestBean,ServerResponseListener listener){
        requestBean.setListener(listener);
    }

    private void setService(String service){
        this.service = service;
    }

    public String getPhoneMask() {
        return phoneMask;
    }

    public void setSdkAppId(String sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public String getService(){
        return this.service;
    }

    private void setListener(ServerResponseListener listener){
        this.listener = listener;
    }


    public void setPhoneMask(String phoneMask) {
        this.phoneMask = phoneMask;
    }

    public String getDeviceId() {
        return deviceId;
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Builder fields start as null, so build() copies null for every value not supplied through a
     * with method.
     */
    public static class Builder{
        private String service;
        private String sdkAppId;
        private String deviceId;
        private String token;
        private ServerResponseListener listener;
        private String phoneMask;

        public Builder withDeviceId(String deviceId){
            this.deviceId = deviceId;
            return this;
        }

        public Builder withPhoneMask(String phoneMask){
            this.phoneMask = phoneMask;
            return this;
        }

        public Builder withSdkAppId(String sdkAppId){
            this.sdkAppId = sdkAppId;
            return this;
        }

        public Builder withService(String service){
            this.service = service;
            return this;
        }

        public Builder withToken(String token){
            this.token = token;
            return this;
        }

        public Builder withListener(ServerResponseListener listener){
            this.listener = listener;
            return this;
        }

        /**
         * Writes all six fields, the three private ones through the attach helpers and the rest
         * through public setters, and returns a fresh bean on each call.
         */
        public SIMCardLoginRequestBean build(){
            SIMCardLoginRequestBean requestBean = new SIMCardLoginRequestBean();
            attachDeviceId(requestBean,deviceId);
            attachService(requestBean,service);
            attachListener(requestBean,listener);
            requestBean.setPhoneMask(phoneMask);
            requestBean.setSdkAppId(sdkAppId);
            requestBean.setToken(token);
            return requestBean;
        }
    }
}
