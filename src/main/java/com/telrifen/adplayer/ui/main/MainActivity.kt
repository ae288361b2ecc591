/*
 * Main screen that drives the device from server data. initData asks the view model for the device
 * detail and the play config, then starts the program pull, and the observers act on the results.
 * The device detail sets the power on/off times and starts an update check whose prepared package
 * is installed silently. The download list either opens the download page or ends the pull, the
 * delete list removes files from the download directory, and the page status switches the host
 * fragment between the web page and the empty page.
 */
package com.telrifen.adplayer.ui.main

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sf.appUpdater.appupdate.OnPackagePreparedListener
import com.sf.appUpdater.appupdate.OnVersionCheckListener
import com.sf.appUpdater.entity.UpdateInfo
import com.sf.utils.core.FileUtils
import com.telrifen.adplayer.BaseActivity
import com.telrifen.adplayer.DeviceProgramDataManager
import com.telrifen.adplayer.PageStatus
import com.telrifen.adplayer.R
import com.telrifen.adplayer.data.DeptMediaRepository
import com.telrifen.adplayer.databinding.ActivityMainBinding
import com.telrifen.adplayer.device.DeviceApiFactory
import com.telrifen.adplayer.log.LogUtils
import com.telrifen.adplayer.ui.downloadFile.DownloadFileFragment
import java.io.File

/**
 * 主页：宿主导航图（空页、下载页、播放页），按设备详情设置开关机、检查更新、拉取节目单。
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    companion object {
        const val TAG = "MainActivity"

        fun navigation(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // Also called with the application context (push), and one main screen is kept.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    private val deviceApi = DeviceApiFactory.getApiStrategy()

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).navController

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initViewObservable() {
        viewModel.deviceDetail.observe(this) { detail ->
            detail ?: return@observe
            deviceApi.init(this)
            // A missing time becomes an empty string, and the schedule is switched on only when
            // turnSwitch is exactly "1".
            deviceApi.setPowerOnOffTime(detail.turnOnTime ?: "", detail.turnOffTime ?: "", detail.turnSwitch == "1")
            viewModel.checkAppUpdater(this, detail, object : OnVersionCheckListener {
                override fun onNoUpdate() {
                    LogUtils.d(TAG, "no update")
                }

                override fun onUpdate(updateInfo: UpdateInfo) {
                    LogUtils.d(TAG, "update found")
                }
            }, object : OnPackagePreparedListener {
                override fun onPackagePrepared(file: File) {
                    deviceApi.silentInstallApk(file.absolutePath)
                }
            })
        }
        val manager = DeviceProgramDataManager.getInstance()
        manager.downloadFileList.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                // Nothing to download: the pull is done, and a program without media stays empty.
                val nothingToPlay = manager.pageStatus.value == PageStatus.EMPTY
                manager.finishDownload()
                if (nothingToPlay) manager.pageStatus.value = PageStatus.EMPTY
            } else {
                DownloadFileFragment.start(navController, ArrayList(list))
            }
        }
        manager.deleteFileList.observe(this) { list ->
            val dir = DeptMediaRepository.requestDownloadDir()
            // Each name is joined to the directory by plain concatenation: for example, dir
            // "/data/dl/" and name "a.mp4" give "/data/dl/a.mp4".
            list?.forEach { FileUtils.delete(dir + it) }
        }
        manager.pageStatus.observe(this) { status ->
            val target = if (status == PageStatus.WEB) R.id.webFragment else R.id.emptyFragment
            // Navigating only when the destination differs keeps repeated status values from
            // pushing the same page again.
            if (navController.currentDestination?.id != target) navController.navigate(target)
        }
    }

    override fun initData() {
        viewModel.requestDeviceDetail()
        viewModel.requestPlayConfig(lifecycle)
        DeviceProgramDataManager.getInstance().pullDeviceProgram()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A repeat launch through navigation arrives here, so the device detail is fetched again,
        // which reruns the power schedule and the update check through the observer.
        viewModel.requestDeviceDetail()
    }
}
