/*
 * Prepends a device and app-version tag to log messages; the tag is built from Build fields and
 * AppContext on first use, then cached for later calls.
 */
package com.elmelix.utils;

import android.os.Build;

import com.elmelix.base.AppContext;
import com.elmelix.unite.comui.utils.StringUtils;

public final class CbuLogUtil {

    private static String mLogPrefix = null;

    private CbuLogUtil() {

    }

    public static String getVersionNameAndFormat(String msg) {
        if (StringUtils.isEmpty(mLogPrefix)) {
            mLogPrefix = "[" + Build.BRAND + ","
                    + Build.MODEL + ","
                    + Build.VERSION.RELEASE + ","
                    + AppContext.getAppVersionName() + "] ";
        }
        // Example: "start" becomes "[brand,model,release,versionName] start".
        return mLogPrefix + msg;
    }

}
