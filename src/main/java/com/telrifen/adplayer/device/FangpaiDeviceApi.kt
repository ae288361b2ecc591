/*
 * Routes device control to the vendor SdkApi. init creates the SDK instance that every later call
 * fetches with SdkApi.getInstance(), so init has to run first. On/off times go to the SDK's timer
 * switch rather than to in-process timers. shutdown, reboot and silent installs go through its
 * system-control object, and each call catches and logs its own exceptions.
 */
package com.telrifen.adplayer.device

import android.content.Context
import com.sdkapi.api.SdkApi
import com.sdkapi.common.ResultCallback
import com.sdkapi.common.ResultInfo
import com.telrifen.adplayer.log.LogUtils
import com.elmelix.unite.comuser.module.point.SensorDataHelper

class FangpaiDeviceApi : DeviceApi {
    private lateinit var context: Context;

    override fun init(context: Context) {
        this.context = context;
        try {
            // A failure is only logged; every later SDK call sits in its own try block.
            SdkApi.newInstance(context)
        } catch (e: Exception) {
            LogUtils.d("【机器api】 Fangpai: init: ${e.message}");
        }
    }

    override fun setPowerOnOffTime(turnOnTime: String, turnOffTime: String, enable: Boolean) {
        try {
            // Time strings are passed to the SDK unchanged, and the off time is set before the on
            // time.
            if (enable) {
                SdkApi.getInstance().TimerSwitch().setTimerOffTime(turnOffTime)
                SdkApi.getInstance().TimerSwitch().setTimerOnTime(turnOnTime)
            } else {
                // Disabling clears both stored times.
                SdkApi.getInstance().TimerSwitch().clearTimerOffTime()
                SdkApi.getInstance().TimerSwitch().clearTimerOnTime()
            }
        } catch (e: Exception) {
            LogUtils.d("【机器api】 Fangpai: setPowerOnOffTime: ${e.message}");
            // Any failure reports both the off and the on event, whichever call threw.
            SensorDataHelper.trackEvent(
                "set_off_time_failed",
                "主页",
                mapOf("strategy" to "方派方案")
            )
            SensorDataHelper.trackEvent(
                "set_on_time_failed",
                "主页",
                mapOf("strategy" to "方派方案")
            )
        }
    }

    override fun shutdown() {
        try {
            // shutdown is done through the SDK's setFanOnoff call
            SdkApi.getInstance().SystemCtrl().setFanOnoff(true)
        } catch (e: Exception) {
            LogUtils.d("【机器api】 Fangpai: shutdown: ${e.message}");
        }
    }

    override fun reboot() {
        try {
            SdkApi.getInstance().SystemCtrl().deviceReboot()
        } catch (e: Exception) {
            LogUtils.d("【机器api】 Fangpai: reboot: ${e.message}");
        }
    }

    override fun silentInstallApk(path: String) {
        try {
            // The callback ignores its result, so install success or failure is not reported.
            SdkApi.getInstance().SystemCtrl().silentInstallApk(path, true, object : ResultCallback<ResultInfo<Boolean>>() {
                override fun onMsg(resultInfo: ResultInfo<Boolean>?) {}
            })
        } catch (e: Exception) {
            LogUtils.d("【机器api】 Fangpai: silentInstallApk: ${e.message}");
        }
    }
}
