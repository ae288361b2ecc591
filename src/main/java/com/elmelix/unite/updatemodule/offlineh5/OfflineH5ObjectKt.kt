/*
 * Builds per-serviceId folder paths under the H5 install root; serviceId "news" gives <root>/news/
 * and <root>/news_temp/, each ending with a separator.
 */
@file:JvmName("OfflineH5ObjectKt")

package com.elmelix.unite.updatemodule.offlineh5

import com.elmelix.unite.updatemodule.rnzip.RnConstant

import java.io.File

//h5临时解压目录 ===》h5InstallPath/serviceId_temp/
fun getH5InstallTempDir(serviceId: String): String {
    return "${RnConstant.h5InstallPath}${File.separator}${serviceId}_temp${File.separator}"
}

fun getH5InstallDir(serviceId: String): String {
    return "${RnConstant.h5InstallPath}${File.separator}${serviceId}${File.separator}"
}
