/*
 * Logs every throwable to the TakeTask log. Errors, and RuntimeExceptions that are not
 * BaseException, also go to the business log, so checked exceptions and BaseException subclasses
 * reach the first log only.
 */
package com.elmelix.unite.business.utils;

import com.elmelix.unite.business.exception.BaseException;

/**
 * 类描述：错误日志输出
 *
 * @description 1、程序出现error 2、抛出exception
 */
public class ErrorUtil {

    private static final String TAG = "UNITE-ERROR-onError";
    private static final String TAG_WARNING = "UNITE-ERROR-WARNING";

    /**
     * 输出error、exception日志
     *
     * @param throwable
     */
    public static void error(Throwable throwable) {
        TakeTaskLogUtils.e(throwable, "%s", TAG);

        if (throwable instanceof Error
                || (throwable instanceof RuntimeException && !(throwable instanceof BaseException))) {
            // warning 输出至日志
            BusinessLogUtils.e(throwable, "%s", TAG_WARNING);
        }
    }
}
