/*
 * Maps reply names and codes to constants and falls back to GET_USER_INFO_DEFAULT when nothing
 * matches.
 */
package com.solrodor.sdk_login.constant;

import android.text.TextUtils;

public enum GetUserInfoResTypeEnum {
    /**
     * All five constants share the value 200, so typeOfValue(200) returns ACCOUNT_IS_EMPTY, the
     * first one declared, and any other value returns the default.
     */
    ACCOUNT_IS_EMPTY(200, "ACCOUNT_IS_EMPTY"),
    TOKEN_ERROR(200, "TOKEN_ERROR"),
    SUCCESS(200, "SUCCESS"),
    PARAM_ERROR(200, "PARAM_ERROR"),
    GET_USER_INFO_DEFAULT(200, "GET_USER_INFO_DEFAULT");

    private String name;
    private int value;

    GetUserInfoResTypeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Compares with TextUtils.equals, so a null name matches no constant and yields
     * GET_USER_INFO_DEFAULT rather than an exception.
     */
    public static GetUserInfoResTypeEnum typeOfName(String name) {
        for (GetUserInfoResTypeEnum getUserInfoResTypeEnum : values()) {
            if (TextUtils.equals(getUserInfoResTypeEnum.getName(), name)) {
                return getUserInfoResTypeEnum;
            }
        }
        return GET_USER_INFO_DEFAULT;
    }

    public static GetUserInfoResTypeEnum typeOfValue(int value) {
        for (GetUserInfoResTypeEnum getUserInfoResTypeEnum : values()) {
            if (getUserInfoResTypeEnum.getValue() == value) {
                return getUserInfoResTypeEnum;
            }
        }
        return GET_USER_INFO_DEFAULT;
    }

    public String getName() {
        return this.name;
    }

    public int getValue() {
        return this.value;
    }
}
