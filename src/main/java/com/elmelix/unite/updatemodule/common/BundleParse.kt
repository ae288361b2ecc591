/*
 * Reads a JSON file or a JSON string and maps it with GsonUtils to an object of the caller's type,
 * returning null instead of throwing. Both methods are inline with a reified T, so T::class.java
 * resolves at each call site.
 */
package com.elmelix.unite.updatemodule.common

import com.elmelix.unite.updatemodule.util.FileUtils
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils
import com.elmelix.utils.GsonUtils
import java.io.File
import java.nio.charset.Charset

object BundleParse {

    /**
     * 获取Bundle对象
     */
    inline fun <reified T> getBundleInfoForPath(path: String): T? {
        val bundleFile = File(path)
        // A missing file returns null right away, without logging.
        if (!bundleFile.exists()) {
            return null
        }
        return try {
            val bundleJson =
                FileUtils.readFileToString(
                    bundleFile,
                    Charset.forName("UTF-8")
                )
            UpdateModuleLogUtils.d("already install BundleJson info : $bundleJson")
            // The inner try keeps a mapping failure apart from a read failure. Each is printed,
            // and each still ends in null.
            try {
                GsonUtils.json2Bean(bundleJson, T::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    inline fun <reified T> getBundleInfoForJson(json: String): T? {
        return try {
            GsonUtils.json2Bean(json, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
