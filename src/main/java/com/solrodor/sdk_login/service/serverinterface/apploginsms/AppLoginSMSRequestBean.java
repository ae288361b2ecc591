/*
 * Holds the parameters of an SMS login request. Callers fill a Builder with chained calls, and
 * build copies every Builder field into a new bean through private setters, so nothing outside the
 * class can change a bean once it is built. AppLoginSMSWrapper reads the getters to build the JSON
 * body and the requestId header, and reports the result through the listener.
 */
package com.solrodor.sdk_login.service.serverinterface.apploginsms;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

/**
 * 用于存储登录请求所需的参数，通过{@link Builder}创建{@link AppLoginSMSRequestBean}实例
 */
public class AppLoginSMSRequestBean extends RequestBean {
    private String phoneNumber;
    private String service;
    private String acctype;
    private String deviceId;
    /**
     * Defaults to the empty string rather than null, so a bean built without calling requestId
     * still gives a non-null value for the requestId header the wrapper sends.
     */
    private String requestId = "";
    private ServerResponseListener listener;

    private void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    private void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    private void setListener(ServerResponseListener listener) {
        this.listener = listener;
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setService(String service) {
        this.service = service;
    }

    public String getService() {
        return service;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The wrapper calls this listener from its network callback without a null check, so it must
     * be set through the Builder before the request is applied.
     */
    public ServerResponseListener getListener() {
        return listener;
    }

    public String getAcctype() {
        return acctype;
    }

    private void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    public static class Builder {
        private String phoneNumber;
        private String service;
        private String acctype;
        private String deviceId;
        /**
         * Same empty-string default as the bean; calling requestId(null) replaces it with null.
         */
        private String requestId = "";
        private ServerResponseListener listener;

        public Builder acctype(String acctype) {
            this.acctype = acctype;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder service(String service) {
            this.service = service;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder listener(ServerResponseListener listener) {
            this.listener = listener;
            return this;
        }


        /**
         * Each call makes a fresh bean from the current Builder values, so one Builder can produce
         * several beans; fields never set stay null, except requestId, which stays empty.
         */
        public AppLoginSMSRequestBean build() {
            AppLoginSMSRequestBean info = new AppLoginSMSRequestBean();
            info.setAcctype(acctype);
            info.setDeviceId(deviceId);
            info.setService(service);
            info.setPhoneNumber(phoneNumber);
            info.setListener(listener);
            info.setRequestId(requestId);
            return info;
        }
    }
}
