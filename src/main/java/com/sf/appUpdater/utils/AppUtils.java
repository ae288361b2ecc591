/*
 * Reads the running app's versionCode from the PackageManager.
 */
package com.sf.appUpdater.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 当前应用的versionCode，获取失败返回null
     */
    public static Integer getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Null rather than 0, so callers can tell a failed lookup from a real version code.
            return null;
        }
    }
}
