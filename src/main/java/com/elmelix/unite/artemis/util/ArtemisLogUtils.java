/*
 * Static logging helpers: each level method fetches an ILog from LogFactory for the fixed tag and
 * forwards its message and format arguments unchanged, so callers need no logger of their own.
 */
package com.elmelix.unite.artemis.util;

import com.elmelix.delegate.log.ILog;
import com.elmelix.delegate.log.LogFactory;

/**
 * artemis 的日志工具，写入本地日志文件.
 */
public class ArtemisLogUtils {

    private static final String TAG = "ArtemisLogUtils";

    private ArtemisLogUtils() {
    }

    public static ILog getFileLog() {
        // Every call logs under the single tag ArtemisLogUtils.
        return LogFactory.getLog(TAG);
    }

    public static void v(String msg, Object... args) {
        getFileLog().v(msg, args);
    }

    public static void d(String msg, Object... args) {
        getFileLog().d(msg, args);
    }

    public static void w(String msg, Object... args) {
        getFileLog().w(msg, args);
    }

    public static void e(String msg, Object... args) {
        getFileLog().e(msg, args);
    }

    public static void e(Throwable tr, String msg, Object... args) {
        getFileLog().e(tr, msg, args);
    }

    /**
     * Uses the throwable's own message as the log text; tr must not be null, or getMessage throws
     * a NullPointerException.
     */
    public static void e(Throwable tr) {
        getFileLog().e(tr, tr.getMessage());
    }
}
