/*
 * Holds the inputs of one SMS send request, the account, phone and slide code, plus the listener
 * that receives the server's reply. The nested Builder fills every field in build(); the listener
 * has only a private setter, so build() is the sole way it is assigned, while the three strings
 * can also be changed afterwards through public setters.
 */
package com.solrodor.sdk_login.service.serverinterface.sendsms;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

public class SendSmsRequestBean extends RequestBean {
    private String account = "";
    private String phone = "";
    private String slideCode = "";
    private ServerResponseListener listener;

    /**
     * Static helper that lets the nested Builder reach the private setListener on a new instance.
     */
    private static void attachListener(SendSmsRequestBean requestBean,ServerResponseListener listener){
        requestBean.setListener(listener);
    }

    public String getPhone() {
        return phone;
    }

    public void setSlideCode(String slideCode) {
        this.slideCode = slideCode;
    }

    public String getSlideCode() {
        return slideCode;
    }

    public String getAccount() {
        return account;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ServerResponseListener getListener(){
        return this.listener;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    private void setListener(ServerResponseListener listener){
        this.listener = listener;
    }

    public static class Builder{
        /**
         * Builder strings also start empty, so a value never passed to a with method reaches the
         * bean as an empty string rather than null, while an unset listener stays null.
         */
        private String account = "";
        private String phone = "";
        private String slideCode = "";
        private ServerResponseListener listener;

        public Builder withAccount(String account){
            this.account = account;
            return this;
        }

        public Builder withPhone(String phone){
            this.phone = phone;
            return this;
        }

        public Builder withSlideCode(String slideCode){
            this.slideCode = slideCode;
            return this;
        }

        public Builder withListener(ServerResponseListener listener){
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new bean from the builder's current values, so one builder can
         * produce several independent requests.
         */
        public SendSmsRequestBean build(){
            SendSmsRequestBean requestBean = new SendSmsRequestBean();
            requestBean.setPhone(phone);
            requestBean.setAccount(account);
            requestBean.setSlideCode(slideCode);
            attachListener(requestBean,listener);
            return requestBean;
        }
    }
}
