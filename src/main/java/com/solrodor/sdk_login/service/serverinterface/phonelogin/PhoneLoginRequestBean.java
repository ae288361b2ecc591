/*
 * Carries the inputs of an SMS-code login: account, SMS code, service, device id and the listener
 * for the result. The nested Builder normally gathers these values, and build() copies them in.
 * The class has no explicit constructor and its data setters are public, so a bean can also be
 * created and filled directly. Only the listener goes through the static applyListener, because
 * its setter is private. PhoneLoginWrapper reads the getters to form the login body.
 */
package com.solrodor.sdk_login.service.serverinterface.phonelogin;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

/**
 * Request to log in with an SMS code.
 * To get an instance of that class, a builder has been applied: {@link Builder}.
 *
 * @see Builder
 */
public class PhoneLoginRequestBean extends RequestBean {

    private String deviceId;
    /**
     * Dereferenced in both of PhoneLoginWrapper's callbacks, so it must be set before the request
     * is sent.
     */
    private ServerResponseListener listener;
    private String service;
    private String smsCode;
    private String account;


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public static void applyListener(PhoneLoginRequestBean bean, ServerResponseListener listener) {
        bean.setListener(listener);
    }


    /**
     * Returns the value stored by setDeviceId; the getter's name differs from the field's.
     */
    public String getDevice() {
        return deviceId;
    }


    public ServerResponseListener getListener() {
        return listener;
    }


    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }


    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }


    private void setListener(ServerResponseListener listener) {
        this.listener = listener;
    }


    /**
     * Builder of class {@link PhoneLoginRequestBean}
     */
    public static class Builder {

        private String deviceId;
        private String account;
        private String service;
        private String smsCode;
        private ServerResponseListener listener;

        public Builder withDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder withAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder withService(String service) {
            this.service = service;
            return this;
        }

        public Builder withSmsCode(String smsCode) {
            this.smsCode = smsCode;
            return this;
        }

        public Builder withListener(ServerResponseListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Creates a new bean per call; fields never given a with* value stay null.
         */
        public PhoneLoginRequestBean build() {
            final PhoneLoginRequestBean bean = new PhoneLoginRequestBean();
            bean.setAccount(account);
            bean.setDeviceId(deviceId);
            bean.setService(service);
            bean.setSmsCode(smsCode);
            PhoneLoginRequestBean.applyListener(bean, listener);
            return bean;
        }

    }

}
