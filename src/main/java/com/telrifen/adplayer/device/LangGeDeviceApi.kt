/*
 * Implements DeviceApi on top of a vendor SDK: init hands the context to the UserAPI singleton,
 * and the scheduling, shutdown, reboot and install methods each create a fresh helper object and
 * delegate to it. Every method wraps its work in a try and only logs exceptions, so callers never
 * see a failure and get no result back.
 */
package com.telrifen.adplayer.device

import android.content.Context
import com.telrifen.adplayer.log.LogUtils
import com.talrarex.sdk4_adv.appcomm.AppCommHelper
import com.talrarex.sdk4_adv.client.UserAPI
import com.talrarex.sdk4_adv.rtctimer.RtcTimerHelper
import com.talrarex.sdk4_adv.system.SystemHelper

class LangGeDeviceApi : DeviceApi {
    override fun init(context: Context) {
        //初始化SDK
        try {
            UserAPI.getInstance().init(context)
        } catch (e: Exception) {
            LogUtils.e("LangGeDeviceApi", "init:${e.message}")
        }
    }

    /**
     * 设置定时开关机
     * @param turnOnTime HH:mm
     * @param turnOffTime HH:mm
     * @param enable Boolean
     */
    override fun setPowerOnOffTime(turnOnTime: String, turnOffTime: String, enable: Boolean) {
        try {
            // Splitting "08:30" on the colon gives ["08", "30"], and toInt turns these into 8 and
            // 30. Input without a colon fails at index 1, and a non-numeric part fails in toInt;
            // both land in the catch, so nothing is scheduled.
            val turnOnTimeSplit = turnOnTime.split(":")
            val turnOffTimeSplit = turnOffTime.split(":")
            val turnOnTimeHour = turnOnTimeSplit[0].toInt()
            val turnOnTimeMinute = turnOnTimeSplit[1].toInt()
            val turnOffTimeHour = turnOffTimeSplit[0].toInt()
            val turnOffTimeMinute = turnOffTimeSplit[1].toInt()
            // Both branches pass the same hour and minute pairs, with the on time first and the
            // off time second. Only the seven-entry day array differs: all ones when enabled and
            // all zeros when disabled.
            if (enable) {
                RtcTimerHelper().setPowerOnOffWithWeekly(
                    intArrayOf(1, 1, 1, 1, 1, 1, 1),
                    intArrayOf(turnOnTimeHour, turnOffTimeHour),
                    intArrayOf(turnOnTimeMinute, turnOffTimeMinute)
                )
            } else {
                RtcTimerHelper().setPowerOnOffWithWeekly(
                    intArrayOf(0, 0, 0, 0, 0, 0, 0),
                    intArrayOf(turnOnTimeHour, turnOffTimeHour),
                    intArrayOf(turnOnTimeMinute, turnOffTimeMinute)
                )
            }
        } catch (e: Exception) {
            LogUtils.e("LangGeDeviceApi", "setPowerOnOffTime:${e.message}")
        }
    }

    /**
     * 关机
     */
    override fun shutdown() {
        try {
            SystemHelper().powerOff()
        } catch (e: Exception) {
            LogUtils.e("LangGeDeviceApi", "shutdown:${e.message}")
        }
    }

    /**
     * 重启
     */
    override fun reboot() {
        try {
            SystemHelper().reboot()
        } catch (e: Exception) {
            LogUtils.e("LangGeDeviceApi", "reboot:${e.message}")
        }
    }

    /**
     * 静默安装apk
     * @param path String apk地址
     */
    override fun silentInstallApk(path: String) {
        try {
            AppCommHelper().silentInstallAppStart(path, true)
        } catch (e: Exception) {
            LogUtils.e("LangGeDeviceApi", "silentInstallApk:${e.message}")
        }
    }

}
