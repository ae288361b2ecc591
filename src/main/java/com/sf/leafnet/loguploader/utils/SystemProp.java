package com.sf.leafnet.loguploader.utils;

import java.lang.reflect.Method;

/**
 * 读取系统属性（android.os.SystemProperties）
 */
public class SystemProp {

    /**
     * Returns "" when the lookup fails or the property is unset.
     */
    public static String getProperties(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            return (String) method.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
