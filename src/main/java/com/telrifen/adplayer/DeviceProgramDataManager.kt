/*
 * Keeps one shared copy of a device's program list, fetched through DeviceProgramTask, and exposes
 * it to the UI through LiveData. It also works out which media to download and which local files
 * to delete. setDeviceId must be called first. pullDeviceProgram fetches the program and compares
 * its raw "obj" string with the one now playing. If it changed, or on a forced pull, it publishes
 * the list and calls diffDeviceProgram. diffDeviceProgram raises the download flag and posts the
 * download and delete lists. finishDownload lowers the flag and adopts the fetched program as the
 * current one.
 */
package com.telrifen.adplayer

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.sf.utils.core.DateTimeUtils
import com.sf.utils.core.FileUtils
import com.evrario.lib.multithreading.MultiThreadManager
import com.telrifen.adplayer.data.DeptMediaRepository
import com.telrifen.adplayer.data.task.DeviceProgramModel
import com.telrifen.adplayer.data.task.DeviceProgramTask
import com.telrifen.adplayer.log.LogUtils
import com.telrifen.adplayer.network.RequestResult
import com.telrifen.adplayer.network.executeSupport
import com.telrifen.adplayer.ui.downloadFile.DownFileItem
import com.telrifen.adplayer.ui.main.MainActivity
import com.telrifen.adplayer.utils.UrlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DeviceProgramDataManager private constructor() {

    val deviceProgramList = MutableLiveData<List<DeviceProgramModel>>()
    /**
     * Latest fetched "obj" string. It is replaced only while no download is running.
     */
    private val deviceProgramRaw = MutableLiveData<String>()
    /**
     * The "obj" string of the program being played. Only finishDownload sets it, and new fetches
     * are compared against it.
     */
    private val currentDeviceProgramRaw = MutableLiveData<String>()
    val deleteFileList = MutableLiveData<MutableList<String>>()
    val errorMsg = MutableLiveData<String>()
    val downloadFileList = MutableLiveData<List<DownFileItem>>()
    /**
     * True from when diffDeviceProgram posts lists until finishDownload. While it is true, no new
     * lists are posted and deviceProgramRaw is left alone.
     */
    private var download = false
    val pageStatus = MutableLiveData(PageStatus.EMPTY)
    private var deviceId: String = ""
    private var deviceName: String = ""

    companion object {
        //单例模式
        private var instance: DeviceProgramDataManager? = null

        /**
         * Synchronized so that concurrent first calls create a single instance.
         */
        @Synchronized
        fun getInstance(): DeviceProgramDataManager {
            if (null == instance) {
                instance = DeviceProgramDataManager()
            }
            return instance!!
        }
    }

    /**
     * An empty id makes pullDeviceProgram return without fetching.
     */
    fun setDeviceId(id: String,name:String) {
        this.deviceId = id
        this.deviceName = name
    }

    /**
     * When the request succeeds and context is non-null, MainActivity is opened on the main
     * dispatcher. A failure does nothing.
     */
    suspend fun refreshDeviceDetail(context: Context?) {
        val result = DeptMediaRepository.requestDeviceDetail()
        when (result) {
            is RequestResult.Fail -> {

            }
            is RequestResult.Success -> {
                context?.let {
                    withContext(Dispatchers.Main) {
                        MainActivity.navigation(context)
                    }
                }

            }
            else -> {}
        }
    }

    private fun startDownload() {
        download = true
    }

    /**
     * With forceRefresh the list is published and diffed even when the program is unchanged.
     */
    fun pullDeviceProgram(forceRefresh: Boolean = false) {
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        LogUtils.d("节目单", "拉取")
        val parameters = DeviceProgramTask.Parameters(deviceId)
        MultiThreadManager.executeSupport(
                parameters,
                DeviceProgramTask::class.java,
                innerNotifyListener@{ response ->
                    LogUtils.d("节目单", "数据:${response.task.rawResult}")
                    val result = response.result
                    when (result) {
                        is RequestResult.Fail -> {
                            // The current page is kept if a program was fetched before. EMPTY is
                            // set only when nothing has been fetched yet.
                            if (deviceProgramRaw.value.isNullOrEmpty()) {
                                pageStatus.value = PageStatus.EMPTY
                            }

                            // Code "-2" gets the not-configured message and "-1" the network/clock
                            // message with the current time. Any other code shows the server's
                            // errorMessage.
                            if (TextUtils.equals(result.exception.errorCode, "-2")) {
                                errorMsg.value =
                                        "【${deviceId}】" + deviceName+ "\n未配置节目单请联系系统管理员"
                            } else if (result.exception.errorCode == "-1") {
                                errorMsg.value =
                                            "【${deviceId}】" + deviceName+ "\n网络异常,请检查机器时间与网络" + "【${DateTimeUtils.getNowString()}】" + ""

                            }
                            else{
                                errorMsg.value =
                                            "【${deviceId}】" + deviceName+ "\n"+result.exception.errorMessage

                            }
                        }
                        is RequestResult.Success -> {
                            val rawResult = response.task.rawResult
                            val modifyDeviceProgram = if (rawResult != null) {
                                val jsonOBj = JSONObject(rawResult)
                                val newProgram = jsonOBj.optString("obj")
                                LogUtils.d("节目单", "原文件内容 1 ${deviceProgramRaw.value}")
                                LogUtils.d("节目单", "新文件内容 2 $newProgram")
                                // The comparison is against the playing copy, not the last fetched
                                // one. For example, if A plays while B downloads, a new pull
                                // returning B still counts as changed. A null rawResult counts as
                                // unchanged. A raw string that is not a JSON object makes
                                // JSONObject throw.
                                !TextUtils.equals(currentDeviceProgramRaw.value, newProgram)
                            } else {
                                false
                            }
                            LogUtils.d("节目单", "节目单变更 $modifyDeviceProgram")
                            if (!forceRefresh) {
                                if (!modifyDeviceProgram) {
                                    return@innerNotifyListener
                                }
                            }
                            val newRawResult = response.task.rawResult
                            if (newRawResult != null && !download) {
                                val jsonOBj = JSONObject(newRawResult)
                                val newProgram = jsonOBj.optString("obj")
                                // Only the fetched copy moves here, and not while a download
                                // runs. currentDeviceProgramRaw follows in finishDownload.
                                deviceProgramRaw.value = newProgram
                            }
                            // The list is published even during a download. Only the download and
                            // delete lists are held back.
                            val dataList = result.data
                            deviceProgramList.value = dataList
                            diffDeviceProgram(dataList)
                        }
                        else -> {}
                    }
                }
        )
    }

    fun finishDownload() {
        download = false
        pageStatus.value = PageStatus.WEB
        // Later pulls compare against this value, so it must take the fetched copy once its files
        // are in place.
        currentDeviceProgramRaw.value = deviceProgramRaw.value
        LogUtils.d("节目单", "下载完成，开始播放")
    }

    /**
     * oldList starts as every file under the download directory, with webDir stripped from its
     * path. Each ossId in the new program is removed from it, and what is left is posted for
     * deletion. For example, files "/x" and "/y" with one media of ossId "/x" give ["/y"]. A file
     * is kept only when its ossId equals that stripped path exactly.
     */
    private fun diffDeviceProgram(dataList: List<DeviceProgramModel>) {
        val oldList = mutableListOf<String>()
        val webDir = DeptMediaRepository.requestDownloadDir()
        if (FileUtils.isFileExists(webDir)) {
            val fileList = FileUtils.listFilesInDir(webDir,true)
            if (fileList != null) {
                for (item in fileList) {
                    item?.let {
                        val absoluteFilePath = it.absolutePath
                        oldList.add(absoluteFilePath.replace(webDir, ""))
                    }
                }
            }
        }
        val newList = mutableListOf<DownFileItem>()
        dataList.forEach {
            // Any device entry without programs sets EMPTY, even if other entries have programs.
            // Nothing in this loop sets the status back.
            if (it.programList.isNullOrEmpty()) {
                pageStatus.value = PageStatus.EMPTY
            }
            if (it.programList.isNullOrEmpty().not()) {
                it.programList.forEach { program ->
                    program.materialMap.full.forEach { media ->
                        val ossUrl = media.ossUrl
                        // The expiry is parsed from the media URL and stored with the item.
                        val expireTime = UrlUtils.extractTempUrlExpires(ossUrl)
                        val item = DownFileItem(media.ossId, media.etag, expireTime)
                        newList.add(item)
                        // remove drops one match at a time, so a media listed twice is harmless.
                        oldList.remove(media.ossId)
                    }
                }
            }
        }
        LogUtils.d("节目单", "文件-旧: $oldList")
        LogUtils.d("节目单", "文件-新: $newList")
        // During a download the lists are computed and dropped, but the EMPTY updates above still
        // apply.
        if (download) return
        startDownload()
        downloadFileList.value = newList
        deleteFileList.value = oldList
    }
}
