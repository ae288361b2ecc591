/*
 * Static helpers: a main-thread Handler created on first use, the app version code, and closing a
 * resource while ignoring errors.
 */
package com.sf.network.http.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;

public final class Utils {

  private static volatile Handler sUiHandler;

  private Utils() {
  }

  public static Handler getUiHandler() {
    // Double-checked creation on the volatile field, so every thread gets the same Handler bound
    // to the main looper.
    if (sUiHandler == null) {
      synchronized (Utils.class) {
        if (sUiHandler == null) {
          sUiHandler = new Handler(Looper.getMainLooper());
        }
      }
    }
    return sUiHandler;
  }

  /** The app's version code, or 1 when it cannot be read. */
  public static int getAppVersionCode(Context context) {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return info.versionCode;
    } catch (Exception e) {
      // Any failure, such as a package that cannot be found, gives 1.
      return 1;
    }
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        // Unlike the cache package's Util, this also swallows runtime exceptions.
        closeable.close();
      } catch (Exception ignored) {
      }
    }
  }
}
