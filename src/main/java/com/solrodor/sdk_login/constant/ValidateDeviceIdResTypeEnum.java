/*
 * Maps a numeric result code or a name string to one of three device-ID validation results. Both
 * lookups scan values() in declaration order and fall back to VALIDATE_DEVICE_ID_DEFAULT when
 * nothing matches.
 */
package com.solrodor.sdk_login.constant;

import android.text.TextUtils;

/**
 * 校验设备ID的返回值返回
 */
public enum  ValidateDeviceIdResTypeEnum {
    SUCCESS(200, "SUCCESS"),
    CODE_ERROR(201, "CODE_ERROR"),
    /**
     * Shares value 200 with SUCCESS, which is declared earlier, so typeOfValue(200) returns
     * SUCCESS. By value, this constant is reached only as the fallback.
     */
    VALIDATE_DEVICE_ID_DEFAULT(200, "GET_USER_INFO_DEFAULT");

    private int value;
    private String name;

    ValidateDeviceIdResTypeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * 根据枚举名称获取枚举类型
     *
     * @param name 枚举名称
     * @return 枚举类型
     */
    public static ValidateDeviceIdResTypeEnum typeOfName(String name) {
        for (ValidateDeviceIdResTypeEnum typeEnum : values()) {
            // TextUtils.equals accepts null, so a null name matches no constant and falls through
            // to the default.
            if (TextUtils.equals(typeEnum.getName(), name)) {
                return typeEnum;
            }
        }

        return VALIDATE_DEVICE_ID_DEFAULT;
    }

    public static ValidateDeviceIdResTypeEnum typeOfValue(int value) {
        for (ValidateDeviceIdResTypeEnum typeEnum : values()) {
            if (typeEnum.getValue() == value) {
                return typeEnum;
            }
        }

        return VALIDATE_DEVICE_ID_DEFAULT;
    }

    public int getValue() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }
}
