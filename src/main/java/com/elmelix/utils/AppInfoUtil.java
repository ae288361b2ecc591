/*
 * Thin static accessors that forward debug-flag, version-name and package-name queries to the
 * shared AppContext.
 */
package com.elmelix.utils;

import com.elmelix.base.AppContext;

/**
 * 应用相关信息
 */
public class AppInfoUtil {

    /**
     * @return isDebug
     */
    public static boolean isDebug() {
        return AppContext.isIsDebug();
    }

    public static String getVersionName() {
        return AppContext.getAppVersionName();
    }

    public static String getPackageName() {
        return AppContext.getAppContext().getPackageName();
    }

}
