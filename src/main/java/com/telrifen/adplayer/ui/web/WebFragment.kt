/*
 * Plays a media playlist in an ExoPlayerManager drawn into the video view. It toggles a no-network
 * icon as connectivity changes and re-checks the program schedule every minute. The view model's
 * playlist LiveData drives playback, and a network monitor drives the icon. A lifecycle-bound
 * poller triggers the schedule checks. Playback pauses and resumes with the fragment. The monitor,
 * poller and player are torn down together when the view is destroyed.
 */
package com.telrifen.adplayer.ui.web

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.AspectRatioFrameLayout
import com.telrifen.adplayer.BaseFragment
import com.telrifen.adplayer.databinding.FragmentPlayBinding
import com.telrifen.adplayer.device.DeviceApiFactory
import com.telrifen.adplayer.log.LogUtils
import com.telrifen.adplayer.media3.ExoPlayerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PollingUtil
import unnamed.SimpleNetworkMonitor

/**
 * 媒体播放Fragment
 */
class WebFragment : BaseFragment<FragmentPlayBinding, WebViewModel>() {
    companion object {
        val TAG = WebFragment::class.simpleName
    }

    private var exoPlayerManager: ExoPlayerManager? = null
    private var networkMonitor: SimpleNetworkMonitor? = null
    private var timePollingJob: PollingUtil? = null

    override fun createViewModel(fragment: Fragment): WebViewModel {
        return ViewModelProvider(fragment)[WebViewModel::class.java]
    }

    override fun initView() {
        super.initView()
        _binding?.video?.run {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            // The second argument is the negation of isNewDevice, so it is true on devices that
            // are not new. The manager is then bound to the same video view.
            exoPlayerManager = ExoPlayerManager(requireContext(), !DeviceApiFactory.isNewDevice()).apply {
                bindPlayerView(this@run)
            }
        }

        networkMonitor = SimpleNetworkMonitor(requireContext())
        networkMonitor?.registerListener { isAvailable ->
            LogUtils.d(TAG, "onNetWorkChange: $isAvailable")
            onNetWorkChange(isAvailable)
        }
        // The current connection state is applied right away rather than waiting for the
        // listener's first callback.
        networkMonitor?.isNetworkConnected()?.let { onNetWorkChange(it) }
    }

    override fun bindingVM() {
        super.bindingVM()
        viewModel.mediaPlaylist.observe(viewLifecycleOwner) {
            // The observer bails out if the view binding or video view is already gone.
            _binding ?: return@observe
            _binding?.video ?: return@observe

            // The current item is paused and the image memory cache cleared before the new list
            // starts. A mutable copy is handed over, so the LiveData's list is not the one the
            // player holds.
            exoPlayerManager?.pause()
            // 清理glide缓存
            exoPlayerManager?.cleanGlideMemoryAsync()
            exoPlayerManager?.play(it.toMutableList())
        }
    }

    override fun onResume() {
        super.onResume()
        // 重新恢复播放
        exoPlayerManager?.resume()
    }

    override fun onPause() {
        super.onPause()
        // 暂停播放
        exoPlayerManager?.pause()
    }

    override fun initData() {
        super.initData()
        // Any earlier poller is stopped and detached first, so repeated initData calls never leave
        // two pollers ticking.
        timePollingJob?.stop()
        timePollingJob?.let { lifecycle.removeObserver(it) }
        timePollingJob = null
        timePollingJob =
            PollingUtil(
                "节目时间段",
                lifecycle,
                60 * 1000L
            ).also {
                it.setOnTickListener {
                    viewModel.checkProgramList()
                }
                lifecycle.addObserver(it)
            }
    }

    /**
     * 处理网络变化
     */
    private fun onNetWorkChange(isAvailable: Boolean) {
        // The update is launched on the main dispatcher, so views are touched on the UI thread
        // whichever thread calls this. The null-safe binding skips it once the view is gone.
        lifecycleScope.launch(Dispatchers.Main) {
            _binding?.ivWifiOff?.visibility = if (isAvailable){
                View.GONE
            }else {
                View.VISIBLE
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        networkMonitor?.unregisterListener()
        timePollingJob?.stop()
        exoPlayerManager?.release()
        // Nulling the manager turns later resume, pause or playlist calls into no-ops.
        exoPlayerManager = null
    }
}
