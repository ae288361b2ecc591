/*
 * Keeps this device's identifier, detail record, play settings and silent flag in key-value
 * storage, and starts its network tasks through MultiThreadManager, handing each response to a
 * callback. The identifier from requestDeviceUUID is what the detail request and the QR link
 * carry; once a detail record is stored, its qrCode replaces that identifier. Reads fall back to
 * defaults when nothing is stored or parsing fails.
 */
package com.telrifen.adplayer.data.datasource

import android.text.TextUtils
import com.sf.appUpdater.utils.JsonHelper
import com.sf.utils.core.DeviceUtils
import com.sf.utils.core.StorageUtils
import com.evrario.lib.multithreading.MultiThreadManager
import com.telrifen.adplayer.data.task.DeviceDetailModel
import com.telrifen.adplayer.data.task.DeviceDetailTask
import com.telrifen.adplayer.data.task.OssTokenModel
import com.telrifen.adplayer.data.task.OssTokenTask
import com.telrifen.adplayer.data.task.PlayConfigModel
import com.telrifen.adplayer.data.task.PlayConfigTask
import com.telrifen.adplayer.data.task.ReportDeviceStatusTask
import com.telrifen.adplayer.network.ExecuteResponse
import com.telrifen.adplayer.network.executeSupport
import com.telrifen.adplayer.utils.MD5Utils
import com.elmelix.base.AppContext
import java.net.URLEncoder
import java.util.UUID

object DeptMediaDataSource {

    private const val KEY_DEVICE_UUID = "deviceUUID"

    private const val KEY_DEVICE_DETAIL = "deviceDetail"

    private const val KEY_PLAY_CONFIG = "playConfig"

    fun requestDeviceUUID(): String {
        // A stored identifier is returned as is, so a new one is made only on first run or after
        // clearUUID.
        var result = StorageUtils.readString(KEY_DEVICE_UUID)
        if (!result.isNullOrEmpty()) {
            return result
        }

        // The random UUID plus the current millis makes the hashed input differ on every call.
        val tempDeviceUUID = "${UUID.randomUUID()}${System.currentTimeMillis()}"

        val deviceInfo = DeviceUtils.getModel() + "_" + DeviceUtils.getManufacturer() + "_" + tempDeviceUUID

        result = MD5Utils.getMD5(deviceInfo) ?: ""

        // The new hash is saved only when no detail is stored; otherwise it is not persisted and
        // is returned only if the stored detail fails to parse.
        val deviceDetail = readDeviceDetail()
        if (deviceDetail.isEmpty()) {
            StorageUtils.saveString(KEY_DEVICE_UUID, result)
            return result
        }
        // A known device keeps the QR code it was registered with
        return try {
            JsonHelper.deserialize(deviceDetail, DeviceDetailModel::class.java).qrCode
        } catch (e: Exception) {
            result
        }

    }

    /**
     * The page URL with deviceUUID is URL-encoded as the target value of the auth URL, and that
     * whole URL is encoded again as the url value of the app link, so the target ends up encoded
     * twice; debug builds use the test hosts for both.
     */
    fun requestQrCodeContent(uuid: String): String {
        val tempUrl = if (AppContext.isIsDebug()) {
            "https://auth-sit.example/portal/app?agentid=YOUR_SIT_AGENT_ID"
        } else {
            "https://auth.example/portal/app?agentid=YOUR_AGENT_ID"
        } + "&target=" + URLEncoder.encode(if (AppContext.isIsDebug()) {
            "https://app-sit.example"
        } else {
            "https://app.example"
        } + "/pangu-fs-rscoverview/www/index.html#/specialPage?deviceUUID=$uuid", "UTF-8")
        return "dingtalk://dingtalkclient/page/link?url=" + URLEncoder.encode(tempUrl, "UTF-8")
    }

    /**
     * Sends uuid as the task's qrCode field; the response only goes to callback, and saving it is
     * a separate saveDeviceDetail call.
     */
    fun requestDeviceDetail(uuid: String, callback: (ExecuteResponse<DeviceDetailTask.Parameters, DeviceDetailModel, DeviceDetailTask>) -> Unit) {
        MultiThreadManager.executeSupport(DeviceDetailTask.Parameters(uuid), DeviceDetailTask::class.java, callback)
    }

    fun readDeviceDetail(): String {
        return StorageUtils.readString(KEY_DEVICE_DETAIL) ?: ""
    }

    fun saveDeviceDetail(deviceDetail: String) {
        StorageUtils.saveString(KEY_DEVICE_DETAIL, deviceDetail)
    }

    fun clearDeviceDetail() {
        StorageUtils.remove(KEY_DEVICE_DETAIL)
    }

    fun clearUUID(){
        StorageUtils.remove(KEY_DEVICE_UUID)
    }

    fun requestV2Token(name: String, callback: (ExecuteResponse<OssTokenTask.Parameters, OssTokenModel, OssTokenTask>) -> Unit) {
        MultiThreadManager.executeSupport(OssTokenTask.Parameters("media", name), OssTokenTask::class.java, callback)
    }

    /**
     * Only ever set to true here, so readSilent stays false until saveSilent has run once.
     */
    private const val KEY_SILENT = "silent_2.2.0"


    /**
     * In memory only: true until a report gets a non-null rawResult, then false for the rest of
     * the process.
     */
    private var turnOnFlag = true

    fun reportDeviceStatus(id: String, assetCode: String) {
        // The flag is read when the parameters are built, so every report started before the first
        // reply carries true.
        MultiThreadManager.executeSupport(ReportDeviceStatusTask.Parameters(id, assetCode, turnOnFlag), ReportDeviceStatusTask::class.java) {
            if (it.task.rawResult != null) {
                turnOnFlag = false
            }
        }
    }

    fun requestPlayConfig(
        id: String,
        callback: (ExecuteResponse<PlayConfigTask.Parameters, String, PlayConfigTask>) -> Unit
    ) {
        MultiThreadManager.executeSupport(
            PlayConfigTask.Parameters(id),
            PlayConfigTask::class.java,
            callback
        )
    }

    fun saveSilent() {
        StorageUtils.saveBoolean(KEY_SILENT, true)
    }


    fun readSilent(): Boolean {
        return StorageUtils.readBoolean(KEY_SILENT, false)
    }

    /**
     * Gives PlayConfigModel(10, 120) both when nothing is stored and when the stored text fails to
     * deserialize.
     */
    fun readPlayConfig(): PlayConfigModel {
        return try {
            val playConfig = StorageUtils.readString(KEY_PLAY_CONFIG) ?: ""
            if (TextUtils.isEmpty(playConfig)) {
                return PlayConfigModel(10, 120)
            }
            return JsonHelper.deserialize<PlayConfigModel>(playConfig, PlayConfigModel::class.java)
        } catch (e:Exception){
            PlayConfigModel(10, 120)
        }
    }

    /**
     * Stored unchecked; invalid JSON only surfaces later as the default from readPlayConfig.
     */
    fun savePlayConfig(config: String) {
        StorageUtils.saveString(KEY_PLAY_CONFIG, config)
    }
}
