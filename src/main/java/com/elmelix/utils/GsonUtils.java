/*
 * Converts between JSON text and Java objects, lists and maps, mostly through one shared Gson
 * instance with HTML escaping disabled. The parsing helpers handle failure differently: json2Bean
 * swallows errors and returns null, the list readers return an empty list for empty input but let
 * parse errors propagate, and the HashMap readers turn a null result into an empty map. List
 * serialization goes through fastjson instead, and several map helpers create a fresh default Gson
 * per call.
 */
package com.elmelix.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.elmelix.unite.comui.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GsonUtils {

    /**
     * Shared by all callers, which works because Gson instances keep no per-call state. With HTML
     * escaping disabled, characters such as < and = are written literally rather than as unicode
     * escapes.
     */
    static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * json to bean
     *
     * @param json string
     * @param tcls Class<T>
     * @param <T>  T
     * @return bean
     */
    public static <T> T json2Bean(String json, Class<T> tcls) {
        T t = null;
        try {
            // Any exception, such as malformed JSON or a type mismatch, is printed and yields
            // null, so callers cannot tell bad input from a JSON null.
            t = gson.fromJson(json, tcls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * @param json json
     * @param tcls tcls
     * @param <T>  T
     * @return List
     */
    public static <T> List<T> json2Array(String json, Class<T> tcls) {
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        if (!StringUtils.isEmpty(json)) {
            // parse throws on malformed text, and unlike json2Bean nothing here catches it.
            JsonElement element = parser.parse(json);
            // A single object becomes a one-element list and an array gives one element per entry;
            // a top-level primitive or null gives an empty list. Example: [{...},{...}] yields two
            // beans.
            if (element.isJsonObject()) {
                T obj = gson.fromJson(element, tcls);
                list.add(obj);
            } else if (element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                for (JsonElement elet : array) {
                    T obj = gson.fromJson(elet, tcls);
                    list.add(obj);
                }
            }
        }
        return list;
    }

    /**
     * @param json json
     * @param tcls tcls
     * @param <T>  T
     * @return ArrayList
     */
    public static <T> ArrayList<T> json2ArrayList(String json, Class<T> tcls) {
        ArrayList<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        if (!StringUtils.isEmpty(json)) {
            JsonElement element = parser.parse(json);
            if (element.isJsonObject()) {
                T obj = gson.fromJson(element, tcls);
                list.add(obj);
            } else if (element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                for (JsonElement elet : array) {
                    T obj = gson.fromJson(elet, tcls);
                    list.add(obj);
                }
            }
        }
        return list;
    }

    /**
     * bean to json
     *
     * @param obj bean
     * @return json
     */
    public static String bean2Json(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * @param data List
     * @param <T>  T
     * @return String
     */
    public static <T> String array2Json(List<T> data) {
        // Serialized with fastjson rather than Gson; fastjson reads getters instead of fields, so
        // the output can differ from bean2Json for the same objects.
        return JSON.toJSONString(data);
    }

    public static <T> String array2Json(List<T> data, Class<T> clazz) {
        return JSON.toJSONString(data);
    }

    /**
     * @param json   json
     * @param tokens TypeToken
     * @param <T>    T
     * @return List
     */
    public static <T> List<T> json2Array(String json, TypeToken<List<T>> tokens) {
        // The token supplies the full generic type, so elements are built as T rather than as
        // generic maps; null or empty input returns null.
        return gson.fromJson(json, tokens.getType());
    }

    /**
     * @param json json
     */
    public static HashMap<String, Object> jsonToObjectHashMap(String json) {
        Type typeOfHashMap = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        // Gson returns null for null or empty input, and that is replaced by an empty map. With
        // Object values, JSON numbers arrive as Double.
        HashMap<String, Object> newMap = gson.fromJson(json, typeOfHashMap);
        if (newMap == null) {
            newMap = new HashMap<>();
        }
        return newMap;
    }

    public static HashMap<String, String> jsonToStringHashMap(String json) {
        Type typeOfHashMap = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> newMap = gson.fromJson(json, typeOfHashMap);
        if (newMap == null) {
            newMap = new HashMap<>();
        }
        return newMap;
    }

    /**
     * @param list List
     * @param <T>  T
     * @return String
     */
    public static <T> String arrayToJson(List<T> list, Class<T> clazz) {
        return JSON.toJSONString(list);
    }

    public static String objectMap2Json(Map<String, Object> map) {
        return gson.toJson(map);
    }

    public static String stringMap2Json(Map<String, String> map) {
        return gson.toJson(map);
    }

    /**
     * @param str json
     * @return Map
     */
    public static Map<String, Object> json2MapObj(String str) {
        if (TextUtils.isEmpty(str))
            return null;
        // Empty input returns null here, not an empty map. The fresh default Gson builds a map
        // whose numbers are Double, e.g. {"n":1} gives 1.0.
        return new Gson().fromJson(str, Map.class);
    }

    /**
     * @param map Map
     * @return String
     */
    public static String mapObj2Json(Map<String, Object> map) {
        // A null map gives an empty string rather than "null"; the fresh default Gson escapes HTML
        // characters, unlike the shared instance.
        if (map == null) {
            return "";
        }
        return new Gson().toJson(map);
    }

    /**
     * @param map Map
     * @return String
     */
    public static String mapStr2Json(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        return new Gson().toJson(map);
    }

    /**
     * @param map Map
     * @return String
     */
    public static String mapInteger2Json(Map<String, Integer> map) {
        if (map == null) {
            return "";
        }
        return new Gson().toJson(map);
    }

    /**
     * @param obj Object
     * @return String
     */
    public static String bean2JsonOfDate(Object obj) {
        return getGson().toJson(obj);
    }

    /**
     * @return Gson
     */
    private static Gson getGson() {
        // A new builder is made on every call, with a year-month-day hour:minute:second pattern
        // for dates; this instance keeps the default HTML escaping.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        return gsonBuilder.create();
    }
}
