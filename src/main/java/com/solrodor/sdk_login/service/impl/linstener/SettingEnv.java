package com.solrodor.sdk_login.service.impl.linstener;

/**
 * App接入重置URL的枚举类型
 */
public enum SettingEnv {
    //Sit
    SIT,
    //SIT INNER
    SIT_INNER,
    //Product
    PRODUCT
}
