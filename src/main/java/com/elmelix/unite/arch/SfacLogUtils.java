/*
 * Static logging helpers that write to the log LogFactory returns for the name "sfacLog",
 * prefixing each message with device and app details. getVersionNameAndFormat builds that prefix
 * once and caches it, and each level method passes the prefixed message and its arguments to the
 * matching ILog call.
 */
package com.elmelix.unite.arch;

import android.os.Build;
import android.text.TextUtils;

import com.elmelix.base.AppContext;
import com.elmelix.delegate.log.ILog;
import com.elmelix.delegate.log.LogFactory;

public class SfacLogUtils {

    /**
     * Cached prefix of the form "[brand,model,release,appVersion] ", built on first use.
     */
    private static String versionName;

    private SfacLogUtils() {

    }

    public static ILog getFileLog() {
        return LogFactory.getLog("sfacLog");
    }

    public static void v(String msg, Object... args) {
        getFileLog().v(getVersionNameAndFormat(msg), args);
    }

    public static void d(String msg, Object... args) {
        getFileLog().d(getVersionNameAndFormat(msg), args);
    }

    public static void w(String msg, Object... args) {
        getFileLog().w(getVersionNameAndFormat(msg), args);
    }

    public static void e(String msg, Object... args) {
        getFileLog().e(getVersionNameAndFormat(msg), args);
    }

    public static void e(Throwable throwable, String msg, Object... args) {
        getFileLog().e(throwable, getVersionNameAndFormat(msg), args);
    }

    public static void e(Throwable t) {
        // Logs the throwable's own message, without the device prefix.
        getFileLog().e(t, t.getMessage());
    }

    public static String getVersionNameAndFormat(String msg) {
        // Built only while the cache is null or empty, so the app version is read once and a later
        // change to it is not reflected.
        if (TextUtils.isEmpty(versionName)) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(Build.BRAND);
            sb.append(",");
            sb.append(Build.MODEL);
            sb.append(",");
            sb.append(Build.VERSION.RELEASE);
            sb.append(",");
            sb.append(AppContext.getAppVersionName());
            sb.append("] ");
            versionName = sb.toString();
        }
        return versionName + msg;
    }

    private static final String TAG = "sfacLog";
}
