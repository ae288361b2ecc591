/*
 * Keeps the application context given to init and lazily reads the package name, package manager,
 * version and app label from it, each computed once on first access. isMainProcess finds this
 * process's name by matching its pid among the running processes, then compares that name with the
 * package name. init must run before any other member is used, or reading the lateinit context
 * throws.
 */
package com.sf.utils.core.android

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.text.TextUtils

object AppUtil {
    lateinit var applicationContext: Context

    private var debug = false

    fun init(context: Context, isDebug: Boolean = false){
        // Stores the application-level context rather than the one the caller passed in.
        applicationContext = context.applicationContext
        debug = isDebug
    }

    val isDebug get() = debug

    /**
     * ApplicationContext#getPackageName()
     */
    val packageName: String by lazy {
        applicationContext.packageName
    }

    /**
     * ApplicationContext#getPackageManager()
     */

    val packageManager: PackageManager by lazy {
        applicationContext.packageManager
    }

    /**
     * 获取版本码
     */
    val versionCode by lazy {
        packageManager.getPackageInfo(packageName, 0).versionCode
    }

    /**
     * 获取版本名称
     */
    val versionName: String by lazy {
        packageManager.getPackageInfo(packageName, 0).versionName
    }

    /**
     * 获取APP名称
     */
    val appName: String  by lazy {
        packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            .applicationInfo.loadLabel(packageManager).toString()
    }

    @JvmStatic
    fun isMainProcess(): Boolean {
    val processName = getProcessName()
    // An empty name, returned when no running entry matches, yields false.
    return !TextUtils.isEmpty(processName) && processName == packageName
}

    @JvmStatic
    private fun getProcessName(): String {
        val pid = Process.myPid()
        var process = ""
        val manager: ActivityManager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps = manager.runningAppProcesses
        if (runningApps == null || runningApps.size == 0) {
            return process
        }
        // Takes the first entry whose pid equals this process's id.
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                process = procInfo.processName
                break
            }
        }
        return process
    }

}
