/*
 * initialize stores the application context and registers one receiver for connectivity broadcasts
 * on its first call only. Each broadcast rechecks the active network and notifies the engine only
 * when a connected network is present, so a loss of network is logged but not reported.
 * isNetworkAvailable answers true whenever it cannot check: before initialize, or when no
 * ConnectivityManager is returned.
 */
package com.tencent.mars.link;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sf.mars.BaseEvent;
import com.sf.mars.xlog.SfLog;

/**
 * Tracks connectivity for the long link: tells the engine when the network changes and answers
 * whether a network is available (true until initialized).
 */
public class NetWorkChangeReceiver extends BroadcastReceiver {

    private static Context context;
    private static NetWorkChangeReceiver receiver;

    public static synchronized void initialize(Context ctx) {
        // The application context is kept instead of the caller's, so the static field holds no
        // Activity.
        context = ctx.getApplicationContext();
        if (receiver == null) {
            receiver = new NetWorkChangeReceiver();
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean available = isNetworkAvailable();
        SfLog.d("NetWorkChangeReceiver", "network changed, available:%s", available);
        if (available) {
            BaseEvent.onNetworkChange();
        }
    }
}
