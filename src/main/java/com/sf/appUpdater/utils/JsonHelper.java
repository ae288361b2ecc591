/*
 * Wraps one shared Gson instance for converting objects to and from JSON. HTML escaping is off, so
 * characters such as < > & are written as they are rather than as unicode escapes.
 */
package com.sf.appUpdater.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonHelper {

  private static Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

  public static <T> String serialize(T obj) {
    return mGson.toJson(obj);
  }

  public static <T> T deserialize(String json, Class<T> classOfT) throws JsonSyntaxException {
    return mGson.fromJson(json, classOfT);
  }

  public static <T> T deserialize(JsonObject jsonObject, Class<T> classOfT) throws JsonSyntaxException {
    return mGson.fromJson(jsonObject, classOfT);
  }

  /**
   * Takes a reflect Type, so generic targets such as a list of beans can be read. Malformed JSON
   * throws JsonSyntaxException.
   */
  public static <T> T deserialize(String json, final Type type) throws JsonSyntaxException {
    return mGson.fromJson(json, type);
  }

}
