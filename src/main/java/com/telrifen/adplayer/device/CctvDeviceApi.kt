/*
 * Drives CCTV hardware through the vendor SmdtManagerNew service and stock Android calls, and
 * turns on/off times into in-process timers. setPowerOnOffTime replaces both Timers, converts each
 * "HH:mm" string to a delay with calculateTimeDifference, and schedules reboot for the on time and
 * shutdown for the off time. shutdown injects a power key press on a background thread, reboot
 * goes through PowerManager, and silent installs go through the vendor manager. init must run
 * first, since the context and the manager are lateinit.
 */
package com.telrifen.adplayer.device

import android.app.Instrumentation
import android.app.smdt.SmdtManagerNew
import android.content.Context
import android.os.PowerManager
import android.view.KeyEvent
import com.telrifen.adplayer.log.LogUtils
import com.elmelix.unite.comuser.module.point.SensorDataHelper
import com.elmelix.util.toast.ToastUtil
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class CctvDeviceApi : DeviceApi {
    private lateinit var context: Context;
    /**
     * Stays unset if getInstance throws in init; silentInstallApk then fails when it reads this
     * field, and its catch logs the error.
     */
    private lateinit var mSmdtMgr: SmdtManagerNew
    /**
     * Both Timers are replaced on every setPowerOnOffTime call, because a cancelled Timer can no
     * longer schedule tasks.
     */
    private var turnOffTimer = Timer()
    private var turnOnTimer = Timer()

    override fun init(context: Context) {
        this.context = context;
        try {
            mSmdtMgr = SmdtManagerNew.getInstance(context.applicationContext);
        } catch (e: Exception) {
            LogUtils.d("【机器api】 Cctv: init: ${e.message}");
        }
    }

    override fun setPowerOnOffTime(turnOnTime: String, turnOffTime: String, enable: Boolean) {
        try {
            turnOffTimer.cancel()
            turnOnTimer.cancel()
            turnOffTimer = Timer()
            turnOnTimer = Timer()
            // The cancels above have already run, so enable=false clears any pending on/off tasks.
            if (!enable) {
                return
            }

            val turnOnTimeMills = calculateTimeDifference(turnOnTime)
            // A delay of 0 means the time string could not be parsed, so nothing is scheduled.
            if (turnOnTimeMills > 0) {
                val turnOnTask: TimerTask = object : TimerTask() {
                    override fun run() {
                        reboot()
                    }
                }
                turnOnTimer.schedule(turnOnTask, turnOnTimeMills)
                LogUtils.d("【机器api】Cctv ${turnOnTimeMills / 1000}秒后开机")
            }

            val turnOffTimeMills = calculateTimeDifference(turnOffTime)
            if (turnOffTimeMills > 0) {
                val turnOffTask: TimerTask = object : TimerTask() {
                    override fun run() {
                        LogUtils.d("【机器api】Cctv 关机")
                        shutdown()
                    }
                }
                turnOffTimer.schedule(turnOffTask, turnOffTimeMills)
                LogUtils.d("【机器api】Cctv ${turnOffTimeMills / 1000}秒后关机")
            }
        } catch (e: Exception) {
            LogUtils.d("【机器api】Cctv 定时开关机设置失败")
            // Any failure here reports both the off and the on event, whichever step threw.
            SensorDataHelper.trackEvent(
                "set_off_time_failed",
                "主页",
                mapOf("strategy" to "CCTV方案")
            )
            SensorDataHelper.trackEvent(
                "set_on_time_failed",
                "主页",
                mapOf("strategy" to "CCTV方案")
            )
        }
    }

    private fun calculateTimeDifference(time: String): Long {
        try {
            // Expects "HH:mm", with hours from chars 0–1 and minutes from 3–4. The separator is
            // not checked. A short or non-numeric string throws and yields 0.
            val hourStr = time.substring(0, 2)
            val minuteStr = time.substring(3, 5)
            val from = Calendar.getInstance()
            val target = Calendar.getInstance()
            target[Calendar.HOUR_OF_DAY] = hourStr.toInt()
            target[Calendar.MINUTE] = minuteStr.toInt()
            // Seconds and milliseconds keep their current values. Example at 22:30:15 with
            // "08:00": today's 08:00:15 has passed, so a day is added and the delay is 9 h 30 min,
            // or 34,200,000 ms.
            return if (target.after(from)) {
                target.timeInMillis - from.timeInMillis
            } else {
                target.add(Calendar.DATE, 1)
                target.timeInMillis - from.timeInMillis
            }
        } catch (e: Exception) {
            LogUtils.d("【机器api】Cctv $time 转时间戳失败")
            return 0
        }
    }


    override fun shutdown() {
        try {
            // Only failures on the calling thread reach this catch. Errors during key injection
            // are logged inside sendKeyCode's own thread.
            sendKeyCode(KeyEvent.KEYCODE_POWER);
        } catch (e: Exception) {
            ToastUtil.showShort("关机失败");
            LogUtils.d("【机器api】Cctv 关机失败");
        }
    }

    override fun reboot() {
        try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // PowerManager.reboot needs the system REBOOT permission; without it, the
            // SecurityException falls into the catch below.
            pm.reboot("")
        } catch (e: Exception) {
            ToastUtil.showShort("重启失败");
            LogUtils.d("【机器api】Cctv 重启失败");

        }
    }

    private fun sendKeyCode(keyCode: Int) {
        // Runs on its own thread because sendKeyDownUpSync blocks until the key event has been
        // dispatched.
        Thread {
            try {
                val mInstrumentation = Instrumentation()
                mInstrumentation.sendKeyDownUpSync(keyCode)
            } catch (e: Exception) {
                LogUtils.d("【机器api】Cctv sendKeyCode: ${e.message}")
            }
        }.start()
    }

    override fun silentInstallApk(path: String) {
        try {
            // The install result arrives in a callback that ignores it, so only exceptions thrown
            // during this call are logged.
            mSmdtMgr.sys_doSilentInstallApp(path, object : SmdtManagerNew.InstallCallback() {
                override fun onInstallFinished(packageName: String, resultCode: Int, message: String) {
                }
            })
        } catch (e: Exception) {
            LogUtils.d("【机器api】Cctv silentInstallApk: ${e.message}")
        }
    }
}
