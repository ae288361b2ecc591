/*
 * On a crash, logs the thread name and stack trace, forces buffered logs to be written out, then
 * passes the crash to the handler installed before this one.
 */
package com.telrifen.adplayer.log

import android.util.Log
import com.sf.sflog.FLogFactory

/**
 * 全局未捕获异常：写入日志并刷盘，再交给原来的处理器。
 */
class AppExceptionHandle : Thread.UncaughtExceptionHandler {

    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        LogUtils.e("crash", "${thread.name}: ${Log.getStackTraceString(throwable)}")
        FLogFactory.getInstance().pushImmediately()
        previous?.uncaughtException(thread, throwable)
    }
}
