/*
 * Routes the update library's debug, error and warning messages into the app log, all under the
 * "AppUpdater" tag.
 */
package com.telrifen.adplayer.log

import com.sf.appUpdater.common.AmpLogger

/**
 * 应用更新库的日志，写入程序日志
 */
class CustomAmpLogger : AmpLogger {

    override fun d(msg: String) {
        LogUtils.d("AppUpdater", msg)
    }

    override fun e(msg: String) {
        LogUtils.e("AppUpdater", msg)
    }

    override fun w(msg: String) {
        LogUtils.w("AppUpdater", msg)
    }
}
