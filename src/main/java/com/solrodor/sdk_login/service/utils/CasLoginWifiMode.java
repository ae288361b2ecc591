package com.solrodor.sdk_login.service.utils;

/**
 * 网络环境：DEV 测试环境，NORMAL 正式环境
 */
public enum CasLoginWifiMode {
    DEV,
    NORMAL
}
