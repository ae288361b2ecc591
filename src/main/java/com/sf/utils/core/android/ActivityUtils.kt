/*
 * Asks AppUtil's package manager whether an explicit activity class resolves and which activity a
 * package launches from, so AppUtil.init must run first.
 */
package com.sf.utils.core.android

import android.content.Intent

object ActivityUtils {
    @JvmStatic
    fun isActivityExists(pkg: String, cls: String): Boolean {
        val intent = Intent()
        intent.setClassName(pkg, cls)
        // Returns true only when all three resolution checks agree.
        return (AppUtil.packageManager.resolveActivity(intent, 0) != null
                && intent.resolveActivity(AppUtil.packageManager) != null
                && AppUtil.packageManager.queryIntentActivities(intent, 0).size != 0)
    }

    @JvmStatic
    fun getLauncherActivity(pkg: String): String {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(pkg)
        val info = AppUtil.packageManager.queryIntentActivities(intent, 0)
        // Returns an empty string when nothing matches, otherwise the first match's class name.
        return if (info.isEmpty()) "" else info[0].activityInfo.name
    }
}
