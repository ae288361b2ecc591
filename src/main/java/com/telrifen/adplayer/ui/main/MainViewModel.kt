/*
 * Keeps the device state for the main screen. It loads the device detail from local storage, logs
 * the device into push and logging, and records its power schedule for analytics. From the locally
 * stored play config it starts three polls bound to the given lifecycle on the IO dispatcher:
 * device status reporting, program list pulling, and a config fetch that saves the server config
 * and then stops itself. The status and config polls read deviceDetail on each tick, so
 * requestDeviceDetail should run before requestPlayConfig, or those ticks do nothing. A separate
 * update check builds an updater from the same device detail.
 */
package com.telrifen.adplayer.ui.main

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sf.appUpdater.AppUpdater
import com.sf.appUpdater.appupdate.OnPackagePreparedListener
import com.sf.appUpdater.appupdate.OnVersionCheckListener
import com.sf.appUpdater.common.OkHttpDownloader
import com.sf.appUpdater.entity.CheckModel
import com.sf.appUpdater.utils.JsonHelper
import com.telrifen.adplayer.BaseViewModel
import com.telrifen.adplayer.DeviceProgramDataManager
import com.telrifen.adplayer.data.DeptMediaRepository
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource
import com.telrifen.adplayer.data.task.DeviceDetailModel
import com.telrifen.adplayer.data.task.PlayConfigModel
import com.telrifen.adplayer.data.task.TurnStrategy
import com.telrifen.adplayer.domain.DomainConstant
import com.telrifen.adplayer.log.CustomAmpLogger
import com.telrifen.adplayer.log.LogSystem
import com.telrifen.adplayer.log.LogUtils
import com.telrifen.adplayer.network.RequestResult
import com.telrifen.adplayer.push.TcPushManager
import com.elmelix.unite.comuser.module.point.SensorDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PollingUtil

class MainViewModel : BaseViewModel() {

    /**
     * Holds null when no device detail is stored locally. Poll ticks read it each time, so they
     * use whatever value is current.
     */
    val deviceDetail = MutableLiveData<DeviceDetailModel?>()

    /**
     * Kept as a field so the config poll's own tick can stop it after a successful fetch.
     */
    var requestConfigPolling: PollingUtil? = null

    /**
     * Must run on the main thread because it sets LiveData.value directly. With no local detail,
     * deviceDetail becomes null and no login or tracking happens.
     */
    fun requestDeviceDetail() {
        val value = DeptMediaRepository.requestDeviceDetailFromLocal()
        deviceDetail.value = value
        value?.let {
            TcPushManager.login(value)
            LogSystem.doLogin(value.assetCode)
            // 设置节目单群组
            DeviceProgramDataManager.getInstance().setDeviceId(value.id, value.name)
            // A missing time becomes an empty string and a missing strategy falls back to the
            // factory value, so the tracked event always carries all four keys.
            val turnOnTime = value.turnOnTime ?: ""
            val turnOffTime = value.turnOffTime ?: ""
            val turnStrategy = value.turnStrategy ?: TurnStrategy.FACTORY.value
            // Only the exact string "1" counts as on. A null or any other value gives false, which
            // is sent as "false".
            val turnSwitch = TextUtils.equals(value.turnSwitch, "1")

            SensorDataHelper.setUid(value.id)
            SensorDataHelper.updateProfileSet(value)
            SensorDataHelper.trackEvent(
                "set_onoff_time",
                "主页",
                mapOf(
                    "turnOnTime" to turnOnTime,
                    "turnOffTime" to turnOffTime,
                    "turnStrategy" to turnStrategy,
                    "turnSwitch" to turnSwitch.toString()
                )
            )

        }
    }

    fun requestPlayConfig(lifecycle: Lifecycle) {
        viewModelScope.launch(Dispatchers.IO) {
            val localConfig = DeptMediaRepository.requestPlayConfigFromLocal()
            LogUtils.d(JsonHelper.serialize(localConfig))
            val reportStatus = localConfig.reportStatus
            // A non-positive reportStatus falls back to 10 minutes. For example, 0 gives 10 * 60 *
            // 1000 = 600,000 ms.
            startDeviceStatusPolling(if (reportStatus > 0) reportStatus else 10, lifecycle)
            val queryStatus = localConfig.queryPublish
            // Likewise, a non-positive queryPublish falls back to 120 minutes, which is 7,200,000
            // ms.
            startQueryPublishPolling(if (queryStatus > 0) queryStatus else 120, lifecycle)
            startRequestPlayConfigPolling(lifecycle)
        }
    }

