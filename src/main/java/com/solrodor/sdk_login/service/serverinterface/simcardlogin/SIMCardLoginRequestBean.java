package com.solrodor.sdk_login.service.serverinterface.simcardlogin;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

/**
 * Post 登录接口参数定义
 */

public class SIMCardLoginRequestBean extends RequestBean {
    /**
     * Unlike the SMS bean, fields have no defaults, so anything not given to the Builder stays
     * null.
     */
    private String phone;
    private String account;
    private String imsi;
    private String deviceId;
    private String token;
    private ServerResponseListener listener;

    /**
     * imsi, phone and listener have private setters and are set only through these helpers from
     * build().
     */
    private static void attachImsi(SIMCardLoginRequestBean requestBean,String imsi){
        requestBean.setImsi(imsi);
    }

    private static void attachPhone(SIMCardLoginRequestBean requestBean,String phone){
        requestBean.setPhone(phone);
    }

    public String getAccount() {
        return this.account;
    }

    public ServerResponseListener getListener(){
        return this.listener;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    private static void attachListener(SIMCardLoginRequestBean requestBean,ServerResponseListener listener){
        requestBean.setListener(listener);
    }

    private void setPhone(String phone){
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone(){
        return this.phone;
    }

    private void setListener(ServerResponseListener listener){
        this.listener = listener;
    }


    public void setToken(String token) {
        this.token = token;
    }

    public String getImsi() {
        return imsi;
    }

    private void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public static class Builder{
        private String phone;
        private String account;
        private String imsi;
        private String deviceId;
        private ServerResponseListener listener;
        private String token;

        public Builder withImsi(String imsi){
            this.imsi = imsi;
            return this;
        }

        public Builder withToken(String token){
            this.token = token;
            return this;
        }

        public Builder withAccount(String account){
            this.account = account;
            return this;
        }

        public Builder withPhone(String phone){
            this.phone = phone;
            return this;
        }

        public Builder withDeviceId(String deviceId){
            this.deviceId = deviceId;
            return this;
        }

        public Builder withListener(ServerResponseListener listener){
            this.listener = listener;
            return this;
        }

        /**
         * All six builder fields are copied, each unset one as null. The wrapper reads them
         * through the getters rather than serializing this bean.
         */
        public SIMCardLoginRequestBean build(){
            SIMCardLoginRequestBean requestBean = new SIMCardLoginRequestBean();
            attachImsi(requestBean,imsi);
            attachPhone(requestBean,phone);
            attachListener(requestBean,listener);
            requestBean.setToken(token);
            requestBean.setAccount(account);
            requestBean.setDeviceId(deviceId);
            return requestBean;
        }
    }
}
