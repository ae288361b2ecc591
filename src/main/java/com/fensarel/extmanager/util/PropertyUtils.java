/*
 * Reads and writes system properties through reflection on the SystemProperties class. Any
 * failure, whether finding the class or method or invoking it, is printed and then turned into a
 * false return or the supplied default.
 */
package com.fensarel.extmanager.util;

import java.lang.reflect.Method;

public class PropertyUtils {

    public static boolean setProperty(String name, String val) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("set", String.class, String.class);
            // Any exception thrown by set itself arrives wrapped by invoke and leads to false
            // below.
            method.invoke(clazz, name, val);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getProperty(String name, String defaultValue) {
        String value = defaultValue;
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            // The default is passed on to get, which returns it when the property is unset.
            value = (String) method.invoke(clazz, name, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
