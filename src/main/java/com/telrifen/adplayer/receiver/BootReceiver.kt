/*
 * Relaunches the app's own launch activity once the device finishes booting, unless the shared
 * application object reports that the app is already in the foreground. All of the work runs
 * inside a try block, so any exception is logged instead of escaping onReceive.
 */
package com.telrifen.adplayer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.evrario.lib.application.SFApplication
import com.telrifen.adplayer.log.LogUtils

/**
 * 开机后自动启动应用
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // Any other action, or a null intent, falls through and does nothing.
            if (TextUtils.equals(intent?.action, Intent.ACTION_BOOT_COMPLETED)) {
                LogUtils.d("开机自启动应用")
                val application = SFApplication.getInstance()
                if (application != null && application is SFApplication) {
                    // Skips the relaunch when the app is already in front.
                    if (application.isAppForeground()) {
                        LogUtils.d("应用已经在前台启动")
                        return
                    }
                }
                if (context != null) {
                    var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    // NEW_TASK is needed because a receiver's context has no activity task to
                    // start into.
                    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            LogUtils.d(e.message)
        }

    }
}
