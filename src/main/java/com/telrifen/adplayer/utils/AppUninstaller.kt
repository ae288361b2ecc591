/*
 * Lists non-system packages through PackageManager and sends uninstalls to the system's delete
 * screen, so nothing is removed here directly. Uninstalling by name searches the list from
 * getInstalledApps and passes the first match to the package-based method. The two permission
 * helpers only check or open settings on Android R and later.
 */
package com.telrifen.adplayer.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

object AppUninstaller {

    /**
     * 通过包名卸载应用
     */
    fun uninstallAppByPackage(context: Context, packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_DELETE)
            // The "package:" URI names the target for ACTION_DELETE; if the activity cannot be
            // started, the exception is printed and swallowed, so callers get no signal.
            intent.data = Uri.parse("package:$packageName")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通过应用名称卸载应用
     */
    fun uninstallAppByName(context: Context, appName: String): Boolean {
        // Matching is a case-insensitive substring test, so "Play" matches both "AdPlayer" and
        // "Player"; only the first hit in PackageManager order is used, and true means a match was
        // found, not that the uninstall finished.
        val packageInfo = getInstalledApps(context).find {
            it.appName.contains(appName, ignoreCase = true)
        }

        return packageInfo?.let {
            uninstallAppByPackage(context, it.packageName)
            true
        } ?: false
    }

    /**
     * 获取已安装应用列表
     */
    fun getInstalledApps(context: Context): List<AppInfo> {
        val pm = context.packageManager
        val apps = arrayListOf<AppInfo>()
        pm.getInstalledPackages(PackageManager.GET_ACTIVITIES or PackageManager.GET_META_DATA).forEach { pkgInfo ->
            if (!isSystemApp(pkgInfo)) {
                apps.add(
                    AppInfo(
                        packageName = pkgInfo.packageName,
                        appName = pkgInfo.applicationInfo?.loadLabel(pm).toString(),
                        versionName = pkgInfo.versionName ?: "Unknown",
                        versionCode = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                            pkgInfo.longVersionCode
                        } else {
                            pkgInfo.versionCode.toLong()
                        },
                        firstInstallTime = pkgInfo.firstInstallTime,
                        lastUpdateTime = pkgInfo.lastUpdateTime
                    )
                )
            }
        }
        return apps
    }

    /**
     * 判断是否为系统应用
     */
    private fun isSystemApp(packageInfo: PackageInfo): Boolean {
        // An app counts as a system app when the FLAG_SYSTEM bit is set in its ApplicationInfo
        // flags; such apps are left out of getInstalledApps.
        return (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0
    }

    /**
     * 检查是否有卸载应用的权限
     */
    fun canRequestPackageUninstalls(context: Context): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            context.checkSelfPermission(Manifest.permission.REQUEST_DELETE_PACKAGES) == PackageManager.PERMISSION_GRANTED
        } else {
            // Below Android R nothing is checked, and uninstall requests are treated as allowed.
            true
        }
    }

    /**
     * 请求卸载应用权限
     */
    fun requestUninstallPermission(context: Context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            intent.data = Uri.parse("package:${context.packageName}")
            context.startActivity(intent)
        }
    }
}
