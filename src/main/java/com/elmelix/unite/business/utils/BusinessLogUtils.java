/*
 * Static logging front end for the "comBusiness" tag: each call fetches the logger from LogFactory
 * by that tag and forwards level, throwable and arguments, after passing the message through
 * CbuLogUtil.getVersionNameAndFormat.
 */
package com.elmelix.unite.business.utils;

import com.elmelix.delegate.log.ILog;
import com.elmelix.delegate.log.LogFactory;
import com.elmelix.utils.CbuLogUtil;

/**
 * 业务相关业务log记录
 *
 */
public class BusinessLogUtils {
    private final static String TAG = "comBusiness";

    private BusinessLogUtils() {
    }

    /**
     * The logger is looked up again on every log call, and no instance is cached here.
     */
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
        getFileLog().v(CbuLogUtil.getVersionNameAndFormat(msg), obs);
    }

    public static void d(String msg, Object... obs) {
        getFileLog().d(CbuLogUtil.getVersionNameAndFormat(msg), obs);
    }

    public static void w(String msg, Object... obs) {
        getFileLog().w(CbuLogUtil.getVersionNameAndFormat(msg), obs);
    }

    public static void e(String msg, Object... obs) {
        getFileLog().e(CbuLogUtil.getVersionNameAndFormat(msg), obs);
    }

    public static void e(Throwable t, String msg, Object... obs) {
        getFileLog().e(t, CbuLogUtil.getVersionNameAndFormat(msg), obs);
    }


    /**
     * Unlike the other overloads, this uses the throwable's own message, which may be null, and
     * skips the version formatting step.
     */
    public static void e(Throwable e) {

        getFileLog().e(e, e.getMessage());
    }
}
