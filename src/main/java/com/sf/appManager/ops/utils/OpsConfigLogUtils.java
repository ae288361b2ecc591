/*
 * Formats messages with String.format and forwards them, along with throwables, to the ILog that
 * LogFactory holds under the open-Ops tag.
 */
package com.sf.appManager.ops.utils;

import com.sf.appManager.ops.delegate.ILog;
import com.sf.appManager.ops.delegate.LogFactory;

/**
 * ops日志打印
 */
public class OpsConfigLogUtils {
    private OpsConfigLogUtils() {
    }

    private static final String TAG = "open-Ops";

    // 获取文件日志打印
    public static ILog getFileLog() {
        return LogFactory.getLog(TAG);
    }

    /**
     * 日志打印
     *
     * @param format
     * @param args   格式化占位符
     */
    public static void d(String format, Object... args) {
        // 打印调试日志
        String text = String.format(format, args);
        // The logger is looked up on every call, so one set later through setOpsLog takes effect
        // at once; a bad format throws before anything is logged.
        getFileLog().d(text);
    }

    /**
     * 异常日志打印
     *
     * @param e 异常对象
     */
    public static void e(Throwable e) {

        getFileLog().e(e);
    }

}
