/*
 * Sends debug messages and their format arguments to the logger that LogFactory returns for the
 * fixed tag, looking it up on every call.
 */
package com.elmelix.unite.business.base;

import com.elmelix.delegate.log.ILog;
import com.elmelix.delegate.log.LogFactory;

/**
 * 异步日志打印工具
 *
 */
public class AsyncLogTest {
    private static final String TAG = "AsyncLogTest";

    public static ILog getFileLog() {
        return LogFactory.getLog(TAG);
    }

    public static void d(String message, Object... args) {
        getFileLog().d(message, args);
    }
}
