/*
 * Reads the device IMEIs through TelephonyManager: getIMEIList calls getImei(int) by reflection
 * once for each slot reported by getPhoneCount, and getFirstIMEI picks the first non-empty entry
 * from that list. Slots whose call throws are logged and left out, so the list can be shorter than
 * the slot count. Two private helpers each read a single identifier, one through getDeviceId after
 * a READ_PHONE_STATE check and one through a reflected getImei().
 */
package com.elmelix.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * IMEI获取工具类
 */
public class IMEIUtils {
    private IMEIUtils() {
    }

    /**
     * 获取当前设备第一个IMEI
     *
     * @param context context
     * @return 设备不支持或无权限则返回""
     */
    public static String getFirstIMEI(Context context) {
        List<String> imeiList = getIMEIList(context);
        // An empty list, as when every slot failed, gives ""; null and empty entries are skipped.
        // Example: ["", "abc\r\n"] returns "abc".
        if (imeiList.isEmpty()) {
            return "";
        }
        String imeiFirst = null;
        for (String imei : imeiList) {
            if (TextUtils.isEmpty(imei)) {
                continue;
            }
            imeiFirst = imei;
            break;
        }
        // Every CR and LF character in the value is removed, not only those at the ends.
        return !TextUtils.isEmpty(imeiFirst) ? imeiFirst.replaceAll("\r|\n", "") : "";
    }


    /**
     * 获取设备各卡槽的IMEI
     *
     * @param context context
     * @return IMEI
     */
    public static List<String> getIMEIList(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return getIMEIAboveMR1(telephonyManager);
    }

    /**
     * 通过getDeviceId获取IMEI，需要READ_PHONE_STATE权限
     *
     * @param context          context
     * @param telephonyManager 手机管理器
     * @return IMEI
     */
    private static String getIMEIBelowLollipop(Context context, TelephonyManager telephonyManager) {
        if (telephonyManager == null) {
            return null;
        }
        String imei = null;
        try {
            // Without the permission, null is returned before getDeviceId is reached; other errors
            // are logged and also give null.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            imei = telephonyManager.getDeviceId();

        } catch (Exception e) {
            Log.e("IMEIUtils", "getIMEIBelowLollipop: " + e);
        }

        return imei;
    }

    /**
     * 反射调用getImei()
     *
     * @param mTelephonyManager 手机管理器
     * @return IMEI
     */
    private static String getIMEIBelowM(TelephonyManager mTelephonyManager) {
        String imei = null;
        try {
            Method methodGetIMEI = mTelephonyManager.getClass().getMethod("getImei");
            imei = (String) methodGetIMEI.invoke(mTelephonyManager);
        } catch (Exception e) {
            Log.e("IMEIUtils", "getIMEIBelowM: " + e);
        }
        return imei;
    }

    /**
     * 按卡槽反射调用getImei(int)
     *
     * @param mTelephonyManager 手机管理器
     * @return IMEI
     */
    private static List<String> getIMEIAboveMR1(TelephonyManager mTelephonyManager) {
        String imei;
        List<String> imeiList = new ArrayList<>();
        int count = mTelephonyManager.getPhoneCount(); // 获得SIM卡的数量
        for (int i = 0; i < count; i++) {
            try {
                // The method is looked up by reflection on the runtime class. A failure for one
                // slot, including an exception thrown inside getImei, is caught so the remaining
                // slots are still tried; a call that returns null still adds a null entry.
                Method methodGetIMEI = mTelephonyManager.getClass().getMethod("getImei", int.class);
                imei = (String) methodGetIMEI.invoke(mTelephonyManager, i);
                imeiList.add(imei);
            } catch (Exception e) {
                Log.e("IMEIUtils", "getIMEIAboveMR1: " + e);

            }
        }
        return imeiList;
    }
}
