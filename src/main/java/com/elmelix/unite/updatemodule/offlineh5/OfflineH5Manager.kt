/*
 * Keeps three in-memory maps of offline H5 bundles and merges them into the map of bundles the app
 * loads. loadLocal fills the built-in map from the web assets folder, and fills the loaded map
 * from the installed and debug folders on disk. mergeServer later replaces the server map with a
 * fresh plugin list. For each non-debug loaded bundle, it then marks the bundle for upgrade, keeps
 * it, or removes it along with its install folder. Both paths end in appendAssert, so after either
 * call every built-in serviceId has a loaded entry. finishInstall puts a newly installed bundle
 * into the loaded map.
 */
package com.elmelix.unite.updatemodule.offlineh5

import androidx.lifecycle.LiveData

import com.elmelix.base.AppContext
import com.elmelix.unite.comui.utils.FileUtils
import com.elmelix.unite.updatemodule.common.ObjectChannel
import com.elmelix.unite.updatemodule.common.ObjectStatus
import com.elmelix.unite.updatemodule.compat.convertH5Object
import com.elmelix.unite.updatemodule.compat.copySelf
import com.elmelix.unite.updatemodule.extraplugin.PluginExtraManager
import com.elmelix.unite.updatemodule.rnzip.RnConstant
import com.elmelix.unite.updatemodule.rnzip.RnUtil
import com.elmelix.unite.updatemodule.store.BaseObjectForMemoryMap
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils
import com.elmelix.utils.GsonUtils

import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap

object OfflineH5Manager {

    //接口请求返回的列表: key: pluginCode
    private val serverListMap = BaseObjectForMemoryMap<String, PluginModelBean>()

    //本地已下载的列表: key: serviceId 【加载的版本】
    private val localListMap = BaseObjectForMemoryMap<String, OfflineH5Object>()

    //assert目录下的: key: serviceId 可能有本地已经安装的
    private val assertListMap = BaseObjectForMemoryMap<String, OfflineH5Object>()


    val storeLiveData: LiveData<Map<String, OfflineH5Object>>
        get() = localListMap.storeLiveData

    /**
     * Values of the loaded map, mixing installed bundles, debug bundles and copies of built-ins.
     */
    val mutableList: MutableList<OfflineH5Object>
        get() = localListMap.valueList


    val serverList: MutableList<PluginModelBean>
        get() = serverListMap.valueList


    /**
     * The server map is keyed by pluginCode, so this lookup relies on pluginCode and serviceId
     * holding the same value, as mergeServer also assumes.
     */
    fun getServerBeanByServiceId(serviceId:String):PluginModelBean?{
      return serverListMap.get(serviceId)
    }

    fun getInstalledBeanByServiceId(serviceId: String): OfflineH5Object? {
       return localListMap.get(serviceId)
    }

    /**
     * 当插件安装完成时, 更新插件所有列表的数据
     */
    fun finishInstall(offlineH5Object: OfflineH5Object) {
        // Stored under serviceId, the key used for every source, so a later appendAssert skips
        // this id.
        localListMap.put(offlineH5Object.serviceId, offlineH5Object)
    }


    /**
     * 默认加载,初始化的时候
     */
    fun loadLocal() {
        UpdateModuleLogUtils.d("####OfflineH5插件开始 默认加载：loadLocal 加载Debug/已下载/内置的OfflineH5")
        // assert内置的插件
        val assertedMap = getAssertedOfflineH5()
        // Built-ins stay here as parsed; appendAssert puts the result of copySelf into the loaded
        // map rather than these objects.
        assertListMap.putAll(assertedMap)
        // 已下载的
        val installedMap = getInstalledOfflineH5()
        //Debug本地的
        val debugPathMap = getLocalDebugOfflineH5()

        //本地插件,按照serviceId去取回来最新的localListMap即可
        installedMap.forEach { localListMap.put(it.key, it.value) }
        // Debug bundles are put after installed ones, so when both share a serviceId, the debug
        // entry is the later put.
        debugPathMap.forEach { localListMap.put(it.key, it.value) }


        // Runs last so that built-ins only fill serviceIds that neither the installed folder nor
        // the debug folder supplied.
        appendAssert()
        UpdateModuleLogUtils.d("####OfflineH5插件结束 \n内置微服务assertedMap=$assertedMap " +
                "\n已安装installedMap=$installedMap, \n调试debugPathMap=$debugPathMap, " +
                "\n全部内容localListMap=$localListMap")
    }


