/*
 * Result of a routed call, built through the success and error factories; success results carry a
 * data map and error results a message.
 */
package com.sf.pr.core.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Result of a routed call: success flag, error message and a data map.
 */
public class PRResult {

  private boolean success;
  private String errorMessage;
  private Map<String, Object> data;

  public static PRResult success() {
    return success(null);
  }

  public static PRResult success(Map<String, Object> data) {
    PRResult result = new PRResult();
    result.success = true;
    result.data = data;
    return result;
  }

  public static PRResult success(String key, Object value) {
    Map<String, Object> data = new HashMap<>();
    data.put(key, value);
    return success(data);
  }

  public static PRResult error(String message) {
    PRResult result = new PRResult();
    result.success = false;
    result.errorMessage = message;
    return result;
  }

  public boolean isSuccess() {
    return success;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  /** Never null. */
  public Map<String, Object> getDataMap() {
    // Created lazily and stored, so entries put into the returned map stay in this result.
    if (data == null) {
      data = new HashMap<>();
    }
    return data;
  }

  /** The value under key, or defaultValue when absent or of another type. */
  @SuppressWarnings("unchecked")
  public <T> T getDataItem(String key, T defaultValue) {
    Object value = getDataMap().get(key);
    if (value == null) {
      return defaultValue;
    }
    // A present value of another class yields the default: with a Long 5 stored, getDataItem(key,
    // 0) returns 0, because Integer does not accept a Long.
    if (defaultValue != null && !defaultValue.getClass().isInstance(value)) {
      return defaultValue;
    }
    try {
      return (T) value;
    } catch (ClassCastException e) {
      return defaultValue;
    }
  }

  @Override
  public String toString() {
    // Prints the field directly, so a map that was never requested shows as null.
    return "PRResult{success=" + success + ", errorMessage=" + errorMessage + ", data=" + data + "}";
  }
}
