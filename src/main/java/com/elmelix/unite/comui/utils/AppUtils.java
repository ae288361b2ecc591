/*
 * Static helpers for version info, GPS state, click throttling and starting activities. The app's
 * own version code and name come from AppContext, while other packages' version codes are read
 * through PackageManager. isFastDoubleClick keeps the last accepted click time in one static field
 * shared by all callers. Every changeActivity overload ends in changeActivityForResult.
 */
package com.elmelix.unite.comui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.elmelix.base.AppContext;

/**
 * 应用工具类.
 */
public class AppUtils {
    /**
     * 服务器环境.
     */
    private enum SERVER_ADDR {
        /**
         * 内部测试环境.
         */
        TEST_IN, /**
         * 外部测试环境.
         */
        TEST_OUT, /**
         * 正式环境.
         */
        PRODUCT;
    }

    /**
     * 上次点击时间，用于800毫秒之内的防重复点击.
     */
    private static long lastClickTime;

    /**
     * 获取包信息.
     * @param context
     *            上下文实体
     * @param packageName
     *            包名
     * @return 包信息
     * @throws PackageManager.NameNotFoundException 异常.
     */
    private static PackageInfo getPackageInfo(Context context,
            String packageName) throws PackageManager.NameNotFoundException {
        // Flags 0 asks for the basic PackageInfo only; an unknown package throws
        // NameNotFoundException.
        return context.getPackageManager().getPackageInfo(packageName, 0);
    }

    /**
     * 获取应用的版本代码.
     * @param context
     *            上下文实体
     * @return 版本代码
     */
    public static int getVersionCode(Context context) {
        return AppContext.getAppVersionCode();
    }

    /**
     * 获取指定包名的版本代码.
     * @param context
     *            上下文实体
     * @param packageName
     *            包名
     * @return 版本代码,有异常返回0
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            versionCode = getPackageInfo(context, packageName).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is logged and not rethrown, so an uninstalled package yields 0.
            LogUtils.e(e.getMessage(), e);
        }
        return versionCode;
    }

    /**
     * 获取该应用的版本名称.
     * @param context
     *            上下文实体
     * @return 版本名称
     */
    public static String getVersionName(Context context) {
        return AppContext.getAppVersionName();
    }

    /**
     * GPS是否开启
     */
    public static boolean isGPSEnabled(Context cxt) {
        // Uses the application context for the service lookup and checks only the GPS provider,
        // not network location.
        LocationManager locationManager = (LocationManager)cxt.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 防止用户快速点击.
     * 使用案例：
     * if(!AppUtils.isFastDoubleClick()){
     *     //实现点击事件
     * }
     * 
     * @return 是否快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The 800 ms window is measured from the last accepted click, not the last tap: with an
        // accepted click at 1000, a tap at 1500 returns true, and a tap at 1900 (900 later) is
        // accepted. A zero or negative gap counts as a new click.
        if (0 < timeD && timeD < 800L) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 切换页面
     */
    public static void changeActivity(Context context, Intent intent) {
        // A request code of -1 makes startActivityForResult act as a plain start with no result
        // returned.
        changeActivityForResult(context, intent, -1);
    }

    public static void changeActivity(Context context,
            Class<?> activitClass) {
        changeActivityForResult(context, activitClass, -1);
    }

    public static void changeActivityForResult(Context context,
            Class<?> activitClass, int requestCode) {
        Intent intent = new Intent(context, activitClass);
        changeActivityForResult(context, intent, requestCode);
    }

    public static void changeActivityForResult(Context context, Intent intent,
            int requestCode) {
        // A null or non-Activity context starts nothing.
        if (context != null && context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, requestCode);
        }
    }

}
