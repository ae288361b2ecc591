/*
 * Lists the three captcha service environments: DEV, SIT and PRODUCT.
 */
package com.solrodor.sdk_login.service.captcha;

/**
 * 验证码服务环境
 */
public enum CaptchaEnv {
    DEV,
    SIT,
    PRODUCT
}
