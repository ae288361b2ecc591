/*
 * Acts as the generic fallback backend: it schedules daily on/off actions with two long-lived
 * Timers and installs APKs through UpdateUtils. setPowerOnOffTime cancels the previously stored
 * TimerTasks and turns each "HH:mm" string into a delay with calculateTimeDifference. It then
 * schedules the on task to call reboot and the off task to call shutdown, and keeps both tasks for
 * the next call to cancel. init must run before silentInstallApk, which reads the lateinit
 * context.
 */
package com.telrifen.adplayer.device

import android.content.Context
import android.view.KeyEvent
import com.sf.appUpdater.utils.UpdateUtils
import com.telrifen.adplayer.log.LogUtils
import com.elmelix.unite.comuser.module.point.SensorDataHelper
import com.elmelix.util.toast.ToastUtil
import java.io.File
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class CommonDeviceApi : DeviceApi {
    lateinit var context: Context;
    /**
     * Both Timers are created once and kept; cancelling individual TimerTasks leaves them able to
     * schedule new ones.
     */
    private val turnOffTimer = Timer()
    private val turnOnTimer = Timer()
    /**
     * These tasks are held only so the next setPowerOnOffTime call can cancel them; each is null
     * when nothing is pending.
     */
    private var scheduledTurnOffTask: TimerTask? = null
    private var scheduledTurnOnTask: TimerTask? = null

    override fun init(context: Context) {
        this.context = context;
    }

    override fun setPowerOnOffTime(turnOnTime: String, turnOffTime: String, enable: Boolean) {
        try {
            scheduledTurnOffTask?.cancel()
            scheduledTurnOnTask?.cancel()
            scheduledTurnOffTask = null
            scheduledTurnOnTask = null
            // The cancels above have already run, so enable=false just clears pending tasks.
            if (!enable) {
                return
            }

            val turnOnTimeMills = calculateTimeDifference(turnOnTime)
            if (turnOnTimeMills > 0) {
                val turnOnTask: TimerTask = object : TimerTask() {
                    override fun run() {
                        reboot()
                    }
                }
                turnOnTimer.schedule(turnOnTask, turnOnTimeMills)
                // Stored only after scheduling; if parsing yielded 0, this slot stays null.
                scheduledTurnOnTask = turnOnTask
                LogUtils.d("【机器api】通用方案 ${turnOnTimeMills / 1000}秒后开机")
            }

            val turnOffTimeMills = calculateTimeDifference(turnOffTime)
            if (turnOffTimeMills > 0) {
                val turnOffTask: TimerTask = object : TimerTask() {
                    override fun run() {
                        LogUtils.d("【机器api】通用方案 关机")
                        shutdown()
                    }
                }
                turnOffTimer.schedule(turnOffTask, turnOffTimeMills)
                scheduledTurnOffTask = turnOffTask
                LogUtils.d("【机器api】通用方案 ${turnOffTimeMills / 1000}秒后关机")
            }
        } catch (e: Exception) {
            LogUtils.d("【机器api】通用方案 定时开关机设置失败")
        }
    }

    private fun calculateTimeDifference(time: String): Long {
        try {
            val hourStr = time.substring(0, 2)
            val minuteStr = time.substring(3, 5)
            val from = Calendar.getInstance()
            val target = Calendar.getInstance()
            target[Calendar.HOUR_OF_DAY] = hourStr.toInt()
            target[Calendar.MINUTE] = minuteStr.toInt()
            // Example at 07:45:30 with "08:00": the target is 08:00:30 today, still ahead, so the
            // delay is 15 min, or 900,000 ms. A zero return makes the caller skip scheduling.
            return if (target.after(from)) {
                target.timeInMillis - from.timeInMillis
            } else {
                target.add(Calendar.DATE, 1)
                target.timeInMillis - from.timeInMillis
            }
        } catch (e: Exception) {
            LogUtils.d("【机器api】通用方案 $time 转时间戳失败")
            return 0
        }
    }

    override fun shutdown() {
        try {
            sendKeyCode(KeyEvent.KEYCODE_POWER);
        } catch (e: Exception) {
            ToastUtil.showShort("关机失败");
            LogUtils.d("【机器api】通用方案 关机失败");
            // Only the off-time failure event is reported from here.
            SensorDataHelper.trackEvent(
                "set_off_time_failed",
                "主页",
                mapOf("strategy" to "通用方案")
            )
        }
    }

    override fun reboot() {
    }

    private fun sendKeyCode(keyCode: Int) {

    }

    override fun silentInstallApk(path: String) {
        // Throws UninitializedPropertyAccessException if init has not set context, and nothing
        // here catches it.
        UpdateUtils.install(context, File(path), true)
    }
}
