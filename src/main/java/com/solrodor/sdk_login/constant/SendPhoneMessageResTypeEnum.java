/*
 * Maps reply names and codes to constants and falls back to SEND_PHONE_MESSAGE_DEFAULT when
 * nothing matches.
 */
package com.solrodor.sdk_login.constant;

import android.text.TextUtils;

public enum SendPhoneMessageResTypeEnum {
    SUCCESS(200, "SUCCESS"),
    PARAM_ERROR(201, "PARAM_ERROR"),
    MSG_SEND_ERROR(202, "MSG_SEND_ERROR"),
    /**
     * Shares 200 with SUCCESS, so typeOfValue(200) returns SUCCESS, which is declared first. This
     * constant comes back only for values other than 200, 201 and 202, for unknown names, or for
     * the name GET_USER_INFO_DEFAULT.
     */
    SEND_PHONE_MESSAGE_DEFAULT(200, "GET_USER_INFO_DEFAULT");

    private String name;
    private int value;

    SendPhoneMessageResTypeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * A null name matches no constant, since every name is non-null, so it returns the default.
     */
    public static SendPhoneMessageResTypeEnum typeOfName(String name) {
        for (SendPhoneMessageResTypeEnum sendPhoneMessageResTypeEnum : values()) {
            if (TextUtils.equals(sendPhoneMessageResTypeEnum.getName(), name)) {
                return sendPhoneMessageResTypeEnum;
            }
        }
        return SEND_PHONE_MESSAGE_DEFAULT;
    }

    public static SendPhoneMessageResTypeEnum typeOfValue(int value) {
        for (SendPhoneMessageResTypeEnum sendPhoneMessageResTypeEnum : values()) {
            if (sendPhoneMessageResTypeEnum.getValue() == value) {
                return sendPhoneMessageResTypeEnum;
            }
        }
        return SEND_PHONE_MESSAGE_DEFAULT;
    }

    public String getName() {
        return this.name;
    }

    public int getValue() {
        return this.value;
    }
}
