/*
 * Receives the verification dialog's states: shown, closed, failed with a message, or passed with
 * the captcha value and its type.
 */
package com.solrodor.sdk_login.service.captcha;

/**
 * CaptchaUIHandler 的验证弹窗状态
 */
public interface OnCaptchaStateListener {
    void onCaptchaClosed();

    void onCaptchaDialogShow();

    void onCaptchaVerifyError(String errorMessage);

    /**
     * @param captchaType 验证方式（滑块或短信）
     */
    void onCaptchaVerifySuccess(String captcha, String captchaType);
}
