/*
 * Supplies device and environment facts for the login flow: a persisted device identifier, whether
 * an active network exists, and the app's version name. getDeviceId caches its result through
 * UnifiedLoginPrefs, so the first value found is reused on later calls. The sources are tried in
 * order: the cached value, then ANDROID_ID, then the telephony ID, then a random UUID. Errors are
 * logged through UnifiedLoginManager and give a fallback result instead of propagating.
 */
package com.solrodor.base.unifiedlogin.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.core.UnifiedLoginPrefs
import java.util.UUID

object UnifiedLoginUtil {

    /**
     * Once a value has been stored, later calls return it without asking the system again.
     */
    fun getDeviceId(context: Context): String? {
        var deviceId = UnifiedLoginPrefs.getDeviceId(context)
        if (!deviceId.isNullOrEmpty()) {
            return deviceId
        }
        try {
            deviceId = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (deviceId.isNullOrEmpty()) {
                // The telephony identifier is tried only below Android 10 and only when
                // READ_PHONE_STATE has been granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    context.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
                ) {
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    deviceId = telephonyManager?.deviceId
                }
            }
        } catch (exception: Throwable) {
            UnifiedLoginManager.e(exception, "get deviceId error")
        }
        // At this point deviceId can no longer be empty, so the return is never null in practice.
        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString()
        }
        // The value is stored even when it is a random UUID, which keeps it stable for this
        // install.
        UnifiedLoginPrefs.putDeviceId(context, deviceId)
        return deviceId
    }

    private fun Context.isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun isNetworkAvailable(context: Context): Boolean {
        // Returns false without ACCESS_NETWORK_STATE instead of letting the system call throw.
        if (!context.isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false
        }
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return false
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return false
            // Only these four transports count. For example, a Bluetooth-only network returns
            // false. The network is not checked for actually reaching the internet.
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } catch (exception: Throwable) {
            UnifiedLoginManager.e(exception)
        }
        return false
    }

    fun getAppVersion(context: Context): String {
        return try {
            // Returns an empty string when versionName is null or the package lookup fails.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (exception: Exception) {
            UnifiedLoginManager.e(exception)
            ""
        }
    }
}
