/*
 * Converts between objects, JSON strings and maps with org.json. toJson walks the fields declared
 * on the object's own class and, for each one, calls a public no-argument getter named get plus
 * the field name with its first letter upper-cased; a field with no such getter, or whose getter
 * returns null, is left out. toMap flattens the top level of a JSON object into string values.
 */
package com.sf.util;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

    /**
     * 将对象转成json
     */
    public static String toJson(Object object) {
        JSONObject jsonObj = new JSONObject();
        //获取对象对应类中的所有属性域
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            // Each failure to read or put a field is swallowed so the other fields still go in;
            // put with a null value removes the key.
            try {
                Object value = readFieldValue(object, field);
                jsonObj.put(field.getName(), value);
            } catch (Exception ignored) {
            }
        }
        return jsonObj.toString();
    }

    /**
     * Returns null for null or empty input and for invalid JSON; nested values become their JSON
     * text, e.g. {"a":1,"b":{"c":2}} maps a to "1" and b to {"c":2}.
     */
    public static Map<String, String> toMap(String ss) {
        if (TextUtils.isEmpty(ss)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(ss);
            Iterator<String> keys = jsonObject.keys();
            Map<String, String> map = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next();
                String s = jsonObject.get(key).toString();
                map.put(key, s);
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * hasMethod looks among declared methods, but getMethod then needs the getter to be public; a
     * non-public getter throws, and toJson ignores that.
     */
    private static Object readFieldValue(Object object, Field field) throws Exception {
        Class<?> clazz = object.getClass();
        Class<?> fieldType = field.getType();
        String typeSimpleName = fieldType.getSimpleName();
        Method methods[] = clazz.getDeclaredMethods();
        Method method = null;
        Object value = null;
        String getMethodName = toGetterName(field.getName());
        if (hasMethod(methods, getMethodName)) {
            method = clazz.getMethod(getMethodName);
            value = method.invoke(object);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * Upper-cases only the first character, e.g. "deviceId" becomes "getDeviceId"; a null or empty
     * name gives null.
     */
    private static String toGetterName(String fieldName) {
        if (fieldName == null || "".equals(fieldName)) {
            return null;
        }
        return "get" + fieldName.substring(0, 1).toUpperCase()
                + fieldName.substring(1);
    }

    /**
     * Matches on name only, ignoring parameters, so an overload with arguments also counts;
     * getMethod then looks for the no-argument one.
     */
    private static boolean hasMethod(Method[] methods, String methodName) {
        for (Method method : methods) {
            if (methodName.equals(method.getName())) {
                return true;
            }
        }
        return false;
    }
}
