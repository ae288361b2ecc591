/*
 * Serialises and parses JSON through one shared Gson with adapters registered for String, Long,
 * Double and Boolean, boxed and primitive. Every helper delegates to that instance, so beans,
 * lists and maps all get the same handling of those types.
 */
package com.sf.leafnet.loguploader.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sf.leafnet.loguploader.json.BooleanDefault0Adapter;
import com.sf.leafnet.loguploader.json.DoubleDefault0Adapter;
import com.sf.leafnet.loguploader.json.LongDefault0Adapter;
import com.sf.leafnet.loguploader.json.StringDefault0Adapter;

import java.util.List;
import java.util.Map;

/**
 * Json工具类
 */
public class GsonUtil {

    private static final Gson sGson = new GsonBuilder()
            .registerTypeAdapter(String.class, new StringDefault0Adapter())
            .registerTypeAdapter(Long.class, new LongDefault0Adapter())
            .registerTypeAdapter(long.class, new LongDefault0Adapter())
            .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
            .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
            .registerTypeAdapter(Boolean.class, new BooleanDefault0Adapter())
            .registerTypeAdapter(boolean.class, new BooleanDefault0Adapter())
            .create();

    public static String bean2Json(Object bean) {
        return sGson.toJson(bean);
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return sGson.fromJson(json, clazz);
    }

    public static <T> String array2Json(List<T> list, Class<T> clazz) {
        // Passes List<clazz> as the declared type, so the elements are written with clazz's
        // adapter.
        return sGson.toJson(list, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * The TypeToken carries the full generic type, e.g. new TypeToken<List<Foo>>(){}, so elements
     * parse as Foo rather than as maps.
     */
    public static <T> T json2Array(String json, TypeToken<T> typeToken) {
        return sGson.fromJson(json, typeToken.getType());
    }

    public static String map2Json(Map<String, ?> map) {
        return sGson.toJson(map);
    }
}
