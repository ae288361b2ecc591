/*
 * Sends this module's log calls to the logger that LogFactory returns for the tag "updatemodule",
 * fetching it again on each call and passing the message and format arguments through unchanged.
 */
package com.elmelix.unite.updatemodule.util;

import com.elmelix.delegate.log.ILog;
import com.elmelix.delegate.log.LogFactory;

public class UpdateModuleLogUtils {
    private UpdateModuleLogUtils() {
    }

    private static final String TAG = "updatemodule";

    public static ILog getFileLog() {
        return LogFactory.getLog(TAG);
    }

    public static void v(String msg, Object... o) {
        getFileLog().v(msg,o);
    }

    public static void d(String msg, Object... o) {
        getFileLog().d(msg,o);
    }

    public static void w(String msg, Object... o) {
        getFileLog().w(msg,o);
    }

    public static void e(String msg, Object... o) {
        getFileLog().e(msg,o);
    }

    public static void e(Throwable tr, String msg, Object... o) {
        getFileLog().e(tr,msg,o);
    }

    /**
     * Uses the throwable's own message as the log text.
     */
    public static void e(Throwable tr) {
        getFileLog().e(tr,tr.getMessage());
    }
}
