/*
 * Logs device-wide RAM figures from ActivityManager.MemoryInfo, plus manufacturer and model, at
 * debug level; any exception is caught and replaced by an empty log line.
 */
package com.telrifen.adplayer.utils

import android.app.ActivityManager
import android.content.Context
import com.telrifen.adplayer.log.LogUtils
import java.text.DecimalFormat

object MemoryUtils {
    fun printMemoryInfo(context: Context) {
        try {
            val mi = ActivityManager.MemoryInfo()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(mi)
            val availableMemory = mi.availMem
            val totalMemory = mi.totalMem
            val df = DecimalFormat("#.##")
            // Bytes are divided by 1024*1024 and shown with at most two decimals, e.g. 2147483648
            // bytes gives 2048.
            val totalMemStr = df.format(totalMemory.toDouble() / (1024 * 1024))
            val availMemStr = df.format(availableMemory.toDouble() / (1024 * 1024))
            LogUtils.d("", "manufacturer: ${com.sf.utils.core.DeviceUtils.getManufacturer()}")
            LogUtils.d("", "model: ${com.sf.utils.core.DeviceUtils.getModel()}")
            LogUtils.d("", "" + totalMemStr + "" + availMemStr + "")
            // The percentage is availMem over totalMem, e.g. 1 GB free of 4 GB logs 25.0%.
            LogUtils.d("", "当前内存占用率：" + availableMemory / (1.0 * totalMemory) * 100 + "%")
        } catch (_: Exception) {
            LogUtils.d("", "")
        }
    }
}
