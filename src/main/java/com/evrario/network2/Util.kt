package com.evrario.network2

import android.content.pm.ApplicationInfo
import com.evrario.lib.application.SFApplication
import java.util.Properties

/**
 * Helpers that are evaluated when this object is first loaded.
 */
object Util {

    /**
     * Starts from two built-in paths and appends the comma-separated blackLogList value from the
     * properties resource. For example, "a,b" gives the defaults plus "a" and "b". Values are not
     * trimmed, so " b" keeps its leading space. If the resource is missing or fails to load, only
     * the defaults are returned.
     */
    internal fun readBlackLogPathsFromAssets(): List<String> {
        val defaultList: ArrayList<String> = arrayListOf("/reaper/log/reap", "/fox/api/offlineuploadcheck")
        try {
            val properties = Properties()
            properties.load(ConfigManager::class.java.getResourceAsStream("/assets/lib-network2.properties"))
            val result = properties.getProperty("blackLogList") ?: return defaultList
            defaultList.addAll(result.split(","))
        } catch (e: Exception) {
            return defaultList
        }
        return defaultList
    }

    /**
     * Evaluated once, and false if SFApplication is not yet initialized at that point.
     */
    var isDebuggable = SFApplication.isInitialized() && SFApplication.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
