/*
 * Login callbacks for verification dialogs. The need* methods ask the caller to show, refresh or
 * hide its own dialog and pass captchaFlag with the login reply. The sdkDefault* methods report on
 * the SDK's built-in dialog.
 */
package com.solrodor.sdk_login.service.serverinterface.applogin;

import com.solrodor.sdk_login.bean.rs.AppLoginRsBean;

/**
 * 登录过程中的验证弹窗回调；自定义验证弹窗时由调用方展示
 */
public interface VerifyDialogListener {
    void needVerifyDialog(boolean captchaFlag, AppLoginRsBean appLoginRsBean);

    void needRefreshVerifyDialog(boolean captchaFlag, AppLoginRsBean appLoginRsBean);

    void needHideVerifyDialog(AppLoginRsBean appLoginRsBean);

    void sdkDefaultVerifyDialogShow();

    void sdkDefaultVerifyDialogClosed();

    void sdkDefaultCaptchaSlideError();
}
