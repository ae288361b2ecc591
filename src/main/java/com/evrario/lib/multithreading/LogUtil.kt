package com.evrario.lib.multithreading

import android.util.Log

/**
 * Debug log of the task recorders.
 */
internal object LogUtil {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
