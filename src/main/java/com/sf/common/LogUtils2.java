package com.sf.common;

import com.sf.mars.xlog.SfLog;

/**
 * Log helpers of the push SDK; lines go to the push log (SfLog) under one tag.
 */
public class LogUtils2 {
    private static final String TAG = "SfPushSdk";

    private LogUtils2() {
    }

    public static void log(String msg) {
        SfLog.i(TAG, "%s", msg);
    }

    public static void d(String format, Object... args) {
        SfLog.d(TAG, format, args);
    }

    public static void e(Throwable e, String msg) {
        SfLog.e(TAG, "%s %s", msg, android.util.Log.getStackTraceString(e));
    }

    public static void logException(Throwable e, String msg) {
        e(e, msg);
    }
}