    private fun startRequestPlayConfigPolling(lifecycle: Lifecycle) {
        val pollingUtil = PollingUtil(
            "获取配置",
            lifecycle,
            10 * 60 * 1000L,
            0,
            dispatcher = Dispatchers.IO
        )

        // The play config is fetched right away and every 10 minutes until a fetch succeeds; a tick
        // before the device detail is loaded fetches nothing.
        pollingUtil.setOnTickListener {
            deviceDetail.value?.let { detail ->
                viewModelScope.launch { //获取节目播放配置
                    val result = DeptMediaRepository.requestPlayConfig(detail.id)
                    if (result is RequestResult.Success) {
                        DeptMediaRepository.savePlayConfig(
                            JsonHelper.deserialize(
                                result.data,
                                PlayConfigModel::class.java
                            )!!
                        )
                        // After a success, no further config fetches happen until a new poll is
                        // started.
                        requestConfigPolling?.stop()
                    }
                }
            }
        }

        // Set before start so that a success on the first, immediate tick already finds the poll
        // to stop.
        this.requestConfigPolling = pollingUtil
        requestConfigPolling?.start()
    }

    private fun startDeviceStatusPolling(intervalMin: Int, lifecycle: Lifecycle) {
        if (intervalMin > 0) {
            val pollingUtil = PollingUtil(
                "状态上报",
                lifecycle,
                intervalMin * 60 * 1000L,
                0,
                dispatcher = Dispatchers.IO
            )
            pollingUtil.setOnTickListener {
                deviceDetail.value?.let { detail ->
                    SensorDataHelper.trackEvent("report_status", "主页")
                    // Ticks that run before the device detail is loaded skip both the event and
                    // the report.
                    DeptMediaRepository.reportDeviceStatus(detail.id, detail.assetCode)
                }
            }
            pollingUtil.start()
        }
    }

    private fun startQueryPublishPolling(intervalMin: Int, lifecycle: Lifecycle) {
        if (intervalMin > 0) {
            // This value is passed as both timing arguments, unlike the other polls, which pass 0
            // as the second.
            val milliseconds = intervalMin * 60 * 1000L
            val pollingUtil = PollingUtil(
                "节目单拉取",
                lifecycle,
                milliseconds,
                milliseconds,
                dispatcher = Dispatchers.IO
            )
            pollingUtil.setOnTickListener {
                SensorDataHelper.trackEvent("pull_program", "主页")
                // Unlike the other two polls, this tick does not read deviceDetail.
                DeviceProgramDataManager.getInstance().pullDeviceProgram()
            }
            pollingUtil.start()
        }
    }

    fun checkAppUpdater(
        context: Context,
        detail: DeviceDetailModel,
        checkListener: OnVersionCheckListener,
        packagePreparedListener: OnPackagePreparedListener
    ) {
        val extra = mutableMapOf<String, String>()
        extra["position"] = detail.position
        extra["divisionCode"] = detail.divisionCode
        extra["assetCode"] = detail.assetCode
        // A null id, department code or area code is sent as an empty string. Position, division
        // code and asset code go into customizeKey.
        val checkModel = CheckModel(
            userId = detail.id ?: "",
            deptCode = detail.deptCode ?: "",
            areaCode = detail.areaCode ?: "",
            customizeKey = extra
        )

        val appUpdaterBuilder = AppUpdater.sharedInstance()
            .create(context)
            .appCode(DomainConstant.appCode)
            .appId(DomainConstant.appId)
            .setAmpLogger(CustomAmpLogger())
            .setEnv(DomainConstant.environment)
            .setCheckModel(checkModel)
            .setDownloader(OkHttpDownloader())
            .setOnVersionCheckListener(checkListener)
            .setOnFailureListener { e ->
                LogUtils.d("【checkVersion】 OnFailure: ${e.message}")
            }

        // When silent is false, the updater runs in only-download mode and hands the prepared
        // package to packagePreparedListener. When silent is true, neither setting is applied.
        val silent = DeptMediaDataSource.readSilent()
        if (!silent) {
            appUpdaterBuilder.setOnlyDownloadMode()
                .setOnPackagePreparedListener(packagePreparedListener)
        }

        val appUpdater = appUpdaterBuilder.build()
        // Check results go to checkListener, and failures are only logged.
        appUpdater.checkForUpdate()
    }

}
