/*
 * Reports whether the system has an active network that is available. It returns false when there
 * is none, and true when the query itself throws, because the flag starts as true.
 */
package com.elmelix.okhttp.engine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elmelix.base.AppContext;

public class NetUtils {
    public static boolean isNetworkConnected() {
        boolean bisConnFlag = true;
        try {
            ConnectivityManager conn = (ConnectivityManager) AppContext.getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = conn.getActiveNetworkInfo();
            bisConnFlag = network != null && network.isAvailable();
        } catch (Exception ignored) {
        }
        return bisConnFlag;
    }
}
