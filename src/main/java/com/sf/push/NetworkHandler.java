/*
 * Logs the device's current connectivity at debug level through SfLog. For an active Wi-Fi link it
 * logs the SSID, link speed, RSSI and a 0–5 signal level. For a mobile link it logs whether a SIM
 * is present and whether the radio reports LTE. A lazily created process-wide singleton keeps the
 * Context from the first getInstance call, and logNetworkState reads every system service through
 * it.
 */
package com.sf.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.sf.mars.xlog.SfLog;

public class NetworkHandler {
    private static final String TAG = "NetworkHandler";
    private Context context;
    /**
     * volatile is required by the double-checked locking below, so other threads never see a
     * partly constructed instance.
     */
    private static volatile NetworkHandler instance;

    private NetworkHandler(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's Context is stored. Contexts passed on later calls are ignored.
     */
    public static NetworkHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkHandler.class) {
                if (instance == null) {
                    instance = new NetworkHandler(context);
                }
            }
        }

        return instance;
    }

    /**
     * Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN count as not ready. Any other state, such as PIN
     * required or locked, returns true.
     */
    private boolean isSimReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT: {// 无SIM卡
                return false;
            }
            case TelephonyManager.SIM_STATE_UNKNOWN: {// 未知状态
                return false;
            }
        }
        return true;
    }

    private boolean is4GNetwork(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int netWorkType = tm.getNetworkType();
        // Only NETWORK_TYPE_LTE yields true, and every other network type yields false.
        if (netWorkType == TelephonyManager.NETWORK_TYPE_LTE) {
            return true;
        } else {
            return false;
        }
    }

    public void logNetworkState() {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no ConnectivityManager the method returns without logging anything.
        if (connManager == null)
            return;
        try {
            NetworkInfo ni = connManager.getActiveNetworkInfo();
            if (ni != null && ni.isConnected()) {  //there are some network data available
                final String networkType = ni.getTypeName();
                if (networkType.equalsIgnoreCase("WIFI")) {
                    // The WifiManager is fetched from the application context rather than the
                    // stored one.
                    WifiManager wifi = (WifiManager) context.getApplicationContext().
                            getSystemService(Context.WIFI_SERVICE);
                    if (wifi == null)
                        return;
                    final WifiInfo wifiInfo = wifi.getConnectionInfo();
                    final int linkSpeed = wifiInfo.getLinkSpeed(); //it is measured in Mbps
                    final int new_rssi = wifiInfo.getRssi();
                    // Six levels map the RSSI onto 0..5. For example, -55 dBm or stronger gives 5
                    // and -100 dBm or weaker gives 0.
                    final int level = WifiManager.calculateSignalLevel(new_rssi, 6);

                    SfLog.d(TAG, "We are connecting to " + wifiInfo.getSSID() + " at "
                            + linkSpeed + "   Mbps. Strength : " + new_rssi + ". Level: " + level);
                } else if (networkType.equalsIgnoreCase("MOBILE")) {
                    if (!isSimReady(context)) {
                        SfLog.d(TAG, "getMobileNetworkSignal: no sim card");
                    } else if (is4GNetwork(context)) {
                        SfLog.d(TAG, "We are connecting to 4G!");
                    } else {
                        // Every mobile network type other than LTE lands here.
                        SfLog.d(TAG, "We are connecting to 2G!");
                    }
                }
            } else {
                SfLog.d(TAG, "There is no network connected!");
            }
        } catch (Exception e) {
            // Any exception in the block, such as a missing permission, is swallowed and reported
            // only with this log line.
            SfLog.d(TAG, "Can not get the network log!");
        }
    }
}
