/*
 * Converts request and response objects to and from JSON through one shared Gson instance, which
 * both static methods reuse.
 */
package com.solrodor.sdk_login.utils;

import com.google.gson.Gson;

/**
 * 请求体与返回体的 JSON 转换
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String serialize(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 非法 JSON 抛出 JsonSyntaxException，由调用方处理
     */
    public static <T> T deserialize(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
