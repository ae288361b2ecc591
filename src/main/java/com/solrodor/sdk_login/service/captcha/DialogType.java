/*
 * Names the two kinds of verification dialog: the slide check and the SMS code check.
 */
package com.solrodor.sdk_login.service.captcha;

/**
 * 验证弹窗类型：滑块图形验证或短信验证
 */
public enum DialogType {
    CAPTCHA,
    PHONE_MESSAGE
}
