/*
 * Static JSON helpers built mostly on one shared Gson instance, while the list-to-string methods
 * use fastjson. In this package, AddressCacheEngine writes address lists with array2Json and reads
 * them back with json2Array(String, Class), so those two define the stored format. Empty-input
 * handling differs by method: some return an empty collection or string, others return null.
 */
package com.elmelix.okhttp.engine;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GsonUtils {

    /**
     * HTML escaping is disabled, so characters such as < > & are written literally. The methods
     * that build a new Gson keep Gson's default escaping.
     */
    static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public GsonUtils() {
    }

    /**
     * 将Json类型的字符串转换成JavaBean.不需要使用条件判断,依据选用的方式进行选择
     */
    public static <T> T json2Bean(String jsonStr, Class<T> klazz) {
        return gson.fromJson(jsonStr, klazz);
    }

    /**
     * 将Json类型的字符串转换成List,JsonObject转换为只有一个元素的List
     *
     * @param jsonStr Json String
     * @param klazz   需要转换的类型
     * @param <T>     转换的类型
     * @return 转换过后的List
     */
    public static <T> List<T> json2Array(String jsonStr, Class<T> klazz) {
        List<T> tList = new ArrayList<T>();
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement;
        JsonArray jsonArray;
        // Null or empty input gives an empty list rather than null. Malformed JSON makes the
        // parser throw, which callers such as AddressCacheEngine.copy catch.
        if (TextUtils.isEmpty(jsonStr)) {
            return tList;
        }
        jsonElement = jsonParser.parse(jsonStr);
        // A single object becomes a one-element list and an array yields one element per entry. A
        // JSON primitive or null yields an empty list.
        if (jsonElement.isJsonObject()) {
            tList.add(gson.fromJson(jsonElement, klazz));
        } else if (jsonElement.isJsonArray()) {
            jsonArray = jsonElement.getAsJsonArray();
            for (JsonElement element : jsonArray) {
                tList.add(gson.fromJson(element, klazz));
            }
        }
        return tList;
    }

    /**
     * 将JavaBean转化为Json表示
     *
     * @return 转化后的Json表示
     */
    public static String bean2Json(Object objBean) {
        return gson.toJson(objBean);
    }

    /**
     * 将JavaBean转化为Json表示
     *
     * @return 转化后的Json表示
     */
    public static <T> String array2Json(List<T> objBean) {
        // Serialized with fastjson rather than the shared Gson, so the output follows fastjson's
        // rules while reading back goes through Gson.
        return JSON.toJSONString(objBean);
    }


    /**
     * 将JavaBean转化为Json表示
     *
     * @return 转化后的Json表示
     */
    public static <T> String array2Json(List<T> objBean, Class<T> klazz) {
        return JSON.toJSONString(objBean);
    }

    /**
     * List<T>
     */
    public static <T> List<T> json2Array(String json, TypeToken<List<T>> token) {
        // The TypeToken carries the full generic type, so Gson builds elements of the right class.
        // A null input gives null.
        return gson.fromJson(json, token.getType());
    }

    /**
     * map
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> jsonToObjectHashMap(String json) {
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        // Gson returns null for empty input or the literal null, and that is replaced here by an
        // empty map. Numeric values come back as Double.
        HashMap<String, Object> map = gson.fromJson(json, type);
        if (map == null) {
            map = new HashMap<>();
        }
        return map;
    }

    /**
     * map
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, String> jsonToStringHashMap(String json) {
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> map = gson.fromJson(json, type);
        if (map == null) {
            map = new HashMap<>();
        }
        return map;
    }

    /**
     * 将JavaBean转化为Json表示
     *
     * @param objBean 需要转换数组的数组
     * @return 转化后的Json表示
     */
    public static <T> String arrayToJson(List<T> objBean, Class<T> klazz) {
        return JSON.toJSONString(objBean);
    }

    /**
     * 直接将String: Object转化成json
     *
     * @param map Map<String, Object> map
     * @return 转化后的json
     */
    public static String objectMap2Json(Map<String, Object> map) {
        return gson.toJson(map);
    }

    /**
     * 直接将String: String转化成json
     *
     * @param map Map<String, String> map
     * @return 转化后的json
     */
    public static String stringMap2Json(Map<String, String> map) {
        return gson.toJson(map);
    }

    /**
     * json字符串转Map<String, Object>
     */
    public static Map<String, Object> json2MapObj(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Empty input returns null here, unlike the hash-map helpers. A raw Map.class yields
        // Gson's own map type, with numbers as Double.
        return new Gson().fromJson(json, Map.class);
    }

    /**
     * Map<String, Object>转json字符串
     */
    public static String mapObj2Json(Map<String, Object> map) {
        if (map == null) {
            return "";
        }
        return new Gson().toJson(map);
    }

    /**
     * Map<String, String>转json字符串
     */
    public static String mapStr2Json(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        return new Gson().toJson(map);
    }

    /**
     * 将JavaBean转化为Json表示 (yyyy-MM-dd HH:mm:ss)格式化
     *
     * @return 转化后的Json表示
     */
    public static String bean2JsonOfDate(Object objBean) {
        // Builds a new Gson on every call so that Date fields are written as yyyy-MM-dd HH:mm:ss.
        return getGson().toJson(objBean);
    }

    private static Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        return gsonBuilder.create();
    }
}
