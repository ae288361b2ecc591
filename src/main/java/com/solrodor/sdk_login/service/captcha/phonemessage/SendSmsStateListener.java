/*
 * Reports whether an SMS code was sent, and passes on the captcha from the check that comes before
 * sending.
 */
package com.solrodor.sdk_login.service.captcha.phonemessage;

/**
 * 发送短信验证码结果
 */
public interface SendSmsStateListener {
    void onSendSMSSuccess();

    void onSendSMSError(String message);

    /**
     * 发送前的图形验证通过
     */
    void onCaptchaSlideSuccess(String captcha, String captchaType);
}
