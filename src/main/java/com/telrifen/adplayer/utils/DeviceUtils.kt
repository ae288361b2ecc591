package com.telrifen.adplayer.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

/**
 * Device type utilities
 */
object DeviceUtils {
    /**
     * Check if the device is a TV
     * @param context Application context
     * @return true if the device is a TV, false otherwise
     */
    fun isTV(context: Context?): Boolean {
        if (context == null) return false
        return try {
            val packageManager = context.packageManager
            val hasFeatureTv = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
            val uiModeType = context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
            val isTvUiMode = uiModeType == Configuration.UI_MODE_TYPE_TELEVISION
            hasFeatureTv && isTvUiMode
        } catch (_: Exception) {
            false
        }
    }
}
