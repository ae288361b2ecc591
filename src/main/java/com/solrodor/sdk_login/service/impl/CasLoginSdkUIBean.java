/*
 * Holds UI options for the login screens in a Serializable value object: service and service id,
 * account type, device id, login name, protocol URL, dialog theme ids, maximum user name and
 * password lengths, login icon, selected country codes and four custom-view flags. The constructor
 * is private, so instances come from the nested Serializable Builder, whose build() copies every
 * Builder field through mostly private setters. Only countryCodeSelected and useProtocolUrl keep
 * public setters, so all other values are fixed once built.
 */
package com.solrodor.sdk_login.service.impl;

import java.io.Serializable;

public class CasLoginSdkUIBean implements Serializable {

    /**
     * Each flag is false unless the Builder sets it true.
     */
    private boolean isCustomLoginLoadingView,
    isCustomBindDeviceLoadingView, isCustomBindDeviceActivity, isCustomVerifyDialog;

    /**
     * These strings stay null when the matching Builder method is never called.
     */
    private String service, serviceId, accType, deviceId, loginName, useProtocolUrl;
    /**
     * Theme ids and maximum lengths stay 0 when the Builder never sets them.
     */
    private int captchaDialogTheme, bindDeviceDialogTheme, datePickerDialogTheme, userNameMaxLength, passwordMaxLength;
    private int loginIcon;
    /**
     * build() always replaces this array with the Builder's, whose own default is the same
     * one-element array holding "+86".
     */
    private String[] countryCodeSelected = { "+86" };

    private CasLoginSdkUIBean() { }

    public String getAccType() {
        return accType;
    }

    public int getBindDeviceDialogTheme() {
        return bindDeviceDialogTheme;
    }

    public int getCaptchaDialogTheme() {
        return captchaDialogTheme;
    }

    /**
     * Returns the stored array itself, so changes made through it by a caller are seen by this
     * bean.
     */
    public String[] getCountryCodeSelected() {
        return countryCodeSelected;
    }

