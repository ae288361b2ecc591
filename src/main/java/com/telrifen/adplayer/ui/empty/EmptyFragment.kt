/*
 * Shows the empty or error page. The message text follows DeviceProgramDataManager's errorMsg
 * LiveData. The refresh button asks it to pull the program again, at most once per two seconds.
 * Rapid repeated presses of the same button count toward a dialog that unbinds the device and
 * returns to the binding screen.
 */
package com.telrifen.adplayer.ui.empty

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evrario.lib.nxdesign.dialog.ButtonMessageWrapper
import com.evrario.lib.nxdesign.dialog.ButtonStatus
import com.telrifen.adplayer.BaseFragment
import com.telrifen.adplayer.DeviceProgramDataManager
import com.telrifen.adplayer.R
import com.telrifen.adplayer.data.DeptMediaRepository
import com.telrifen.adplayer.databinding.FragmentErrorBinding
import com.telrifen.adplayer.dialog.SFMessageConfirmDialogFragment
import com.telrifen.adplayer.log.LogUtils
import com.telrifen.adplayer.ui.bind.BindQrcodeActivity
import com.telrifen.network.hostcheck.NetworkCheckActivity
import com.elmelix.unite.comuser.module.point.SensorDataHelper
import com.elmelix.util.toast.ToastUtil

class EmptyFragment:BaseFragment<FragmentErrorBinding,EmptyViewModel>() {
    /**
     * Presses since the last accepted refresh or the last time the dialog opened.
     */
    private var count = 0
    private val maxCount = 5
    private var lastClickTime: Long = 0



    override fun createViewModel(fragment: Fragment): EmptyViewModel =
        ViewModelProvider(fragment).get(EmptyViewModel::class.java)

    override fun initView() {
        super.initView()
        binding.ivError.setImageResource(R.drawable.bg_error_empty)
        binding.btnError.text = "刷新"
        DeviceProgramDataManager.getInstance().pageStatus
        val errorMsg = DeviceProgramDataManager.getInstance().errorMsg
        // Bound to the view lifecycle so the observer stops when the view is destroyed.
        errorMsg.observe(viewLifecycleOwner
        ) { s -> binding.tvError.text = s }

        // The net-check button is nullable in the binding, so the handler is only attached where
        // the layout has it.
        binding.btnNetCheck?.setOnClickListener {
            NetworkCheckActivity.startMe(requireActivity())
        }
        binding.btnError.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // An accepted refresh clears the count first, so only presses within two seconds of it
            // add up. Presses 4 and 5 show the remaining count, and press 5 opens the dialog.
            if (currentTime - lastClickTime > 2000) {
                reset()
                lastClickTime = currentTime // 更新最后点击时间
                ToastUtil.showShort("节目单拉取中")
                trackEvent("pull_program_from_user")
                DeviceProgramDataManager.getInstance().pullDeviceProgram(true)
            }
            count++
            if (count > 3) {
                ToastUtil.showShort("再点击${maxCount - count}次，进入应用重置确认")
            }
            if (count >= maxCount) {
                reset()
                showResetDialog()
            }
        }
    }



    private fun reset() {
        count = 0
    }


    /**
     * Does nothing if the fragment is detached. Confirming resets the device, opens the binding
     * screen and finishes the host activity.
     */
    private fun showResetDialog() {
        (activity)?.let { act ->
            trackEvent("showResetDialog")
            LogUtils.d("重置设备弹窗显示")
            SFMessageConfirmDialogFragment.NewBuilder(act)
                .message("是否需要解除绑定？解除后需重新绑定设备。")
                .addButton(ButtonMessageWrapper("取消", ButtonStatus.ButtonStatusBlack) {
                    it.dismiss()
                })
                .addButton(ButtonMessageWrapper("确定", ButtonStatus.ButtonStatusBlack) {
                    DeptMediaRepository.resetDevice()
                    ToastUtil.showLong("已解除绑定,请重新绑定设备。")
                    trackEvent("confirmReset")
                    LogUtils.d("用户确认重置设备")
                    BindQrcodeActivity.navigation(act)
                    it.dismiss()
                    act.finish()

                }).build()
                .show()
        }
    }



    /**
     * Every event is reported with the same page name.
     */
    private fun trackEvent(eventId: String) {
        SensorDataHelper.trackEvent(eventId, "主页")
    }
}
