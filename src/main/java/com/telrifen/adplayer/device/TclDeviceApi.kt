/*
 * Implements DeviceApi through the TPowerManager and TInstallerManager singletons. Scheduling
 * rebuilds the alarm list from scratch. All existing alarms are deleted first. When enabled, the
 * alarm switch is turned on if it is off, and then one alarm is added for the on time and one for
 * the off time. Every method catches exceptions and only logs them, and scheduling failures are
 * also recorded as tracking events.
 */
package com.telrifen.adplayer.device

import android.content.Context
import com.telrifen.adplayer.log.LogUtils
import com.elmelix.unite.comuser.module.point.SensorDataHelper
import com.fensarel.extmanager.installer.TInstallerManager
import com.fensarel.extmanager.power.TPowerManager

class TclDeviceApi : DeviceApi {
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    /**
     * tcl 定时开关机需要删除当前所有的设置然后重新设置
     */
    override fun setPowerOnOffTime(turnOnTime: String, turnOffTime: String, enable: Boolean) {
        try {
            if (enable) {
                //删除所有的开关机信息
                val alarmList = TPowerManager.getInstance().getAllAlarmList()
                if (alarmList.size > 0) {
                    for (item in alarmList) {
                        TPowerManager.getInstance().deleteAlarm(item.getId())
                    }
                }

                //添加开关机定时
                if (!TPowerManager.getInstance().isAlarmEnable()) {
                    // When alarms are disabled, they are turned on before the alarms are added.
                    TPowerManager.getInstance().setAlarmStatus(true)
                }
                run {
                    // Hours and minutes are read from fixed character positions, so the times must
                    // be zero-padded HH:mm. "08:30" gives 8 and 30. "8:30" throws when it parses
                    // "8:", and the catch handles it after the old alarms are already deleted, so
                    // no alarm is left. The on alarm passes 1 as its last argument and the off
                    // alarm passes 0.
                    TPowerManager.getInstance().addAlarm(
                        turnOnTime.substring(0, 2).toInt(),
                        turnOnTime.substring(3, 5).toInt(),
                        127,
                        1
                    )
                    TPowerManager.getInstance().addAlarm(
                        turnOffTime.substring(0, 2).toInt(),
                        turnOffTime.substring(3, 5).toInt(),
                        127,
                        0
                    )
                }
            }else{ //删除所有
                //删除所有的开关机信息
                val alarmList = TPowerManager.getInstance().getAllAlarmList()
                if (alarmList.size > 0) {
                    for (item in alarmList) {
                        TPowerManager.getInstance().deleteAlarm(item.getId())
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.d("【机器api】 TCL: setPowerOnOffTime: ${e.message}")
            // Any failure, whether it happens while deleting, enabling or adding, is reported as
            // both an off-time and an on-time failure.
            SensorDataHelper.trackEvent("set_off_time_failed", "主页", mapOf("strategy" to "TCL方案"))
            SensorDataHelper.trackEvent("set_on_time_failed", "主页", mapOf("strategy" to "TCL方案"))
        }
    }

    /**
     * TCL关机
     */
    override fun shutdown() {
        try {
            //关机
            TPowerManager.getInstance().shutDown()
        } catch (e: java.lang.Exception) {
            LogUtils.d("TCL 设备关机失败")
        }
    }

    /**
     * TCL重启
     */
    override fun reboot() {
        try {
            //重启
            TPowerManager.getInstance().reboot()
        } catch (e: java.lang.Exception) {
            LogUtils.d("TCL 设备重启失败")
        }
    }

    /**
     * 设备静默安装
     * @param path String
     */
    override fun silentInstallApk(path: String) {
        try {
            // The install result in the callback is ignored, and exceptions are only logged.
            TInstallerManager.getInstance().installSilentApp(path) { _ -> }
        } catch (e: Exception) {
            LogUtils.d("【机器api】 TCL: silentInstallApk: ${e.message}")
        }
    }

}
