/*
 * Static helpers that ask the PackageManager of a given Context about other apps: whether a
 * package is installed, its version code, whether any activity answers an action, and its display
 * label. Some lookups scan the full installed-package list and others query one package directly.
 * A NameNotFoundException from a direct query becomes false or an empty string instead of reaching
 * the caller.
 */
package com.elmelix.unite.comcourier.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.elmelix.unite.artemis.util.ArtemisLogUtils;
import com.elmelix.unite.comui.utils.LogUtils;

import java.util.List;

public class ApplicationUtils {
    public static boolean isInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Flags 0 return bare PackageInfo records. The loop is a linear scan by exact package
        // name, and a null list is treated like an empty one, giving false.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static int installedVersion(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if (packageName.equals(info.packageName)) {
                    return info.versionCode;
                }
            }
        }

        // Returns 0 when no entry matches or the list is null.
        return 0;
    }

    public static boolean hasPackage(Context context, String packageName) {
        boolean hasPackage = false;
        if (context == null || packageName == null) {
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager(); //获取context的packagemanager
            // Only the exception matters here: getPackageInfo throws NameNotFoundException for an
            // unknown package, which leaves hasPackage false. The returned info and its GET_GIDS
            // extras are ignored.
            packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS);
            hasPackage = true;
        } catch (PackageManager.NameNotFoundException exception) {
            ArtemisLogUtils.e(exception);
        }

        return hasPackage;
    }

    public static boolean isActionInstalled(Context context, String actionStr) {
        // MATCH_DEFAULT_ONLY counts only activities that declare CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity with this action can reach. True means at least one
        // matched.
        return !context.getPackageManager().queryIntentActivities(new Intent(actionStr), PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static String getAppName(Context context, String pName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(pName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.d("获取applicationInfo失败：" + e.getMessage());
        }
        // Stays empty when the package is unknown or has no label, so callers get "" rather than
        // null.
        String appName = "";
        if (applicationInfo != null) {
            CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
            if (applicationLabel != null) {
                appName = applicationLabel.toString();
            }
        }

        return appName;
    }
}
