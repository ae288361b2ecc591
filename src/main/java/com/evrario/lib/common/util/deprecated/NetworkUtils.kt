package com.evrario.lib.common.util.deprecated

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * Name of the active network's type ("WIFI", "MOBILE", ...), or "" with no network.
     */
    @JvmStatic
    fun getNetworkTypeName(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.typeName ?: ""
    }
}
