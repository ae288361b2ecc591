/*
 * Common contract for device backends: init with a Context first, then the power, schedule and
 * install calls.
 */
package com.telrifen.adplayer.device

import android.content.Context

interface DeviceApi {
    fun init(context: Context)

    fun shutdown()

    fun reboot()

    fun setPowerOnOffTime(turnOnTime:String,turnOffTime:String,enable:Boolean)

    fun silentInstallApk(path: String)
}
