/*
 * Identifies the running process by matching its pid against ActivityManager's process list, so
 * callers can tell the main process, which is named after the package, from the others.
 */
package com.sf.obox.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.text.TextUtils

object FBoxUtil {

    /**
     * 是否是主进程
     */
    fun isMainProcess(application: Application): Boolean {
        val currentProcessName = getProcessName(application)
        return if (TextUtils.isEmpty(currentProcessName)) {
            false
        } else currentProcessName == application.packageName
    }

    /**
     * 获取当前进程名字
     */
    fun getProcessName(context: Context): String {
        val pid = android.os.Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list yields an empty name, which isMainProcess treats as not the main
        // process.
        val runningApps = am.runningAppProcesses ?: return ""
        for (proInfo in runningApps) {
            if (proInfo.pid == pid) {
                return proInfo.processName
            }
        }
        return ""
    }
}
