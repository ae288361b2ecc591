/*
 * Reports connectivity from the active network; a null context, a missing service, no active
 * network or any exception all count as offline.
 */
package com.sf.network.http.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetWorkUtil {

  private NetWorkUtil() {
  }

  public static boolean isNetworkConnected(Context context) {
    if (context == null) {
      return false;
    }
    try {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
      return info != null && info.isConnected();
    } catch (Exception e) {
      return false;
    }
  }
}
