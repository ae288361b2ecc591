/*
 * Process-wide entry point: a lazily created singleton that hands out a fresh
 * UpdateManager.Builder on each create call.
 */
package com.sf.appUpdater

import android.content.Context
import com.sf.appUpdater.appupdate.UpdateManager

class AppUpdater private constructor() {

    companion object {
        const val TAG = "Tag.AppUpdater"

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build one
         * instance.
         */
        private val sInstance by lazy { AppUpdater() }

        /***
         * 获取单例
         */
        fun sharedInstance(): AppUpdater = sInstance

    }

    var isInitialled = false
        private set

    var appConfig: AppConfig? = null
        private set


    @Synchronized
    fun create(context: Context?): UpdateManager.Builder = UpdateManager.Builder(context)

}
