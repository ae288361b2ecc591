package com.solrodor.sdk_login.service.utils;

/**
 * 登录方式：API 仅调用接口，UI_DEFAULT 使用 SDK 自带登录页
 */
public enum CasLoginMode {
    API,
    UI_DEFAULT
}
