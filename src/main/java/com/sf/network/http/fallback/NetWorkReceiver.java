/*
 * Registers at most one connectivity receiver per process and, on each broadcast that finds a
 * network connected, asks FallbackManager to update.
 */
package com.sf.network.http.fallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.sf.network.http.utils.NetWorkUtil;

/**
 * Switches the fallback domain when the device comes back online.
 */
public class NetWorkReceiver extends BroadcastReceiver {

  private static NetWorkReceiver sReceiver;

  /**
   * The method is synchronized around the null check so concurrent calls register only once; the
   * application context keeps the registration independent of the caller's lifecycle.
   */
  public static synchronized void registerReceiver(Context context) {
    if (sReceiver == null) {
      sReceiver = new NetWorkReceiver();
      context.getApplicationContext().registerReceiver(sReceiver,
          new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Connectivity broadcasts also arrive on disconnect, and this check skips them.
    if (NetWorkUtil.isNetworkConnected(context)) {
      FallbackManager.getInstance().update();
    }
  }
}
