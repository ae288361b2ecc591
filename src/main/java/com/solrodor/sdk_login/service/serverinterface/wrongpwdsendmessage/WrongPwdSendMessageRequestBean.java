/*
 * Holds the account, app id, device and type that the wrong-password wrapper serializes as its
 * JSON request body, plus the listener that receives the reply. The constructor and every setter
 * are private, so the nested Builder is the only way to create or fill an instance, and its values
 * cannot change after build(). The listener is transient, so Java serialization, which this class
 * supports, skips it.
 */
package com.solrodor.sdk_login.service.serverinterface.wrongpwdsendmessage;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

import java.io.Serializable;

public class WrongPwdSendMessageRequestBean extends RequestBean implements Serializable{

    private String account;
    private String appId;
    private String device;
    private transient ServerResponseListener listener;
    /**
     * The wrapper defines TYPE_SMS and TYPE_SFIM for this field, but build() copies whatever
     * string is given, null included.
     */
    private String type;

    private void setAccount(String account) {
        this.account = account;
    }

    private void setAppId(String appId) {
        this.appId = appId;
    }

    private void setDevice(String device) {
        this.device = device;
    }

    private void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public String getAppId() {
        return appId;
    }

    public String getDevice() {
        return device;
    }

    public ServerResponseListener getListener() {
        return listener;
    }

    public String getType() {
        return type;
    }

    private WrongPwdSendMessageRequestBean(){}


    private void setListener(ServerResponseListener listener) {
        this.listener = listener;
    }

    public static class Builder implements Serializable{

        private String account;
        private String appId;
        private String device;
        private ServerResponseListener listener;
        private String type;


        /**
         * Copies the five builder values into a new instance on each call, so later builder
         * changes do not affect beans already built.
         */
        public WrongPwdSendMessageRequestBean build(){

            WrongPwdSendMessageRequestBean req = new WrongPwdSendMessageRequestBean();
            req.setListener(listener);
            req.setAccount(account);
            req.setAppId(appId);
            req.setDevice(device);
            req.setType(type);

            return req;
        }


        public Builder builderAccount(String account){
            this.account = account;
            // Builder.this is the builder itself, so the with-style methods can be chained before
            // build().
            return Builder.this;
        }

        public Builder builderAppId(String appId){
            this.appId = appId;
            return Builder.this;
        }

        public Builder builderDevice(String device){
            this.device = device;
            return Builder.this;
        }

        public Builder builderResponseListener(ServerResponseListener responseListener){
            this.listener = responseListener;
            return Builder.this;
        }

        public Builder builderType(String type){
            this.type = type;
            return Builder.this;
        }




    }
}
