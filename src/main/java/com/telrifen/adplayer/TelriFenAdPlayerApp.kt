/*
 * Application subclass that brings up the player's libraries when the process starts and reacts to
 * memory trims. onCreate runs a fixed sequence: it logs memory figures, then sets up app, storage,
 * dialog and log support, configures networking against the sgs host, then sets up context,
 * delegate, host and sensor helpers, installs the crash handler, and last starts the ops config
 * service. Push and UMeng analytics start separately in onCreateSupport. onTrimMemory logs a level
 * label and requests garbage collection.
 */
package com.telrifen.adplayer

import com.sf.appManager.ops.OpsConfigManager
import com.sf.appManager.ops.bean.OpsInitConfig
import com.sf.utils.core.StorageUtils
import com.sf.utils.core.android.AppUtil
import com.evrario.lib.application.SFApplication
import com.evrario.lib.nxdesign.dialog.NXDialog
import com.evrario.network2.ConfigManager
import com.evrario.network2.NetworkConfig
import com.telrifen.adplayer.domain.DomainConstant
import com.telrifen.adplayer.log.AppExceptionHandle
import com.telrifen.adplayer.log.LogSystem
import com.telrifen.adplayer.log.LogUtils
import com.telrifen.adplayer.network.Network
import com.telrifen.adplayer.push.TcPushManager
import com.telrifen.adplayer.utils.AMOpsManager
import com.telrifen.adplayer.utils.MemoryManager
import com.elmelix.base.AppContext
import com.elmelix.delegate.DelegateCollect
import com.elmelix.delegate.config.DelegateConfig
import com.elmelix.envconfig.HostConfig
import com.elmelix.unite.comuser.module.point.SensorDataHelper
import com.elmelix.util.toast.ToastUtil
import com.umeng.commonsdk.UMConfigure

open class TelriFenAdPlayerApp : SFApplication() {

    override fun onCreate() {
        super.onCreate()
        logDeviceMemory()
        initSupport()
        initNetwork()
        ToastUtil.init(this) {}
        AppContext.injectContext(this, DomainConstant.isDebug)
        val builder = DelegateConfig.Builder()
        DelegateCollect.getInstance().initConfig(builder.builder())
        HostConfig.getInstance().initConfig(DomainConstant.isDebug)
        SensorDataHelper.initSensor()
        // The crash handler is installed only after the libraries above are set up, so an
        // exception thrown during their setup is not routed to AppExceptionHandle.
        Thread.setDefaultUncaughtExceptionHandler(AppExceptionHandle())

        // Ops setup is wrapped so that any Exception from building the config, from init or from
        // the launch calls only prints a stack trace and does not stop startup; the refresh
        // interval is 180 minutes, that is three hours.
        try {
            val opsInitConfig =  OpsInitConfig.Builder()
                .setAppId("${DomainConstant.appId}")
                .setAppKey(DomainConstant.appCode)
                .setHostUrl(DomainConstant.ampx_host)
                .setIntervalMinute(180)
                .build()
            OpsConfigManager.getInstance().init(this, opsInitConfig)
            // The listener is added before opsOnLaunch so it is already registered when the launch
            // call runs.
            AMOpsManager.addAmpOpsListener()
            AMOpsManager.opsOnLaunch()
        }catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun onCreateSupport() {
        super.onCreateSupport()
        TcPushManager.init(this)
        // UMeng starts here rather than in onCreate, registered as a box-type device under the
        // channel "sfyun" with the push secret from DomainConstant.
        UMConfigure.init(this, DomainConstant.umeng_appkey, "sfyun", UMConfigure.DEVICE_TYPE_BOX, DomainConstant.umeng_push_secret)
    }

    /**
     * 初始化网络
     */
    private fun initNetwork() {
        // The global network config with the 15000 timeout is applied before Network.init is
        // called with the sgs host.
        ConfigManager.updateConfig(
            NetworkConfig.Builder()
                .setTimeOutTime(15000)
                .build()
        )
        Network.init(DomainConstant.sgs_host) {
        }
    }

    /**
     * 初始化一些支持的库
     */
    private fun initSupport() {
        AppUtil.init(this, DomainConstant.isDebug)
        StorageUtils.initStorage(this)
        NXDialog.init(this, android.R.color.white, android.R.color.white)
        LogSystem.init(this, DomainConstant.isDebug)
    }

    /**
     * 记录设备内存信息（用于调试和日志）
     */
    private fun logDeviceMemory() {
        try {
            val maxMemoryMB = MemoryManager.getMaxMemoryMB()
            val usedMemoryMB = MemoryManager.getCurrentMemoryUsageMB()
            val availableMemoryMB = MemoryManager.getAvailableMemoryMB()

            LogUtils.d("App", "Device Memory - Max: ${maxMemoryMB}MB, Used: ${usedMemoryMB}MB, Available: ${availableMemoryMB}MB")

            // The low-memory branch only writes warnings; this method does not itself limit
            // playback resolution.
            if (MemoryManager.isLowMemoryDevice()) {
                LogUtils.w("App", "LOW MEMORY DEVICE DETECTED (${maxMemoryMB}MB)")
                LogUtils.w("App", "Video playback will be limited to 720p or lower resolution")
            }

        } catch (e: Exception) {
            LogUtils.e("App", "logDeviceMemory error: ${e.message}")
        }
    }

    /**
     * 应用内存回收回调
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // Only three trim constants get a label; any other level, such as TRIM_MEMORY_RUNNING_LOW,
        // is logged as UNKNOWN, and every callback ends in a System.gc() request whatever the
        // level.
        val levelName = when (level) {
            TRIM_MEMORY_UI_HIDDEN -> "CRITICAL"
            TRIM_MEMORY_BACKGROUND -> "MODERATE"
            TRIM_MEMORY_COMPLETE -> "UI_HIDDEN"
            else -> "UNKNOWN"
        }

        try {
            LogUtils.d("App", "onTrimMemory: $levelName")
            System.gc()
        } catch (e: Exception) {
            LogUtils.e("App", "onTrimMemory exception: ${e.message}")
        }
    }
}
