/*
 * Holds the process-wide application context, debug flag and main-thread Handler as static state.
 * injectContext must run first, because the package-name and version getters dereference
 * appContext and throw NullPointerException before it is set.
 */
package com.elmelix.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * 全局的 application context 与调试标记，由 Application 在启动时注入
 */
public class AppContext {

    public static Context appContext;

    private static boolean isDebug;

    private static Handler mainHandler;

    private AppContext() {
    }

    public static void injectContext(Context context, boolean debug) {
        // Prefers the application context, so a passed Activity is not retained; falls back to the
        // given context when getApplicationContext returns null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        isDebug = debug;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isIsDebug() {
        return isDebug;
    }

    public static String getPackageName() {
        return appContext.getPackageName();
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Any lookup failure yields null, which the version getters turn into "" and 0.
     */
    private static PackageInfo getPackageInfo() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Created lazily once; synchronized so that concurrent first calls share one Handler.
     */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Handler getHandler() {
        return getMainHandler();
    }
}
