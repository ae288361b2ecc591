/*
 * Logs under a tag given by the caller, with no debug gate, by joining the varargs into one
 * bracketed list. For example, i("T", "a", 1) writes "[a, 1]" at info level.
 */
package com.sf.appUpdater.utils;

import android.util.Log;

import java.util.Arrays;

public class MainLogUtils {

  private static final String TAG = "main_module";

  private MainLogUtils() {
  }

  public static void i(String tag, Object ...obj) {
    Log.i(tag, Arrays.toString(obj));
  }

  public static void d(String tag, Object ...obj) {
    Log.d(tag, Arrays.toString(obj));
  }

  public static void w(String tag, Object ...obj) {
    Log.w(tag, Arrays.toString(obj));
  }

  public static void e(String tag, Object ...obj) {
    Log.e(tag, Arrays.toString(obj));
  }

  public static void e(Throwable e) {
  }

  public static void e(Throwable e, String fmt, Object ...args) {
  }

  public static void logWithCaller(Throwable e, int level, String fmt, Object ...args) {
  }

  public static void v(String fmt, Object ...args) {
  }
}
