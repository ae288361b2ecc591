/*
 * Screen that shows a QR code for binding the device and waits for the binding to finish. initView
 * renders the code and wires up the network-check button. initData starts the view model's polling
 * on this lifecycle, and bindingVM reacts to the results. A received device detail logs the device
 * in, records its identity for tracking and for the program data manager, opens the main screen
 * and closes this one. An error shows its message and reveals the network-check button.
 */
package com.telrifen.adplayer.ui.bind

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.sf.basic.scan.encode.QREncode
import com.telrifen.adplayer.BaseActivity
import com.telrifen.adplayer.DeviceProgramDataManager
import com.telrifen.adplayer.data.DeptMediaRepository
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource
import com.telrifen.adplayer.databinding.ActivityBindQrcodeBinding
import com.telrifen.adplayer.log.LogSystem
import com.telrifen.adplayer.ui.main.MainActivity
import com.telrifen.network.hostcheck.NetworkCheckActivity
import com.elmelix.unite.comuser.module.point.SensorDataHelper
import com.elmelix.util.toast.ToastUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 扫码绑定页面
 */
class BindQrcodeActivity  : BaseActivity<ActivityBindQrcodeBinding,BindQrCodeViewModel>() {
    override fun getViewBinding(): ActivityBindQrcodeBinding {
        return ActivityBindQrcodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        SensorDataHelper.trackEvent(
            "unbind", "二维码绑定页面",
            mapOf("qrcode" to DeptMediaDataSource.requestDeviceUUID())
        )
        // The QR image encodes the repository's content string at 512 pixels with no margin.
        val content = DeptMediaRepository.requestQrcodeContent()

        val encodeOptions = QREncode.Builder(this)
          .setContents(content)
          .setSize(512)
          .setMargin(0)
          .build()
        binding.ivBindCode.setImageBitmap(encodeOptions.encodeAsBitmap())
        // btnNetCheck is nullable in the binding, so the listener is set only when the layout
        // contains that view.
        binding.btnNetCheck?.setOnClickListener {
            NetworkCheckActivity.startMe(this)
        }
    }

    override  fun initData() {
        super.initData()
        // Passing this activity's lifecycle lets the poller follow the screen's lifecycle.
        viewModel .startPool(lifecycle)
    }

    override fun bindingVM() {
        super.bindingVM()
        viewModel.deviceDetail.observe(this) { detail ->
            lifecycleScope.launch(Dispatchers.Main) {
                ToastUtil.showLong("【${detail.id}】设备${detail.name}已绑定")
                LogSystem.doLogin(detail.assetCode)
                SensorDataHelper.setUid(detail.id)
                SensorDataHelper.updateProfileSet(detail)
                MainActivity.navigation(this@BindQrcodeActivity)
                DeviceProgramDataManager.getInstance().also {
                    it.setDeviceId(detail.id, detail.name)
                }
                // Finishing removes the bind screen, so pressing back from the main screen does
                // not return here.
                this@BindQrcodeActivity.finish()
            }
        }
        viewModel.error.observe(this) {
            binding.tvBindError.text = it
            // The button is revealed only after a failure, giving the user a way to check the
            // network.
            binding.btnNetCheck?.visibility = View.VISIBLE
        }
    }
    companion object{
        /**
         * Starts the screen from the given context exactly as it is.
         */
        fun navigation(context: Context){
            context.startActivity(Intent(context,BindQrcodeActivity::class.java))
        }

        /**
         * Adds NEW_TASK for callers without an activity context, such as a receiver or a service.
         */
        fun start(context: Context) {
            val intent = Intent(context, BindQrcodeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