    /**
     * 接口更新数据,合并更新
     */
    fun mergeServer(data: List<PluginModelBean>?) {
        // A null list leaves every map untouched. An empty list clears the server map and drops
        // every non-debug loaded bundle.
        if (data == null) return
        // 服务器返回
        serverListMap.clear()
        data.forEach { serverListMap.put(it.pluginCode, it) }

        //开始对比 ==================================================================
        //去除的列表
        val needRemove = ArrayList<String>()
        //本地更新的列表
        localListMap.forEach {
            val server = data.find { bean -> bean.pluginCode == it.value.serviceId }

            // Debug bundles are never marked or removed here, whatever the server returns.
            if (it.value.from != ObjectChannel.Debug) {
                //如果接口返回没有 serviceId 说明应该被删除
                if (server == null) {
                    // Copies of built-ins are also removed when the server lacks them, but the
                    // appendAssert at the end puts a fresh copy back.
                    needRemove.add(it.value.serviceId)
                } else {
                    //接口返回了, 还有本地目录, 开始对比版本: 如果不一致, 则本地为更新
                    val localH5 = localListMap.get(server.pluginCode)

                    // A positive result is taken as the server being newer, a negative one as the
                    // local bundle being newer, and zero leaves the entry unchanged.
                    val compareVersion = RnUtil.compareVersion(server.versionCode, localH5?.version)
                    if (compareVersion > 0) {
                        //本地对应的状态更改为可更新
                        it.value.status = ObjectStatus.UPGRADE
                    } else if (compareVersion<0){
                        // 本地插件版本号大于线上, 且非debug, 删除这个本地插件
                        needRemove.add(it.value.serviceId)
                    }
                }
            }
        }


        //删除本地目录的
        needRemove.forEach {
            // Removals are collected during the loop and applied here, so localListMap is not
            // changed while it is being iterated.
            localListMap.remove(it)
            try {
                // This is the same folder that getH5InstallDir builds. A failed delete is only
                // printed, and the entry is already gone from memory.
                FileUtils.delFile(File(RnConstant.h5InstallPath, it))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //合并assertList【内置的】, 且本地localList没有的
        appendAssert()
    }


    /**
     * Fills only the ids missing from localListMap, each with copySelf's result set to INSTALL
     * instead of the built-in entry's own status.
     */
    private fun appendAssert() {
        //合并内置的assertList, 且本地没有加载的
        val iterator = assertListMap.entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (localListMap.get(next.key) == null) {
                val assert2Local = next.value.copySelf()
                //不能直接使用他本身的status (assertList)里面的
                assert2Local.status = ObjectStatus.INSTALL
                localListMap.put(next.key, assert2Local)
            }
        }
    }


    /**
     * Reads debug bundles from an OfflineH5 folder under the plugin download path and tags them
     * Debug, so mergeServer never removes them.
     */
    private fun getLocalDebugOfflineH5() = getOfflineH5Map(RnConstant.pluginDownloadPath + "OfflineH5", ObjectChannel.Debug)

    private fun getInstalledOfflineH5() = getOfflineH5Map(RnConstant.h5InstallPath, ObjectChannel.Installed)

    /**
     * A bundle whose JSON fails to parse is skipped alone. An IOException stops the scan and
     * returns the map as it stands. Unlike the disk scan, no check is made that the entry file
     * exists.
     */
    private fun getAssertedOfflineH5(): Map<String, OfflineH5Object> {
        val map = ConcurrentHashMap<String, OfflineH5Object>()
        try {
            val bundleJsons: MutableList<H5BundleJson> = mutableListOf()
            val fileList = AppContext.getAppContext().assets.list("web")?.toMutableList() ?: mutableListOf()

            UpdateModuleLogUtils.d("内置assert/web目录的微服务有： fileList = $fileList")

            fileList.forEach {
                val readString = PluginExtraManager.getInstance().getExtraJson(
                        "web${File.separator}${it}${File.separator}bundle.config.json",
                        AppContext.getAppContext())
                val bundleJson: H5BundleJson? = try {
                    GsonUtils.json2Bean(readString, H5BundleJson::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                bundleJson?.let { h5 -> bundleJsons += h5 }
            }
            UpdateModuleLogUtils.d("[已经解压的h5信息(内置assert/web目录)]\n" +
                    "{\n" +
                    "  bundleInstallPath = %s\n" +
                    "  bundleJsons.size = %d\n" +
                    "  bundleJsons = %s\n" +
                    "}", "web", bundleJsons.size, bundleJsons)

            bundleJsons.forEach {
                val bean = it.convertH5Object(ObjectChannel.Assert)
                bean.status = ObjectStatus.INSTALL
                map[bean.serviceId] = bean
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return map
    }


    /**
     * Bundles sharing a serviceId overwrite each other, so the last one listed wins, and every
     * entry starts as INSTALL.
     */
    private fun getOfflineH5Map(path: String, from: ObjectChannel): Map<String, OfflineH5Object> {
        val map = ConcurrentHashMap<String, OfflineH5Object>()
        val bundleJsons = getOfflineH5InfoList(path)
        UpdateModuleLogUtils.d("[已经解压的h5信息]\n" +
                "{\n" +
                "  bundleInstallPath = %s\n" +
                "  bundleJsons.size = %d\n" +
                "  bundleJsons = %s\n" +
                "}", path, bundleJsons.size, bundleJsons)

        bundleJsons.forEach {
            val bean = it.convertH5Object(from)
            bean.status = ObjectStatus.INSTALL
            map[bean.serviceId] = bean
        }
        return map
    }


    /**
     * A subfolder counts only if its bundle.config.json exists, parses, and names an entry file
     * present in that subfolder. A missing path or a non-directory yields an empty list.
     */
    private fun getOfflineH5InfoList(path: String): MutableList<H5BundleJson> {
        val bundleJsons: MutableList<H5BundleJson> = mutableListOf()
        val file = File(path)
        if (file.exists() && file.isDirectory) {
            file.listFiles()?.forEach {
                val configFile = File(it.absolutePath + File.separator + "bundle.config.json")
                var bundleConfig: H5BundleJson? = null
                if (configFile.exists()) {
                    try {
                        val target = com.elmelix.unite.updatemodule.util.FileUtils.readFileToString(configFile,
                                Charset.forName("UTF-8"))
                        UpdateModuleLogUtils.d("already install BundleJson info : $target")
                        try {
                            bundleConfig = GsonUtils.json2Bean(target, H5BundleJson::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                bundleConfig?.let { h5 ->
                    val entryFile = File(it.absolutePath, h5.entry)
                    if (entryFile.exists()) {
                        bundleJsons += h5
                    }
                }
            }
        }
        return bundleJsons
    }

}
