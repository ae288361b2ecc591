/*
 * Maps the numeric codes and names of login replies to constants. Each lookup scans values() in
 * declaration order and returns LOGIN_KEY_DEFAULT when nothing matches, so callers never receive
 * null.
 */
package com.solrodor.sdk_login.constant;

import android.text.TextUtils;

public enum LoginResTypeEnum {
    /**
     * Codes fall into ranges: 20000 alone, 40001 to 40018, values within 50000 to 50017, and 50021
     * to 50034 for the FS_ constants; 200 belongs only to LOGIN_KEY_DEFAULT.
     */
    SUCCESS(20000, "SUCCESS"),
    REQUIRE_USERNAME_PASSWORD(40001, "REQUIRE_USERNAME_PASSWORD"),
    INVALID_PASSWORD(40002, "INVALID_PASSWORD"),
    FAILED_LOGIN(40003, "FAILED_LOGIN"),
    ACCOUNT_LOCKED(40004, "ACCOUNT_LOCKED"),
    PASSWORD_EXPIRED(40005, "PASSWORD_EXPIRED"),
    LOGIN_TOO_FREQUENTLY(40006, "LOGIN_TOO_FREQUENTLY"),
    DEVICE_ERROR(40009, "DEVICE_ERROR"),
    NEED_SLIDE(50000, "NEED_SLIDE"),
    NEED_SMS(50001, "NEED_SMS"),
    INVALID_SLIDE_VERIFY_CODE(50002, "INVALID_SLIDE_VERIFY_CODE"),
    INVALID_SMS_VERIFY_CODE(50003, "INVALID_SMS_VERIFY_CODE"),
    /**
     * The name string is spelled exactly like the constant, EXCCED included, and typeOfName finds
     * it only with that exact spelling.
     */
    VERIFY_CODE_WRONG_EXCCED_MAX_TIMES(50004, "VERIFY_CODE_WRONG_EXCCED_MAX_TIMES"),
    CUSTOM_CAPTCHA_VERIFY_CODE_ERROR(50008, "CUSTOM_CAPTCHA_VERIFY_CODE_ERROR"),
    CUSTOM_PHONE_MESSAGE_VERIFY_CODE_ERROR(50009, "CUSTOM_PHONE_MESSAGE_VERIFY_CODE_ERROR"),
    CUSTOM_VERIFY_CODE_MAX_ERROR_COUNT(50011, "CUSTOM_VERIFY_CODE_MAX_ERROR_COUNT"),
    SIM_CARD_NO_AGREEMENT(50013, "SIM_CARD_NO_AGREEMENT"),
    SIM_CARD_LOGIN_ERROR(50012, "SIM_CARD_LOGIN_ERROR"),
    ACCOUNT_NOT_IN_EMPNO(50014, "ACCOUNT_NOT_IN_EMPNO"),
    ACCOUNT_NOT_FOUND(50016, "ACCOUNT_NOT_FOUND"),
    PHONE_NOT_ABLE_LOGIN(50017, "PHONE_NOT_ABLE_LOGIN"),

    FS_NOT_INSTALLED(50021, "FS_NOT_INSTALLED"),
    FS_NOT_SUPPORT(50022, "FS_NOT_SUPPORT"),
    FS_START_ERROR(50023, "FS_START_ERROR"),
    FS_NOTIFY_SUCCESS(50024, "FS_NOTIFY_SUCCESS"),
    FS_NOTIFY_ERROR(50025, "FS_NOTIFY_ERROR"),
    FS_AUTH_ID_ERROR(50026, "FS_AUTH_ID_ERROR"),
    FS_GET_CAS_CONFIG_ERROR(50027, "FS_GET_CAS_CONFIG_ERROR"),
    FS_GET_USER_TICKET_ERROR(50028, "FS_GET_USER_TICKET_ERROR"),
    FS_LOGIN_USER_CANCELED(50029, "FS_LOGIN_USER_CANCELED"),
    FS_LOGIN_SUCCESS(50030, "FS_LOGIN_SUCCESS"),
    FS_LOGIN_ERROR(50031, "FS_LOGIN_ERROR"),
    FS_SERVICE_NOT_REGISTER(50032, "FS_SERVICE_NOT_REGISTER"),
    FS_LOGIN_CREATE_TGT_ERROR(50033, "FS_LOGIN_CREATE_TGT_ERROR"),
    FS_LOGIN_DEVICE_ERROR(50034, "FS_LOGIN_DEVICE_ERROR"),

    /**
     * 40007 and 40008 are declared after the FS_ group, out of numeric order; lookups do not
     * depend on order because no value repeats.
     */
    NO_KEY_ID(40007, "NO_KEY_ID"),
    ENCRYPT_KEY_EXPIRED(40008, "ENCRYPT_KEY_EXPIRED"),
    TOKEN_ERROR(40010, "TOKEN_ERROR"),
    PARAM_ERROR(40011, "PARAM_ERROR"),
    FAIL(40012, "FAIL"),
    TICKET_NOT_EXISTS(40013, "TICKET_NOT_EXISTS"),
    DEVICE_CHANGED(40014, "DEVICE_CHANGED"),
    USER_INFO_ERROR(40015, "USER_INFO_ERROR"),
    MSG_SEND_ERROR(40016, "MSG_SEND_ERROR"),
    CODE_ERROR(40017, "CODE_ERROR"),
    SERVICE_NOT_REGISTER(40018, "SERVICE_NOT_REGISTER"),

    /**
     * Its name is DEFAULT rather than the constant name, so typeOfName("DEFAULT") finds it
     * directly; its value 200 is also what every unknown code maps to.
     */
    LOGIN_KEY_DEFAULT(200, "DEFAULT");

    private String name;
    private int value;

    LoginResTypeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * A null or unknown name falls through to LOGIN_KEY_DEFAULT, since TextUtils.equals accepts
     * null. For example, typeOfName("NEED_SMS") returns NEED_SMS, while typeOfName("need_sms")
     * returns LOGIN_KEY_DEFAULT because matching is case-sensitive.
     */
    public static LoginResTypeEnum typeOfName(String name) {
        for (LoginResTypeEnum loginResTypeEnum : values()) {
            if (TextUtils.equals(loginResTypeEnum.getName(), name)) {
                return loginResTypeEnum;
            }
        }
        return LOGIN_KEY_DEFAULT;
    }

    /**
     * Example: typeOfValue(50012) returns SIM_CARD_LOGIN_ERROR, while typeOfValue(50010), which no
     * constant uses, returns LOGIN_KEY_DEFAULT.
     */
    public static LoginResTypeEnum typeOfValue(int value) {
        for (LoginResTypeEnum loginResTypeEnum : values()) {
            if (loginResTypeEnum.getValue() == value) {
                return loginResTypeEnum;
            }
        }
        return LOGIN_KEY_DEFAULT;
    }

    public String getName() {
        return this.name;
    }

    public int getValue() {
        return this.value;
    }
}
