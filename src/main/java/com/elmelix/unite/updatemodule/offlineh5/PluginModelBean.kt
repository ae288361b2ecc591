/*
 * Holds one plugin entry from the server list. OfflineH5Manager keys it by pluginCode and compares
 * its versionCode with the loaded bundle's version.
 */
package com.elmelix.unite.updatemodule.offlineh5

import com.elmelix.unite.updatemodule.rnzip.RnConstant

import java.io.File

class PluginModelBean {
    var pluginCode: String? = null

    var pluginId: Long? = 0
    var pluginName: String? = null
    var pluginVersionId: Int? = 0
    var versionCode: String? = null
    var versionName: String? = null
    var icon: String? = null
    var pluginType: Int? = null
    var osType: Int? = null
    var hideEntrance: Int? = null

    var upgradeType: Int? = null
    var packageMd5: String? = null
    var packageUrl: String? = null
    var entryAddress: String? = null
    var pluginSize: String? = null


    var releaseDesc: String? = null
    var bootEntryName: String? = null


    var offlineType:Int? = null

    override fun toString(): String {
        return "PluginModelBean(pluginId=$pluginId, pluginName=$pluginName, pluginCode=$pluginCode, pluginVersionId=$pluginVersionId, versionCode=$versionCode, versionName=$versionName, " +
                "icon=$icon, pluginType=$pluginType, osType=$osType, hideEntrance=$hideEntrance, packageUrl=$packageUrl, packageMd5=$packageMd5, upgradeType=$upgradeType, releaseDesc=$releaseDesc, " +
                "entryAddress=$entryAddress, bootEntryName=$bootEntryName)"
    }


    /**压缩包下载的路径*/
    fun getDownloadDir(): String {
        // Dots are stripped from the version, so pluginCode "news" with versionCode "1.2.3" gives
        // <pluginDownloadPath>news/123/, and each version gets its own folder.
        val path = RnConstant.pluginDownloadPath + "${pluginCode}${File.separator}"
        return path + "${versionCode?.replace(".", "")}${File.separator}"
    }
}