    public int getDatePickerDialogTheme() {
        return datePickerDialogTheme;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getLoginIcon() {
        return loginIcon;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getPasswordMaxLength() {
        return passwordMaxLength;
    }

    public String getService() {
        return service;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUseProtocolUrl() {
        return useProtocolUrl;
    }

    public int getUserNameMaxLength() {
        return userNameMaxLength;
    }

    public boolean isCustomBindDeviceActivity() {
        return isCustomBindDeviceActivity;
    }

    public boolean isCustomBindDeviceLoadingView() {
        return isCustomBindDeviceLoadingView;
    }

    public boolean isCustomLoginLoadingView() {
        return isCustomLoginLoadingView;
    }

    public boolean isCustomVerifyDialog() {
        return isCustomVerifyDialog;
    }

    /**
     * Stores the given reference without copying it; null is accepted.
     */
    public void setCountryCodeSelected(String[] countryCodeSelected) {
        this.countryCodeSelected = countryCodeSelected;
    }

    public void setUseProtocolUrl(String useProtocolUrl) {
        this.useProtocolUrl = useProtocolUrl;
    }

    /**
     * This and the following private setters are called only from Builder.build().
     */
    private void setCustomBindDeviceActivity(boolean customBindDeviceActivity) {
        isCustomBindDeviceActivity = customBindDeviceActivity;
    }

    private void setCustomBindDeviceLoadingView(boolean customBindDeviceLoadingView) {
        isCustomBindDeviceLoadingView = customBindDeviceLoadingView;
    }

    private void setCustomLoginLoadingView(boolean customLoginLoadingView) {
        isCustomLoginLoadingView = customLoginLoadingView;
    }

    private void setCustomVerifyDialog(boolean customVerifyDialog) {
        isCustomVerifyDialog = customVerifyDialog;
    }

    private void setBindDeviceDialogTheme(int bindDeviceDialogTheme) {
        this.bindDeviceDialogTheme = bindDeviceDialogTheme;
    }

    private void setCaptchaDialogTheme(int captchaDialogTheme) {
        this.captchaDialogTheme = captchaDialogTheme;
    }

    private void setDatePickerDialogTheme(int datePickerDialogTheme) {
        this.datePickerDialogTheme = datePickerDialogTheme;
    }

    private void setPasswordMaxLength(int passwordMaxLength) {
        this.passwordMaxLength = passwordMaxLength;
    }

    private void setService(String service) {
        this.service = service;
    }

    private void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    private void setUserNameMaxLength(int userNameMaxLength) {
        this.userNameMaxLength = userNameMaxLength;
    }

    private void setAccType(String accType) {
        this.accType = accType;
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    private void setLoginIcon(int loginIcon) {
        this.loginIcon = loginIcon;
    }

    /**
     * The Builder is Serializable as well and starts with the same defaults as the bean: null
     * strings, 0 ints, false flags and {"+86"}.
     */
    public static class Builder implements Serializable {
        private String service, serviceId, accType, deviceId, loginName, useProtocolUrl;
        private int captchaDialogTheme, bindDeviceDialogTheme, datePickerDialogTheme, userNameMaxLength, passwordMaxLength;
        private int loginIcon;
        private String[] countryCodeSelected = {"+86"};

        private boolean isCustomLoginLoadingView,
        isCustomBindDeviceLoadingView, isCustomBindDeviceActivity, isCustomVerifyDialog;

        /**
         * Copies all Builder fields into a new bean; calling build() again on the same Builder
         * gives an independent bean with the current values.
         */
        public CasLoginSdkUIBean build() {
            CasLoginSdkUIBean uiBean = new CasLoginSdkUIBean();
            uiBean.setLoginIcon(loginIcon);
            uiBean.setServiceId(serviceId);
            uiBean.setService(service);
            uiBean.setAccType(accType);
            uiBean.setDeviceId(deviceId);
            uiBean.setCaptchaDialogTheme(captchaDialogTheme);
            uiBean.setLoginName(loginName);
            uiBean.setUseProtocolUrl(useProtocolUrl);
            uiBean.setBindDeviceDialogTheme(bindDeviceDialogTheme);

            uiBean.setCustomBindDeviceActivity(isCustomBindDeviceActivity);
            uiBean.setCustomVerifyDialog(isCustomVerifyDialog);
            uiBean.setCustomLoginLoadingView(isCustomLoginLoadingView);
            uiBean.setDatePickerDialogTheme(datePickerDialogTheme);
            uiBean.setUserNameMaxLength(userNameMaxLength);
            uiBean.setPasswordMaxLength(passwordMaxLength);
            uiBean.setCustomBindDeviceLoadingView(isCustomBindDeviceLoadingView);

            // The array is passed by reference, so this bean and its Builder share one array;
            // changing its elements changes both.
            uiBean.setCountryCodeSelected(countryCodeSelected);

            return uiBean;
        }

        public Builder builderAccType(String accType) {
            this.accType = accType;
            return this;
        }

        public Builder builderBindDeviceDialogTheme(int bindDeviceDialogTheme) {
            this.bindDeviceDialogTheme = bindDeviceDialogTheme;
            return this;
        }

        /**
         * Keeps the caller's array reference, so later changes to that array reach any bean built
         * from this Builder.
         */
        public Builder builderCountryCodeSelected(String[] countryCodeSelected) {
            this.countryCodeSelected = countryCodeSelected;
            return this;
        }

        public Builder builderCustomBindDeviceActivity(boolean customBindDeviceActivity) {
            this.isCustomBindDeviceActivity = customBindDeviceActivity;
            return this;
        }

        public Builder builderCustomBindDeviceLoadingView(boolean customBindDeviceLoadingView) {
            this.isCustomBindDeviceLoadingView = customBindDeviceLoadingView;
            return this;
        }

        public Builder builderCustomLoginLoadingView(boolean customLoginLoadingView) {
            this.isCustomLoginLoadingView = customLoginLoadingView;
            return this;
        }

        public Builder builderCustomVerifyDialog(boolean customVerifyDialog) {
            this.isCustomVerifyDialog = customVerifyDialog;
            return this;
        }

        public Builder builderDatePickerDialogTheme(int datePickerDialogTheme) {
            this.datePickerDialogTheme = datePickerDialogTheme;
            return this;
        }

        public Builder builderDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Sets captchaDialogTheme, the value returned by getCaptchaDialogTheme, although the
         * method name does not say captcha.
         */
        public Builder builderDialogTheme(int dialogTheme) {
            this.captchaDialogTheme = dialogTheme;
            return this;
        }

        /**
         * loginIcon is an int and stays 0 when this is not called.
         */
        public Builder builderLoginIcon(int loginIcon) {
            this.loginIcon = loginIcon;
            return this;
        }

        public Builder builderLoginName(String loginName) {
            this.loginName = loginName;
            return this;
        }

        /**
         * Sets passwordMaxLength, returned by getPasswordMaxLength; no range check, so 0 or a
         * negative value is stored as given.
         */
        public Builder builderMaxPasswordLength(int maxPasswordLength) {
            this.passwordMaxLength = maxPasswordLength;
            return this;
        }

        /**
         * Sets userNameMaxLength, returned by getUserNameMaxLength, with the same lack of range
         * checking as the password length.
         */
        public Builder builderMaxUserNameLength(int maxUserNameLength) {
            this.userNameMaxLength = maxUserNameLength;
            return this;
        }

        public Builder builderService(String service) {
            this.service = service;
            return this;
        }

        public Builder builderServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder builderUseProtocolUrl(String useProtocolUrl) {
            this.useProtocolUrl = useProtocolUrl;
            return this;
        }
    }
}
