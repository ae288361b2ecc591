/*
 * Immutable request body with one params string, set at construction and read only by reflection,
 * since it has no getter.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * 获取登录配置请求体
 */
public class AppGetConfigureReBean implements Serializable {
    private String params;

    public AppGetConfigureReBean(String params) {
        this.params = params;
    }
}
