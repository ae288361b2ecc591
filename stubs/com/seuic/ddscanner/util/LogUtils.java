/*
 * Stand-in for the Seuic scanner SDK's LogUtils (vendor SDK, not a public artifact): the calls
 * com/briderex/decoder/Decoder makes, written to android.util.Log.
 */
package com.seuic.ddscanner.util;

import android.util.Log;

public final class LogUtils {

  private static final String TAG = "ddscanner";

  private LogUtils() {
  }

  public static void d(String msg) {
    Log.d(TAG, msg);
  }

  public static void e(String msg) {
    Log.e(TAG, msg);
  }

  public static void e(Throwable t) {
    Log.e(TAG, String.valueOf(t), t);
  }

  public static void trace() {
  }
}
