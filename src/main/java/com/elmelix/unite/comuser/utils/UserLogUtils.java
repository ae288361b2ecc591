/*
 * Static logging facade. Each call fetches the ILog for the fixed tag from LogFactory and forwards
 * the format string and its arguments; verbose messages are dropped.
 */
package com.elmelix.unite.comuser.utils;

import com.elmelix.delegate.log.ILog;
import com.elmelix.delegate.log.LogFactory;

/**
 * 文件日志封装
 *
 */
public class UserLogUtils {
    //log前缀
    private static final String TAG = "uniteMain";

    private UserLogUtils() {
    }

    public static ILog getFileLog() {

        return LogFactory.getLog(TAG);
    }

    /**
     * Intentionally empty body: verbose output is discarded.
     */
    public static void v(String formart, Object... args) {
    }

    public static void d(String formart, Object... args) {
        getFileLog().d(formart, args);
    }

    public static void w(String formart, Object... args) {
        getFileLog().w(formart, args);
    }

    public static void e(String formart, Object... args) {
        getFileLog().e(formart, args);
    }

    public static void e(Throwable throwable, String formart, Object... args) {
        getFileLog().e(throwable, formart, args);
    }

    /**
     * The throwable's own message serves as the log text, so a null throwable fails here.
     */
    public static void e(Throwable throwable) {
        getFileLog().e(throwable, throwable.getMessage());
    }
}
