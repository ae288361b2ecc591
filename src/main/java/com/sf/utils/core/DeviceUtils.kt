/*
 * Reads manufacturer and model from android.os.Build. All whitespace is removed from the model, so
 * "Model A 1" becomes "ModelA1".
 */
package com.sf.utils.core

import android.os.Build

/**
 * 设备信息工具
 */
object DeviceUtils {

    @JvmStatic
    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    @JvmStatic
    fun getModel(): String {
        return Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: ""
    }
}
