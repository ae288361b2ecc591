/*
 * JSON conversion helpers over Gson, most of them through one shared instance that leaves HTML
 * characters unescaped. The methods turn strings into beans, lists and maps, and back again. The
 * list reader accepts either a single object or an array. The HashMap readers fall back to an
 * empty map when parsing yields null. A separate Gson with a fixed date pattern serves
 * bean2JsonOfDate.
 */
package com.sf.appManager.ops.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    /**
     * HTML escaping is off, so characters such as < and = are written literally rather than as
     * unicode escapes.
     */
    static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static <T> T json2Bean(String jsonStr, Class<T> cls) {
        return gson.fromJson(jsonStr, cls);
    }

    public static <T> List<T> json2Array(String json, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        JsonParser parser = new JsonParser();
        // Null or empty input yields an empty list. A lone object becomes a one-element list, e.g.
        // {"a":1} gives size 1. A JSON primitive or null also yields an empty list.
        if (!TextUtils.isEmpty(json)) {
            JsonElement el = parser.parse(json);
            if (el.isJsonObject()) {
                list.add(gson.fromJson(el, cls));
            } else if (el.isJsonArray()) {
                for (JsonElement e : el.getAsJsonArray()) {
                    list.add(gson.fromJson(e, cls));
                }
            }
        }
        return list;
    }

    public static String bean2Json(Object bean) {
        return gson.toJson(bean);
    }

    public static <T> String array2Json(List<T> list) {
        // Because T is erased, the captured type is effectively a list of unknown elements, so
        // Gson writes each element from its runtime class.
        Type type = new TypeToken<List<T>>() {
        }.getType();
        return gson.toJson(list, type);
    }

    public static <T> String array2Json(List<T> list, Class<T> cls) {
        Type type = new TypeToken<List<T>>() {
        }.getType();
        return gson.toJson(list, type);
    }

    /**
     * 使用方法：
     * List<Map<String, Integer>> list = json2Array("json字符串", new TypeToken<List<Map<String, Integer>>>() {});
     */
    public static <T> List<T> json2Array(String str, TypeToken<List<T>> typeToken) {
        // The caller's TypeToken subclass keeps the full generic type, so nested maps and lists
        // come back typed; null input gives null rather than an empty list.
        return gson.fromJson(str, typeToken.getType());
    }

    /**
     * json字符串转Hashmap
     */
    public static HashMap<String, Object> jsonToObjectHashMap(String jsonstr) {
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        // Gson returns null for null or empty input, and that null is replaced by an empty map;
        // numeric values come back as Double.
        HashMap<String, Object> gsons = gson.fromJson(jsonstr, type);
        if (gsons == null) {
            gsons = new HashMap<String, Object>();
        }
        return gsons;
    }

    /**
     * json字符串转Hashmap
     */
    public static HashMap<String, String> jsonToStringHashMap(String jsonstr) {
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> gsons = gson.fromJson(jsonstr, type);
        if (gsons == null) {
            gsons = new HashMap<String, String>();
        }
        return gsons;
    }


    /**
     * 对象转json字符串
     */
    public static <T> String arrayToJson(List<T> list, Class<T> cls) {
        Type type = new TypeToken<List<T>>() {
        }.getType();
        return gson.toJson(list, type);
    }

    /**
     * 2种 hashmap转String
     */
    public static String objectMap2Json(Map<String, Object> object) {
        return gson.toJson(object);
    }

    public static String stringMap2Json(Map<String, String> object) {
        return gson.toJson(object);
    }

    public static Map<String, Object> json2MapObj(String json) {
        if (TextUtils.isEmpty(json)) return null;
        // Uses a fresh default Gson, so numbers become Double in the resulting map; empty input
        // returns null here, unlike jsonToObjectHashMap.
        Map<String, Object> map = new Gson().fromJson(json, Map.class);
        return map;
    }

    public static String mapObj2Json(Map<String, Object> map) {
        // A null map yields an empty string rather than the text null.
        if (map == null) return "";
        // A new default Gson is used, so HTML characters are escaped here, unlike with the shared
        // instance.
        return new Gson().toJson(map);
    }

    public static String mapStr2Json(Map<String, String> map) {
        if (map == null) return "";
        return new Gson().toJson(map);
    }

    /**
     * 对象转json
     */
    public static String bean2JsonOfDate(Object obj) {
        return getGson().toJson(obj);
    }

    /**
     * Built afresh on each call with default HTML escaping, and writes Date fields using the
     * pattern below.
     */
    private static Gson getGson() {
        GsonBuilder builder = new GsonBuilder();
        String datePattern = "yyyy-MM-dd HH:mm:ss";
        builder.setDateFormat(datePattern);
        return builder.create();
    }
}
