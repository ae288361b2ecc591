/*
 * Identifies the device product by reading the ro.build.product system property and comparing it
 * with four fixed product strings. The property is read through reflection on SystemProperties.
 * The result is cached in a static field the first time it comes back non-empty.
 */
package com.fensarel.extmanager.util;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public class ModelUtil {
    private static final String MODEL = "ro.build.product";
    private static final String T963 = "ak30a5";
    private static final String T982 = "t982";
    private static final String V60 = "tcl_m7642";
    private static final String V60pro = "t7_an400";
    /**
     * Empty means not yet read, so a read that returns empty is retried on every later call.
     */
    private static String platform = "";
    public static boolean isA311D2 () {
        return V60pro.equals(getPlatform());
    }

    public static boolean isM9652 () {
        return V60.equals(getPlatform());
    }

    public static boolean isT982 () {
        return T982.equals(getPlatform());
    }

    public static boolean isT963 () {
        return T963.equals(getPlatform());
    }

    private static String getPlatform() {
        if (TextUtils.isEmpty(platform)) {
            platform = getPropertyString(MODEL, "");
        }
        return platform;
    }

    private static String getPropertyString(String name, String defaultValue) {
        String value = defaultValue;
        try {
            // SystemProperties is not public SDK API, hence reflection; any failure is printed and
            // defaultValue is kept.
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            // get is static, so the target passed to invoke is ignored.
            value = (String) method.invoke(clazz, name,defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("DeviceUtil","SystemProperties getPropertyString:" + value);
        return value;
    }
}
