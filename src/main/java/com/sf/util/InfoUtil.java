/*
 * Static helpers that read device identifiers, build constants, screen size and SIM data from the
 * Android framework. Identifier lookups first call checkPermission2 and return an empty string
 * when the permission is missing, the service is unavailable or a call throws; the Build getters
 * return the constants as they are. getDeviceId2 keeps a device id in a static cache backed by a
 * private preferences file, so the same id comes back across calls and app restarts.
 */
package com.sf.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.sf.common.StringUtils2;
import com.sf.mars.xlog.SfLog;

import java.util.UUID;

public class InfoUtil {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Fills the metrics from the default display through the application context's WindowManager;
     * if the service is missing this throws, and getScreenInfo catches that.
     */
    @SuppressWarnings("deprecation")
    public static DisplayMetrics getDisplayMetrics(Context context) {

        DisplayMetrics dm = new DisplayMetrics();

        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        return dm;
    }

    /**
     * Returns the telephony device id only when READ_PHONE_STATE is granted; without it, with no
     * telephony service, or on any Throwable such as a SecurityException, it returns "".
     */
    public static String getImei(Context context) {
        try {
            if (checkPermission2(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager == null) {
                    return "";
                }
                return manager.getDeviceId();
            }


            SfLog.w("InfoUtil", "Could not get permission of android.permission.READ_PHONE_STATE");
        } catch (Throwable ex) {
            SfLog.e("InfoUtil", "get IMEI error" + ex.getMessage());
        }
        return "";
    }

    /**
     * Same steps as getImei but returns the subscriber id.
     */
    public static String getImsi(Context context) {
        try {


            if (checkPermission2(context, Manifest.permission.READ_PHONE_STATE)) {

                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager == null) {
                    return "";
                }
                return manager.getSubscriberId();
            }

            SfLog.w("InfoUtil", "Could not get permission of android.permission.READ_PHONE_STATE");
        } catch (Throwable e) {
            SfLog.d("InfoUtil", "getIMSI: error: %s", e.getMessage());
        }
        return "";
    }

    /**
     * Width comes first, then height, in pixels: a 1080 by 2340 display gives "1080x2340"; any
     * failure gives "".
     */
    public static String getScreenInfo(Context context) {// 获取屏幕信息
        try {
            DisplayMetrics dm = getDisplayMetrics(context);

            return dm.widthPixels + "x" + dm.heightPixels;
        } catch (Throwable e) {
            SfLog.d("InfoUtil", "getScreenInfo: error: %s", e.getMessage());
        }
        return "";
    }


    public static String getCpuAbi2() {//获取cpu 二进制接口
        return Build.CPU_ABI2;
    }


    /**
     * Returns the SIM's MCC+MNC string; there is no permission check or catch, so exceptions reach
     * the caller.
     */
    public static String getSimOperator2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimOperator();
    }


    public static String getSimOperatorName2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimOperatorName();
    }


    /**
     * Needs ACCESS_WIFI_STATE; returns "" without it, with no Wi-Fi service or connection info, or
     * when a call throws an Exception.
     */
    public static String getMacAddress2(Context context) {
        try {
            if (checkPermission2(context, Manifest.permission.ACCESS_WIFI_STATE)) {

                WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (manager == null || manager.getConnectionInfo() == null) {
                    return "";
                }
                return manager.getConnectionInfo().getMacAddress();
            }
            SfLog.w("InfoUtil", "Could not get permission of android.permission.ACCESS_WIFI_STATE");
        } catch (Exception ex) {
            SfLog.e("InfoUtil", "get wifi address error" + ex.getMessage());
        }
        return "";
    }

    /**
     * Asks the package manager whether this app's own package holds the permission; any error
     * counts as not granted.
     */
    public static boolean checkPermission2(Context context, String permission) {
        try {
            PackageManager pm = context.getPackageManager();
            int result = pm
                    .checkPermission(permission, context.getPackageName());
            return result == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable tr) {
            SfLog.d("InfoUtil", "checkPermission: error: %s",
                    tr.getMessage());
        }
        return false;
    }

    /**
     * Returns the SIM provider's ISO country code from TelephonyManager; exceptions reach the
     * caller.
     */
    public static String getSimCountryIso2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimCountryIso();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getCpuAbi() {
        return Build.CPU_ABI;
    }

    /**
     * Process-wide cache for getDeviceId2; once it is set, later calls skip preferences and
     * telephony.
     */
    private static String deviceId;

    /**
     * Looks in order at the cached value, the stored preference, the telephony device id, and
     * finally a random UUID; a newly found id is written back with a synchronous commit so that
     * later starts read it from preferences.
     */
    public static String getDeviceId2(Context context) {
        if (deviceId == null) {
            SharedPreferences preference = context.getSharedPreferences("deviceId", Context.MODE_PRIVATE);
            deviceId = preference.getString("deviceId", "");
            if (StringUtils2.isEmpty(deviceId)) {

                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    deviceId = telephonyManager.getDeviceId();
                } catch (Exception e) {
                    SfLog.d("InfoUtil",
                            "getDeviceId: error: %s",
                            e.getMessage());
                }
                // Covers both a thrown exception above, such as missing permission, and a null or
                // empty telephony id; either way a random UUID becomes the id.
                if (StringUtils2.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString();
                }

                preference.edit().putString("deviceId", deviceId).commit();
            }
        }

        return deviceId;
    }

    public static String getCodename() {
        return Build.VERSION.CODENAME;
    }

    /**
     * The SDK level as a string, e.g. "28", the same number getSdkInt returns.
     */
    public static String getSdkVersion() {
        return Build.VERSION.SDK;
    }
}
