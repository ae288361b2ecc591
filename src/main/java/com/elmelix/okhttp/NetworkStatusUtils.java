/*
 * Reads the active network from ConnectivityManager through the app context and reduces it to a
 * connected flag and a coarse type label; getNetworkStatus joins both into one text.
 */
package com.elmelix.okhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.elmelix.base.AppContext;

/**
 * Network state of the app context, for request logs and error texts.
 */
public final class NetworkStatusUtils {

    private NetworkStatusUtils() {
    }

    /**
     * Returns null when there is no active network or no ConnectivityManager, or on any exception,
     * including a NullPointerException when AppContext was never injected. Callers treat null as
     * offline.
     */
    private static NetworkInfo activeInfo() {
        try {
            Context context = AppContext.getAppContext();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "MOBILE" (another mobile kind), "OTHER", or "NONE" without a
     * connection.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeInfo();
        // A network that exists but is still connecting also counts as "NONE".
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Only mobile connections get a generation; any other connected type, such as ethernet,
        // maps to "OTHER".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "OTHER";
        }
        // Maps the radio subtype to its generation; for example, NETWORK_TYPE_HSPAP gives "3G" and
        // NETWORK_TYPE_LTE gives "4G".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Unlisted subtypes, including NETWORK_TYPE_UNKNOWN, fall back to "MOBILE".
            default:
                return "MOBILE";
        }
    }

    /** One line for logs, e.g. "available: true, type: WIFI". */
    public static String getNetworkStatus() {
        // Each part queries the network separately, so the two can disagree if the state changes
        // between the calls.
        return "available: " + isNetworkAvailable() + ", type: " + getNetworkType();
    }
}
