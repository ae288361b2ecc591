/*
 * Controls the device by sending broadcasts to fixed actions with the context saved by init, so
 * init must run before any other call. Each method builds an Intent with its extras and sends it
 * without waiting for a reply. The catch blocks therefore cover only failures in sending, not what
 * the receiving side does with the request.
 */
package com.telrifen.adplayer.device

import android.content.Context
import android.content.Intent
import com.telrifen.adplayer.log.LogUtils
import com.elmelix.unite.comuser.module.point.SensorDataHelper

class XiaxinDeviceApi : DeviceApi {
    private val actonPowerOnOff = "com.ctv.time.power.on.off"
    private val actonShutdown = "com.ctv.shutdown"
    private val actionReboot = "com.ctv.reboot"
    private val actionInstallApk = "com.ctv.install.apk"
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    /**
     * 设置定时开关机
     * @param turnOnTime HH:mm
     * @param turnOffTime HH:mm
     * @param enable Boolean
     */
    override fun setPowerOnOffTime(turnOnTime: String, turnOffTime: String, enable: Boolean) {
        //广播方式
        try {
            // With enable set, seconds are appended, so "08:30" becomes "08:30:00", and weekDay
            // carries the fixed string "1-2-3-4-5-6-7". Disabling sends only enable=false, with no
            // times.
            if (enable) {
                Intent(actonPowerOnOff).apply {
                    putExtra("enable", true)
                    putExtra("onTime", "${turnOnTime}:00")
                    putExtra("offTime", "${turnOffTime}:00")
                    putExtra("weekDay", "1-2-3-4-5-6-7")
                }.also {
                    // If init was never called, reading the lateinit context throws
                    // UninitializedPropertyAccessException. The catch below treats it as a failed
                    // setting, logs it and tracks both failure events.
                    context.sendBroadcast(it)
                }
            } else {
                Intent(actonPowerOnOff).apply {
                    putExtra("enable", false)
                }.also {
                    context.sendBroadcast(it)
                }
            }
        } catch (e: Exception) {
            LogUtils.d("【机器api】夏新方案 定时开关机设置失败")
            SensorDataHelper.trackEvent("set_off_time_failed", "主页", mapOf("strategy" to "夏新方案"))
            SensorDataHelper.trackEvent("set_on_time_failed", "主页", mapOf("strategy" to "夏新方案"))
        }
    }

    /**
     * 关机
     */
    override fun shutdown() {
        try {
            //关机
            Intent(actonShutdown).also {
                context.sendBroadcast(it)
            }
        } catch (e: java.lang.Exception) {
            LogUtils.d("【机器api】夏新方案 shutdown失败")
        }
    }

    /**
     * 重启
     */
    override fun reboot() {
        try {
            //重启
            Intent(actionReboot).also {
                context.sendBroadcast(it)
            }
        } catch (e: java.lang.Exception) {
            LogUtils.d("【机器api】夏新方案 reboot失败")
        }
    }

    /**
     * 静默安装apk
     * @param path String apk地址
     */
    override fun silentInstallApk(path: String) {
        try {
            Intent(actionInstallApk).run {
                putExtra("silentInstallation", true)
                putExtra("ctvApkPath", path)
                putExtra("isAutoStart", true)                   // 设置true，在安装完成的时候自动启动该应用
                context.sendBroadcast(this)
            }
            // This log runs once sendBroadcast returns, so it records that the request was sent,
            // not that the install finished.
            LogUtils.d("【机器api】夏新方案 silentInstallApk成功 $path")
        } catch (e: java.lang.Exception) {
            LogUtils.d("【机器api】夏新方案 silentInstallApk失败")
        }
    }

}
