/*
 * Writes each level to logcat through android.util.Log under one fixed tag. The throwable overload
 * passes the exception as the last argument, so its stack trace is logged too.
 */
package com.solrodor.base.unifiedlogin.log

import android.util.Log

/**
 * 默认日志，输出到 logcat
 */
class UnifiedLoginDefaultLog : IUnifiedLoginLog {
    override fun v(msg: String) {
        Log.v(TAG, msg)
    }

    override fun d(msg: String) {
        Log.d(TAG, msg)
    }

    override fun i(msg: String) {
        Log.i(TAG, msg)
    }

    override fun w(msg: String) {
        Log.w(TAG, msg)
    }

    override fun e(msg: String) {
        Log.e(TAG, msg)
    }

    override fun e(t: Throwable, msg: String) {
        Log.e(TAG, msg, t)
    }

    companion object {
        private const val TAG = "UnifiedLogin"
    }
}
