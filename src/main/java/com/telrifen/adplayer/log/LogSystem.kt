package com.telrifen.adplayer.log

import android.content.Context
import android.util.Log
import com.sf.leafnet.loguploader.mgr.LogUploadConfig
import com.sf.leafnet.loguploader.mgr.LogUploadManager
import com.sf.sflog.FLogFactory
import com.sf.sflog.SFLogUtils

/**
 * 日志系统：日志写入 sflog 文件（模块 adplayer），调试时也打到 logcat；按日期上传日志。
 */
object LogSystem {

    private const val MODULE = "adplayer"

    private var isDebug = false

    fun init(context: Context, isDebug: Boolean) {
        this.isDebug = isDebug
        FLogFactory.getInstance().setContext(context)
        // The log server's token comes from a setting (placeholder by default).
        val token = System.getProperty("adplayer.logToken", "YOUR_LOG_TOKEN")
        LogUploadManager.getInstance().initLog(context, LogUploadConfig.Builder().setSystemCode(MODULE).setDebug(isDebug).setToken(token))
    }

    fun logd(tag: String, msg: String?) {
        if (isDebug) Log.d(tag, msg ?: "")
        SFLogUtils.log(SFLogUtils.LEVEL_DEBUG, tag, "", MODULE, tag, msg ?: "")
    }

    fun loge(tag: String, msg: String?) {
        Log.e(tag, msg ?: "")
        SFLogUtils.log(SFLogUtils.LEVEL_ERROR, tag, "", MODULE, tag, msg ?: "")
    }

    /** The device's asset code names its logs on the log server. */
    fun doLogin(assetCode: String) {
        LogUploadManager.getInstance().setLogKeyCode(assetCode)
    }

    fun uploadLogs(dates: List<String>) {
        LogUploadManager.getInstance().uploadLogs(dates)
    }
}
