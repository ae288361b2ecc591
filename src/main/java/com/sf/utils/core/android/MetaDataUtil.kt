/*
 * Reads manifest meta-data values, either for the whole application or for one activity, service,
 * receiver or provider class. Each component lookup builds a ComponentName from AppUtil's
 * application context and asks AppUtil's package manager for that component's info with
 * GET_META_DATA. The resulting Bundle goes to the private getMetaData extension, which picks a
 * typed getter from the runtime type of the default value. The application-level info is fetched
 * once and cached in appInfo. A lookup that fails prints its stack trace and returns null, not the
 * default.
 */
package com.sf.utils.core.android

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle

import kotlin.jvm.JvmStatic

object MetaDataUtil {

    /**
     * Set by the first successful application lookup and reused after that; if fetching throws, it
     * stays null and the next call tries again.
     */
    private var appInfo: ApplicationInfo? = null

    @JvmStatic
    fun <T> getMetaDataInApp(key: String, defaultValue: T): T? {
        // Catches any Exception, not only NameNotFoundException as the component lookups do, so
        // any failure while fetching or reading the app info also returns null.
        return try {
            getApplicationInfo()?.metaData.getMetaData(key, defaultValue)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> getMetaDataInActivity(clz: Class<out Activity>, key: String, defaultValue: T): T? {
        val name = ComponentName(
            AppUtil.applicationContext,
            clz
        )
        return try {
            // If the component declares no meta-data, metaData is null and getMetaData returns
            // null instead of defaultValue.
            AppUtil.packageManager.getActivityInfo(name, PackageManager.GET_META_DATA).metaData.getMetaData(key, defaultValue)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> getMetaDataInService(clz: Class<out Service>, key: String, defaultValue: T): T? {
        val name = ComponentName(
            AppUtil.applicationContext,
            clz
        )
        return try {
            AppUtil.packageManager.getServiceInfo(name, PackageManager.GET_META_DATA).metaData.getMetaData(key, defaultValue)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> getMetaDataInReceiver(
        clz: Class<out BroadcastReceiver>,
        key: String,
        defaultValue: T
    ): T? {
        val name = ComponentName(
            AppUtil.applicationContext,
            clz
        )
        return try {
            AppUtil.packageManager.getReceiverInfo(name, PackageManager.GET_META_DATA).metaData.getMetaData(key, defaultValue)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> getMetaDataInProvider(clz: Class<out ContentProvider>, key: String, defaultValue: T): T? {
        val name = ComponentName(
            AppUtil.applicationContext,
            clz
        )
        return try {
            AppUtil.packageManager.getProviderInfo(name, PackageManager.GET_META_DATA).metaData.getMetaData(key, defaultValue)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    private fun <T> Bundle?.getMetaData(key: String, defaultValue: T): T? {
        // The branch follows the runtime type of defaultValue: for example, a default of 0 calls
        // getInt(key, 0), so a missing key gives 0. Only String, Int and Boolean are read; any
        // other type, or a null default, returns null.
        return when (defaultValue) {
            is String -> {
                val metaData: String? = this?.getString(key, defaultValue)
                metaData as? T
            }
            is Int -> {
                val metaData: Int? = this?.getInt(key, defaultValue)
                metaData as? T
            }
            is Boolean -> {
                val metaData: Boolean? = this?.getBoolean(key, defaultValue)
                metaData as? T
            }
            else -> {
                null
            }
        }
    }

    private fun getApplicationInfo(): ApplicationInfo? {
        if (appInfo == null) {
            appInfo = AppUtil.packageManager.getApplicationInfo(AppUtil.packageName, PackageManager.GET_META_DATA)
        }
        return appInfo
    }
}
