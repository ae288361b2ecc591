/*
 * Holds the phone number that should receive a login SMS code, plus the listener for the result.
 * The nested Builder collects both, and build() copies them into a new bean. The phone also has a
 * public setter, while the listener is set only through the static applyListener because its
 * setter is private. PhoneLoginSendSmsWrapper reads both.
 */
package com.solrodor.sdk_login.service.serverinterface.phoneloginsendsms;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

public class PhoneLoginSendSmsRequestBean extends RequestBean {

    private String phone;
    /**
     * Dereferenced in both wrapper callbacks, so it must be set before the request is sent.
     */
    private ServerResponseListener listener;


    public static void applyListener(PhoneLoginSendSmsRequestBean bean, ServerResponseListener listener) {
        bean.setListener(listener);
    }


    public ServerResponseListener getListener() {
        return listener;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    private void setListener(ServerResponseListener listener) {
        this.listener = listener;
    }


    public static class Builder {

        private String phone;
        private ServerResponseListener listener;

        public Builder withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder withListener(ServerResponseListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call yields a new bean; a phone or listener never supplied stays null.
         */
        public PhoneLoginSendSmsRequestBean build() {
            final PhoneLoginSendSmsRequestBean bean = new PhoneLoginSendSmsRequestBean();
            bean.setPhone(phone);
            PhoneLoginSendSmsRequestBean.applyListener(bean, listener);
            return bean;
        }

    }

}
