/*
 * Carries the inputs for an SMS send request (country code, phone number, dialog theme and a
 * SendSmsStateListener) and provides a Builder that copies its values into a new bean. Unlike the
 * captcha config, all setters here are public, so any field can be changed after build().
 */
package com.solrodor.sdk_login.service.captcha.phonemessage;

public class SendSMSBean {
    /**
     * countryCode is an int, so a prefix such as "+" or leading zeros cannot be stored, only the
     * numeric value.
     */
    private int countryCode, dialogTheme;
    private String phoneNum;
    private SendSmsStateListener sendSmsStateListener;

    public int getCountryCode() {
        return countryCode;
    }

    public int getDialogTheme() {
        return dialogTheme;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public SendSmsStateListener getSendSmsStateListener() {
        return sendSmsStateListener;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setDialogTheme(int dialogTheme) {
        this.dialogTheme = dialogTheme;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSendSmsStateListener(SendSmsStateListener sendSmsStateListener) {
        this.sendSmsStateListener = sendSmsStateListener;
    }

    /**
     * No validation happens here: an unset phone number or listener stays null and an unset
     * country code or theme stays 0, and each build() returns a new bean.
     */
    public static class Builder {
        private int countryCode;
        private String phoneNum;
        private SendSmsStateListener sendSmsStateListener;
        private int dialogTheme;

        public SendSMSBean build() {
            SendSMSBean sendSMSBean = new SendSMSBean();
            sendSMSBean.setCountryCode(countryCode);
            sendSMSBean.setPhoneNum(phoneNum);
            sendSMSBean.setSendSmsStateListener(sendSmsStateListener);
            sendSMSBean.setDialogTheme(dialogTheme);
            return sendSMSBean;
        }

        public Builder builderCountryCode(int countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder builderDialogTheme(int dialogTheme) {
            this.dialogTheme = dialogTheme;
            return this;
        }

        public Builder builderPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
            return this;
        }

        public Builder builderSendSmsStateListener(SendSmsStateListener sendSmsStateListener) {
            this.sendSmsStateListener = sendSmsStateListener;
            return this;
        }
    }
}
