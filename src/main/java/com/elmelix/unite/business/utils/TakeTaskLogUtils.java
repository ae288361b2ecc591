/*
 * Static logging front end for the "TakeTask" tag: each call looks the logger up in LogFactory and
 * passes level, throwable, message and arguments through unchanged, with no version formatting.
 */
package com.elmelix.unite.business.utils;

import com.elmelix.delegate.log.ILog;
import com.elmelix.delegate.log.LogFactory;

public class TakeTaskLogUtils {
    
    private final static String TAG = "TakeTask";
    
    private TakeTaskLogUtils() {
    }
    
    public static ILog getFileLog() {
        return LogFactory.getLog(TAG);
    }
    
    /**
     * VERBOSE级别
     *
     * @param msg 日志内容
     * @param obs 可填充对象
     */
    public static void v(String msg, Object... obs) {
        getFileLog().v(msg, obs);
    }
    
    public static void d(String msg, Object... obs) {
        getFileLog().d(msg, obs);
    }
    
    public static void w(String msg, Object... obs) {
        getFileLog().w(msg, obs);
    }
    
    public static void e(String msg, Object... obs) {
        getFileLog().e(msg, obs);
    }
    
    public static void e(Throwable t, String msg, Object... obs) {
        getFileLog().e(t, msg, obs);
    }
    
    
    /**
     * The throwable's own message, which may be null, serves as the log text.
     */
    public static void e(Throwable e) {
        getFileLog().e(e, e.getMessage());
    }
}
