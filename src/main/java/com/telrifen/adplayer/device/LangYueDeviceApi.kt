/*
 * Implements DeviceApi through a HuiduTech helper created in init, which also registers this app's
 * package to start automatically at power on. The other methods call the helper with safe calls,
 * so before init, or after its construction threw, they silently do nothing. Failures are logged,
 * and shutdown and reboot also show a short toast.
 */
package com.telrifen.adplayer.device

import android.content.Context
import cn.huidu.toolkit.HuiduTech
import com.telrifen.adplayer.log.LogUtils
import com.elmelix.unite.comuser.module.point.SensorDataHelper
import com.elmelix.util.toast.ToastUtil

class LangYueDeviceApi : DeviceApi {
    val TAG: String = "LangYueDeviceApi"
    private var context: Context? = null
    private var helper: HuiduTech? = null
    override fun init(context: Context) {
        this.context = context
        try {
            helper = HuiduTech(context)
            // 开机自动启动应用
            helper?.powerOnAutoStart("com.telrifen.adplayer")
        } catch (e: Exception) {
            LogUtils.d(TAG, " init: ${e.message}")
        }

    }

    /**
     * On any exception, both an off-time and an on-time failure event are tracked, because this
     * one call sets both times.
     */
    override fun setPowerOnOffTime(turnOnTime: String, turnOffTime: String, enable: Boolean) {
        val powerOnOffList = java.util.ArrayList<String>()
        try {
            // One entry joining both times with a dash, e.g. "08:00" and "22:00" become
            // "08:00-22:00". When disabled, the empty list clears the schedule on the device.
            helper?.setPowerOnOff(powerOnOffList.also { if (enable) it.add("$turnOnTime-$turnOffTime") })
        } catch (e: Exception) {
            LogUtils.d(TAG, " 定时开关机设置失败")
            SensorDataHelper.trackEvent("set_off_time_failed", "主页", mapOf("strategy" to "朗越方案"))
            SensorDataHelper.trackEvent("set_on_time_failed", "主页", mapOf("strategy" to "朗越方案"))
        }
    }

    override fun shutdown() {
        try {
            helper?.shutdown()
        } catch (e: java.lang.Exception) {
            ToastUtil.showShort("关机失败")
            LogUtils.d(TAG, " 关机失败")
        }
    }

    override fun reboot() {
        try {
            helper?.reboot()
        } catch (e: java.lang.Exception) {
            ToastUtil.showShort("重启失败")
            LogUtils.d(TAG, " 重启失败")
        }
    }

    override fun silentInstallApk(path: String) {
        //静默安装
        try {
            // Installs the APK at path, then starts this package at the splash activity named
            // here.
            helper?.installAndStart(path, "com.telrifen.adplayer", "com.telrifen.adplayer.ui.splash.SplashActivity")
        } catch (e: Exception) {
            LogUtils.d(TAG, " 静默安装失败")
        }
    }

}
