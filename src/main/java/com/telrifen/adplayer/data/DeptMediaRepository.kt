/*
 * Singleton that wraps DeptMediaDataSource callbacks as suspend calls and adds local caching and
 * file bookkeeping for media playback. Device detail requests fall back to a stored JSON copy when
 * the network fails and refresh that copy on success. Play config and device detail can also be
 * read from or written to local storage. The object derives the media folder under the app's
 * external cache directory and compares program JSON against local files to decide what to keep
 * and what to delete.
 */
package com.telrifen.adplayer.data

import android.text.TextUtils
import com.sf.appUpdater.utils.JsonHelper
import com.sf.utils.core.FileUtils
import com.evrario.lib.application.SFApplication
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource
import com.telrifen.adplayer.data.task.DeviceDetailModel
import com.telrifen.adplayer.data.task.DeviceProgramModel
import com.telrifen.adplayer.data.task.DiffDeviceProgramModel
import com.telrifen.adplayer.data.task.OssTokenModel
import com.telrifen.adplayer.data.task.PlayConfigModel
import com.telrifen.adplayer.network.RequestResult
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object DeptMediaRepository {

    /**
     * 二维码固定内容
     */
    private const val h5PluginCode = "digitalMedia"
    fun requestQrcodeContent(): String {
        // The QR content is built from the device UUID supplied by the data source.
        return DeptMediaDataSource.requestQrCodeContent(requestDeviceUUID())
    }

    /**
     * 生成设备UUID
     */
    private fun requestDeviceUUID(): String {
        return DeptMediaDataSource.requestDeviceUUID()
    }

    /**
     * 获取设备详情
     */
    suspend fun requestDeviceDetail(): RequestResult<DeviceDetailModel> {
        // On Fail, a non-empty cached detail JSON is returned as Success instead; if there is no
        // cached JSON, the Fail passes through. On Success, the caller is resumed first and the
        // JSON is then written to the cache.
        return suspendCoroutine { cot ->
            val uuid = DeptMediaDataSource.requestDeviceUUID()
            DeptMediaDataSource.requestDeviceDetail(uuid) {
                if (it.result is RequestResult.Fail) {
                    val data = DeptMediaDataSource.readDeviceDetail()
                    if (!TextUtils.isEmpty(data)) {
                        val result = RequestResult.Success(
                            data = JsonHelper.deserialize(
                                data,
                                DeviceDetailModel::class.java
                            )!!
                        )
                        cot.resume(result)
                    } else {
                        cot.resume(it.result)
                    }
                } else if (it.result is RequestResult.Success) {
                    cot.resume(it.result)
                    saveDeviceDetail(JsonHelper.serialize(it.result.data))
                }
            }
        }
    }

    /**
     * Reads only the cached JSON; the !! throws NullPointerException if the stored text does not
     * parse into a DeviceDetailModel.
     */
    fun requestDeviceDetailFromLocal(): DeviceDetailModel {
        return JsonHelper.deserialize(
            DeptMediaDataSource.readDeviceDetail(),
            DeviceDetailModel::class.java
        )!!
    }

    fun saveDeviceDetail(deviceDetail: String) {
        DeptMediaDataSource.saveDeviceDetail(deviceDetail)
    }


    /**
     * 获取OSS token
     */
    suspend fun requestV2token(name: String): RequestResult<OssTokenModel> {
        return suspendCoroutine { cot ->
            DeptMediaDataSource.requestV2Token(name) {
                cot.resume(it.result)
            }
        }
    }

    /**
     * 判断节目更新差量
     */
    fun requestDiffDeviceProgramModel(data: String, dir: String): DiffDeviceProgramModel {
        //获取本地目录下文件的相对路径
        val local: List<String?> = FileUtils.listFilesInDir(dir, true)
            .map { it?.absolutePath?.replace(dir, "") }
        //解析新节目数据
        val newDevice = JsonHelper.deserialize(data, DeviceProgramModel::class.java)
        // Programs count only when the JSON parses and programList is non-empty; otherwise both
        // result lists stay empty.
        val hasPrograms = if (newDevice == null || newDevice.programList.isNullOrEmpty()) {
            false
        } else {
            true
        }
        val deleteList = ArrayList<String>()
        val newAnd = ArrayList<String>()
        // Matching runs only when that flag is true. Local entries are absolute paths with dir
        // removed; for example, dir "/c/media/" and file "/c/media/a.mp4" give "a.mp4", which is
        // then compared to an ossId.
        if (hasPrograms) {
            // newAnd gets each full-material ossId that matches a local relative path, once per
            // occurrence, so an ossId used in two rows is added twice.
            newDevice?.programList?.forEach { row ->
                row.materialMap.full?.forEach {
                    if (local.contains(it.ossId)) {
                        newAnd.add(it.ossId)
                    }
                }
            }
            // Any local file not matched above goes to deleteList; with local a.mp4 and b.mp4 and
            // a program using only a.mp4, newAnd is [a.mp4] and deleteList is [b.mp4].
            local.forEach {
                it?.let { oss ->
                    if (!newAnd.contains(oss)) {
                        deleteList.add(oss)
                    }
                }
            }
        }
        // The first field is passed as true in every case, and the raw data is handed on unchanged
        // next to the two lists.
        return DiffDeviceProgramModel(true, hasPrograms, data, deleteList, newAnd)
    }

    /**
     * 上报设备状态
     */
    fun reportDeviceStatus(id: String, assetCode: String) {
        DeptMediaDataSource.reportDeviceStatus(id, assetCode)
    }

    /**
     * 获取外部存储根目录
     */
    fun requestBaseDir(): String {
        val builder = StringBuilder()
        // Yields the external cache path plus a separator, such as /x/cache/, and
        // requestDownloadDir appends media/ to give /x/cache/media/.
        builder.append(SFApplication.getInstance().externalCacheDir?.absolutePath).append(File.separator)
        return builder.toString()
    }

    /**
     * 获取媒体文件存储目录
     */
    fun requestDownloadDir(): String {
        val builder = StringBuilder()
        builder.append(requestBaseDir()).append("media").append(File.separator)
        return builder.toString()
    }

    /**
     * 请求播放配置
     */
    suspend fun requestPlayConfig(id: String): RequestResult<String> {
        // The data source result is passed straight through, success or fail, with no local
        // fallback; the stored copy is handled only by requestPlayConfigFromLocal and
        // savePlayConfig.
        return suspendCoroutine { cot ->
            DeptMediaDataSource.requestPlayConfig(id) { response ->
                response.result.let { result ->
                    cot.resume(result)
                }
            }
        }
    }

    /**
     * 获取播放配置（本地）
     */
    fun requestPlayConfigFromLocal(): PlayConfigModel {
        return DeptMediaDataSource.readPlayConfig()
    }

    fun savePlayConfig(playConfig: PlayConfigModel) {
        DeptMediaDataSource.savePlayConfig(JsonHelper.serialize(playConfig))
    }

    /**
     * After this, requestDeviceDetail has no cached detail to fall back on until a later
     * successful request saves one.
     */
    fun resetDevice() {
        DeptMediaDataSource.clearDeviceDetail()
        DeptMediaDataSource.clearUUID()
    }
}
