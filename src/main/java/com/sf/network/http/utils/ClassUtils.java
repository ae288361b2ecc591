package com.sf.network.http.utils;

public final class ClassUtils {

  private ClassUtils() {
  }

  /** Whether a class of that name can be loaded. */
  public static boolean isPresent(String className) {
    try {
      Class.forName(className);
      return true;
    } catch (Throwable t) {
      return false;
    }
  }
}
