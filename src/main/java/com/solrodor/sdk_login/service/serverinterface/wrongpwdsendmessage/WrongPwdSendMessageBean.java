/*
 * Groups an account and a device with an HttpReply typed for PhoneMessageVerifyRsBean. The
 * constructor is private, so instances come only from the nested Builder, which sets all three
 * fields in build(). After that only the account can be replaced, through the public static
 * setAccount, and the device and reply stay fixed. The reply field is transient, so Java
 * serialization and Gson with default settings skip it.
 */
package com.solrodor.sdk_login.service.serverinterface.wrongpwdsendmessage;

import com.solrodor.sdk_login.bean.rs.PhoneMessageVerifyRsBean;
import com.solrodor.sdk_login.net.HttpReply;

import java.io.Serializable;

public class WrongPwdSendMessageBean {
    private String account;
    private String device;
    private transient HttpReply<PhoneMessageVerifyRsBean> reply;

    private static void attachReply(WrongPwdSendMessageBean bean,HttpReply<PhoneMessageVerifyRsBean> reply ){
        bean.setReply(reply);
    }
    private static void attachDevice(WrongPwdSendMessageBean bean,String device){
        bean.setDevice(device);
    }

    public HttpReply<PhoneMessageVerifyRsBean> getReply() {
        return reply;
    }

    private WrongPwdSendMessageBean(){}


    /**
     * Shares its name with the private instance setter below; the Builder calls it to set the
     * account, and outside code can use it to change the account of an existing bean.
     */
    public static void setAccount(WrongPwdSendMessageBean wrongPwdSendMessageBean,String account) {
        wrongPwdSendMessageBean.setAccount(account);
    }

    public String getDevice() {
        return device;
    }

    private void setDevice(String device) {
        this.device = device;
    }

    public String getAccount() {
        return account;
    }

    private void setAccount(String account) {
        this.account = account;
    }

    private void setReply(HttpReply<PhoneMessageVerifyRsBean> reply) {
        this.reply = reply;
    }


    public static class Builder implements Serializable{

        private String account;
        private String device;
        private HttpReply<PhoneMessageVerifyRsBean> httpReply;

        /**
         * Each call returns a new bean; any field never given to the builder stays null.
         */
        public WrongPwdSendMessageBean build(){
            WrongPwdSendMessageBean bean = new WrongPwdSendMessageBean();
            attachReply(bean,httpReply);
            setAccount(bean,account);
            attachDevice(bean,device);
            return bean;
        }

        public Builder builderAccount(String account){
            this.account = account;
            return this;
        }

        public Builder builderDevice(String device){
            this.device = device;
            return this;
        }

        public Builder builderHttpReply(HttpReply<PhoneMessageVerifyRsBean> httpReply){
            this.httpReply = httpReply;
            return this;
        }

    }
}
