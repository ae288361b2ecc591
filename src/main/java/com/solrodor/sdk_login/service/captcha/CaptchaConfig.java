/*
 * Holds captcha settings in an immutable-style value object: the nested Builder collects the
 * dialog theme, environment, account, device id, dialog type and old-API flag, and build() copies
 * them into a new instance through private setters. After build only the old-API flag can still
 * change, through its public setter; every other field is fixed for the object's lifetime.
 */
package com.solrodor.sdk_login.service.captcha;

public class CaptchaConfig {
    private int captchaDialogTheme;
    private CaptchaEnv captchaEnv;
    private String  account, deviceId;
    private DialogType dialogType;
    private boolean useOldApi;

    /**
     * Fields never set keep Java defaults (0, null, false); each build() call returns a fresh
     * CaptchaConfig with the builder's current values, so one Builder can produce several configs.
     */
    public static class Builder {
        private int captchaDialogTheme;
        private CaptchaEnv captchaEnv;
        private String  account, deviceId;
        private DialogType dialogType;
        private boolean useOldApi;

        public CaptchaConfig build() {
            CaptchaConfig captchaConfig = new CaptchaConfig();
            captchaConfig.setCaptchaDialogTheme(captchaDialogTheme);
            captchaConfig.setCaptchaEnv(captchaEnv);
            captchaConfig.setAccount(account);
            captchaConfig.setDeviceId(deviceId);
            captchaConfig.setDialogType(dialogType);
            captchaConfig.setUseOldApi(useOldApi);
            return captchaConfig;
        }

        public Builder builderAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder builderCaptchaDialogTheme(int captchaDialogTheme) {
            this.captchaDialogTheme = captchaDialogTheme;
            return this;
        }

        public Builder builderCaptchaEnv(CaptchaEnv captchaEnv) {
            this.captchaEnv = captchaEnv;
            return this;
        }

        public Builder builderDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder builderDialogType(DialogType dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        /**
         * Despite its name this sets useOldApi, the value later returned by isUseOldApi().
         */
        public Builder builderSupplier(boolean useOldApi) {
            this.useOldApi = useOldApi;
            return this;
        }
    }

    /**
     * These private setters are reachable only from build(), which is what keeps account, theme,
     * environment, device id and dialog type unchanged after construction.
     */
    private void setAccount(String account) {
        this.account = account;
    }

    private void setCaptchaDialogTheme(int captchaDialogTheme) {
        this.captchaDialogTheme = captchaDialogTheme;
    }

    private void setCaptchaEnv(CaptchaEnv captchaEnv) {
        this.captchaEnv = captchaEnv;
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public String getAccount() {
        return account;
    }

    public int getCaptchaDialogTheme() {
        return captchaDialogTheme;
    }

    public CaptchaEnv getCaptchaEnv() {
        return captchaEnv;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DialogType getDialogType() {
        return dialogType;
    }

    public boolean isUseOldApi() {
        return useOldApi;
    }

    /**
     * The only public mutator, so useOldApi may differ from what the Builder supplied.
     */
    public void setUseOldApi(boolean useOldApi) {
        this.useOldApi = useOldApi;
    }
}
