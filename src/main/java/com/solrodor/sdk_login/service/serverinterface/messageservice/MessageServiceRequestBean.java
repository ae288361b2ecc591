/*
 * Holds the parameters of one message-service send: a send type, either a phone number or a user
 * id with a Fengsheng id, and the listener that receives the result. The constructor is private,
 * so instances come only from the nested Builder. The Builder collects values through chained
 * with* calls, and build() copies each one into a new bean. The setters are private too, so the
 * public static apply* methods are how build(), or any code holding a bean, writes each field.
 * MessageServiceWrapper reads the getters to pick the request body and to report back.
 */
package com.solrodor.sdk_login.service.serverinterface.messageservice;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

/**
 * Request for the message service, sending either by phone or by Fengsheng (SFIM).
 * To get an instance of that class, a builder has been applied: {@link Builder}.
 *
 * @see Builder
 */
public class MessageServiceRequestBean extends RequestBean {

    /**
     * Receives the outcome of the send; MessageServiceWrapper dereferences it in both callbacks,
     * so it must be set before apply() runs.
     */
    private ServerResponseListener listener;
    /**
     * Compared against MessageServiceWrapper.TYPE_PHONE and TYPE_FENGSHENG to decide which of the
     * other fields go into the request body.
     */
    private String type;


    /**
     * Read only when the type is TYPE_PHONE.
     */
    private String phone;
    /**
     * This and fengshengId are read only when the type is TYPE_FENGSHENG.
     */
    private String userId;
    private String fengshengId;


    /**
     * Public static route to the private setter; every apply* method below follows the same
     * pattern for its own field.
     */
    public static void applyListener(MessageServiceRequestBean bean, ServerResponseListener listener) {
        bean.setListener(listener);
    }

    public static void applyPhone(MessageServiceRequestBean bean, String phone) {
        bean.setPhone(phone);
    }

    public static void applyUserId(MessageServiceRequestBean bean, String userId) {
        bean.setUserId(userId);
    }

    public static void applyFengshengId(MessageServiceRequestBean bean, String fengshengId) {
        bean.setFengshengId(fengshengId);
    }

    /**
     * Private so that Builder.build() is the only way to obtain an instance.
     */
    private MessageServiceRequestBean() {

    }

    public ServerResponseListener getListener() {
        return listener;
    }

    public String getType() {
        return type;
    }

    public static void applyType(MessageServiceRequestBean bean, String type) {
        bean.setType(type);
    }

    private void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    private void setUserId(String userId) {
        this.userId = userId;
    }

    private void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFengshengId() {
        return fengshengId;
    }

    private void setFengshengId(String fengshengId) {
        this.fengshengId = fengshengId;
    }

    private void setListener(ServerResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Builder of class {@link MessageServiceRequestBean}
     */
    public static class Builder {

        private ServerResponseListener listener;
        private String type;
        private String phone;
        private String userId;
        private String fengshengId;

        public Builder withFengshengId(String fengshengId) {
            this.fengshengId = fengshengId;
            return this;
        }

        public Builder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }

        public Builder withListener(ServerResponseListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a fresh bean, so a Builder can be reused; any field never given a
         * with* value stays null in the bean.
         */
        public MessageServiceRequestBean build() {
            final MessageServiceRequestBean bean = new MessageServiceRequestBean();
            MessageServiceRequestBean.applyListener(bean, listener);
            MessageServiceRequestBean.applyType(bean, type);
            MessageServiceRequestBean.applyPhone(bean, phone);
            MessageServiceRequestBean.applyUserId(bean, userId);
            MessageServiceRequestBean.applyFengshengId(bean, fengshengId);
            return bean;
        }

    }

}
