/*
 * On start, asks the view model once for the device detail and routes on the result. A success
 * opens MainActivity, and any other result opens BindQrcodeActivity. Either way the splash
 * finishes itself, so it does not stay on the back stack.
 */
package com.telrifen.adplayer.ui.splash

import androidx.lifecycle.lifecycleScope
import com.telrifen.adplayer.BaseActivity
import com.telrifen.adplayer.data.task.DeviceDetailModel
import com.telrifen.adplayer.databinding.ActivitySplashBinding
import com.telrifen.adplayer.network.RequestResult
import com.telrifen.adplayer.ui.bind.BindQrcodeActivity
import com.telrifen.adplayer.ui.main.MainActivity
import kotlinx.coroutines.launch

/**
 * 开始
 */
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // The request suspends inside lifecycleScope, so it is cancelled if the activity is
        // destroyed before the result arrives.
        lifecycleScope.launch {
            val result = viewModel.requestDeviceDetail()
            if (result is RequestResult.Success) {
                onDeviceDetailSuccess(result.data)
            } else {
                onDeviceDetailError()
            }
        }
    }

    private fun onDeviceDetailSuccess(deviceDetailModel: DeviceDetailModel) {
        // The detail model is received but not used; only navigation happens here.
        lifecycleScope.launch {
            MainActivity.navigation(this@SplashActivity)
            finish()
        }
    }

    private fun onDeviceDetailError() {
        BindQrcodeActivity.start(this)
        finish()
    }
}
