/*
 * Describes one offline H5 bundle tracked by OfflineH5Manager, with its source channel and install
 * status, and performs the disk steps after a download. checkZipByMd5 verifies <serviceId>.zip in
 * the download folder, and install unpacks that same file into the bundle's install folder.
 */
package com.elmelix.unite.updatemodule.offlineh5

import com.elmelix.unite.comui.utils.FileUtils
import com.elmelix.unite.updatemodule.common.ObjectChannel
import com.elmelix.unite.updatemodule.common.ObjectStatus
import com.elmelix.unite.updatemodule.download.DownloadObject
import com.elmelix.unite.updatemodule.util.PluginUtil
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils

import java.io.File

class OfflineH5Object(var from: ObjectChannel? = ObjectChannel.Default) : DownloadObject() {
    var serviceId: String = ""
    var titleName: String = ""
    var version: String = ""
    var entry: String = ""
    var status: ObjectStatus = ObjectStatus.DEFAULT


    override fun toString(): String {
        return "OfflineH5Object(from=$from, serviceId='$serviceId', titleName='$titleName', version='$version', entry='$entry', status=$status)"
    }


    /**下载的文件名*/
    fun getFileName(): String {
        // Both checkZipByMd5 and install look for this name inside the folder they are given. For
        // example, serviceId "news" gives news.zip.
        return "$serviceId.zip"
    }

    /**
     * 解压到install目录下
     */
    suspend fun install(zipDir: String?): Boolean {
        // Unpacking into a separate temp folder keeps the current install intact if unzip fails.
        // Only a successful unzip deletes the live folder and renames the temp folder into its
        // place.
        val installTempDir = getH5InstallTempDir(serviceId)
        //先删除临时路径
        try {
            FileUtils.delFile(File(installTempDir))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //解压到临时的
        val zipResult = unZip(File(zipDir, getFileName()), installTempDir)
        // When unzip fails, this false is returned and the live folder is left alone.
        var installResult = zipResult

        //如果解压到临时的成功了, 就删除真正的路径, 然后改真正路径
        if (zipResult) {
            val installDir = getH5InstallDir(serviceId)
            //删除真正的路径
            try {
                FileUtils.delFile(File(installDir))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //改真正路径 ==> 改成功
            installResult = File(installTempDir).renameTo(File(installDir))
        }

        UpdateModuleLogUtils.d("install zipResult=$zipResult, installDir=$installResult")
        return installResult
    }


    /**
     * 单一md5校验
     */
    suspend fun checkZipByMd5(zipDir: String?, serverMd5: String?): Boolean {
        val fileName = getFileName()
        val zipFile = File(zipDir, fileName)
        // The result is returned as is, so a false here means the zip should not be passed to
        // install.
        val isCommonMd5 = PluginUtil.isTheFileMd5Valid(serverMd5, zipFile)
        UpdateModuleLogUtils.d("checkZipByMd5 serverMd5=$serverMd5, isCommonMd5=$isCommonMd5, zipDir=${zipFile.absolutePath}")
        return isCommonMd5
    }

}
