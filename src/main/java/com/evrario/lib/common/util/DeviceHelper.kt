/*
 * Tells MIUI apart by a system property read through reflection on android.os.SystemProperties,
 * and Xiaomi devices by the manufacturer name, case ignored.
 */
package com.evrario.lib.common.util

import android.os.Build
import android.text.TextUtils

/**
 * Tells vendor ROMs apart.
 */
object DeviceHelper {

    /** MIUI sets ro.miui.ui.version.name. */
    @JvmStatic
    fun isMIUI(): Boolean = !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))

    @JvmStatic
    fun isXiaomi(): Boolean = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)

    /**
     * Any reflection failure gives null, which isMIUI reads as not MIUI.
     */
    private fun getSystemProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as? String
    } catch (e: Exception) {
        null
    }
}
