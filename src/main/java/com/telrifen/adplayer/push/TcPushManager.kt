/*
 * Configures the push SDK and binds this device's identity to it. init runs the SDK configuration
 * once, guarded by a flag. bindAlias and bindTags re-run the configuration and try again once if
 * the first SDK call throws. login binds the device's asset code as the alias and its deduplicated
 * tags as a comma-joined string.
 */
package com.telrifen.adplayer.push

import android.content.Context
import android.text.TextUtils

import com.sf.SfInitConfig
import com.sf.SfSdkManager
import com.sf.network.tcp.TcpManager
import com.evrario.lib.application.SFApplication
import com.telrifen.adplayer.data.task.DeviceDetailModel
import com.telrifen.adplayer.domain.DomainConstant
import com.telrifen.adplayer.log.LogUtils

object TcPushManager {
    /**
     * Volatile so a value set on one thread is seen by init and stop on others.
     */
    @Volatile
    private var isInit = false
    fun init(context: Context) {
        if (isInit) {
            return
        }
        // The flag is set before initConfig runs, so a later init call returns early even if this
        // configuration throws.
        isInit = true
        initConfig(context)
    }

    private fun initConfig(context: Context) {
        val initConfig = SfInitConfig.Builder()
            .builderDebug(DomainConstant.isDebug())
            .builderShowlog(true)
            .builderKeepAlive(true)
            .builderAppid("YOUR_PUSH_APP_ID")
            .builderHosts(getHost())

            .build()
        SfSdkManager.getInstance().init(context, initConfig)
    }

    /** The push hosts ("host:port"); the system property adplayer.pushHosts points a run at its own server. */
    private fun getHost(): String {
        // The system property takes precedence; otherwise the debug flag chooses between the test
        // and production hosts.
        return System.getProperty("adplayer.pushHosts") ?: if (DomainConstant.isDebug()) "push-test.example:10882"
        else "push.example:8082"
    }


    fun bindAlias(alias: String) {
        // A failure on the first attempt is swallowed; the retry below is not wrapped, so its
        // exception reaches the caller.
        val catch = kotlin.runCatching {
            TcpManager.getInstance().pushBindAlias(alias)
        }

        if (catch.isFailure) {
            // Re-configures with the application context but leaves isInit unchanged, so stop
            // still returns early if init was never called.
            initConfig(SFApplication.getInstance())
            TcpManager.getInstance().pushBindAlias(alias)
        }

    }

    fun bindTags(tags: String) {
        val catch = kotlin.runCatching {
            TcpManager.getInstance().pushBindTags(tags)
        }

        if (catch.isFailure) {
            initConfig(SFApplication.getInstance())
            TcpManager.getInstance().pushBindTags(tags)
        }

    }


    fun stop() {
        if (isInit.not()) {
            return
        }
        // Any exception from pushStop is discarded.
        kotlin.runCatching {
            TcpManager.getInstance().pushStop()
        }

    }

    fun login(detail: DeviceDetailModel) {
        bindAlias(detail.assetCode)
        detail.pushTagList?.apply {
            if (this.isNotEmpty()) {
                // toSet drops repeated tags: ["a","b","a"] becomes "a,b".
                val tags = TextUtils.join(
                    ",",
                    this.toSet().toTypedArray<String>()
                )
                TcPushManager.bindTags(tags)
                LogUtils.d(
                    "bindTags: " + TextUtils.join(
                        ",",
                        this.toSet().toTypedArray<String>()
                    )
                )
            }
        }


        // The alias is logged after the tags have been bound.
        LogUtils.d("bindAlias: ${detail.assetCode}")
    }

    fun loginAlias(alias: String) {
        bindAlias(alias)
        LogUtils.d("bindAlias: $alias")
    }


}
