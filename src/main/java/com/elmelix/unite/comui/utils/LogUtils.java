/*
 * A thin static front over the delegate logging library: each level method fetches the ILog for
 * the fixed tag from LogFactory. It then forwards the message and its format arguments unchanged,
 * and the Throwable overloads pass the exception along as well.
 */
package com.elmelix.unite.comui.utils;

import com.elmelix.delegate.log.ILog;
import com.elmelix.delegate.log.LogFactory;

/**
 * 通用的日志工具，写入本地日志文件.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static ILog getFileLog() {
        // Every call logs under the single tag LogUtils.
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

    public static void e(Throwable tr) {
        // tr must be non-null; its message becomes the log text.
        getFileLog().e(tr, tr.getMessage());
    }
}
