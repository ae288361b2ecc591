/*
 * Wraps android.util.Log behind a debug gate and builds each tag from the calling site. Every
 * public method checks isDebug first and then calls generateTag directly, which keeps the caller
 * at a fixed stack depth. debug starts true and nothing in this class changes it, so every call
 * logs.
 */
package com.sf.appUpdater.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

  public final static String customTagPrefix = "";

  private static boolean debug = true;

  private LogUtils() {
  }

  public static boolean isDebug() {
    return debug;
  }

  /**
   * Stack index 2 skips generateTag (0) and the public wrapper (1) to reach the code that called
   * LogUtils. Calling generateTag through any extra helper would shift this and tag the wrong
   * frame. A resulting tag looks like com.app.Foo.bar(L:42).
   */
  private static String generateTag() {
    StackTraceElement caller = new Throwable().getStackTrace()[2];
    String tag = "%s.%s(L:%d)";
    String callerClazzName = caller.getClassName();
    String callerMethodName = caller.getMethodName();
    int callerLineNumber = caller.getLineNumber();
    tag = String.format(tag, callerClazzName, callerMethodName, callerLineNumber);
    if (!TextUtils.isEmpty(customTagPrefix)) {
      tag = ":" + tag;
    }
    return tag;
  }


  public static void d(String content) {
    if (!isDebug()) return;
    Log.d(generateTag(), content);
  }

  public static void d(String content, Throwable tr) {
    if (!isDebug()) return;
    Log.d(generateTag(), content, tr);
  }

  public static void e(String content) {
    if (!isDebug()) return;
    Log.e(generateTag(), content);
  }

  public static void e(String content, Throwable tr) {
    if (!isDebug()) return;
    Log.e(generateTag(), content, tr);
  }

  public static void i(String content) {
    if (!isDebug()) return;
    Log.i(generateTag(), content);
  }

  public static void i(String content, Throwable tr) {
    if (!isDebug()) return;
    Log.i(generateTag(), content, tr);
  }

  /**
   * !!! verbose 记录极度详细的记录。
   */
  public static void v(String content) {
    if (!isDebug()) return;
    Log.v(generateTag(), content);
  }

  public static void v(String content, Throwable tr) {
    if (!isDebug()) return;
    Log.v(generateTag(), content, tr);
  }

  public static void w(String content) {
    if (!isDebug()) return;
    Log.w(generateTag(), content);
  }

  public static void w(String content, Throwable tr) {
    if (!isDebug()) return;
    Log.w(generateTag(), content, tr);
  }

  /**
   * Logs the throwable and its stack trace with no message.
   */
  public static void w(Throwable tr) {
    if (!isDebug()) return;
    Log.w(generateTag(), tr);
  }

  /**
   * wtf : what a terrible failure 一次严重的失败 严重信息
   */
  public static void wtf(String content) {
    if (!isDebug()) return;
    Log.wtf(generateTag(), content);
  }

  public static void wtf(String content, Throwable tr) {
    if (!isDebug()) return;
    Log.wtf(generateTag(), content, tr);
  }

  public static void wtf(Throwable tr) {
    if (!isDebug()) return;
    Log.wtf(generateTag(), tr);
  }


}
