/*
 * Shows a login QR code that the view model fetches, and reacts to how that code's state changes.
 * The base fragment builds the binding and view model through the generate overrides, and then
 * calls initView, initObserver and initData. initObserver wires three LiveData streams: the Base64
 * image becomes a bitmap, the page state drives the refresh overlay and its message, and a login
 * result goes to UnifiedLoginManager. A new code is requested by casGetLoginQrcode, either from
 * initData or when the refresh overlay is tapped.
 */
package com.solrodor.base.unifiedlogin.fragment

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.core.view.isVisible
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.base.IUnifiedLoginViewBehavior
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseFragment
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginFragmentQrcodeLoginBinding
import com.solrodor.base.unifiedlogin.ktx.setRoundedBorderBackground

class QrcodeLoginFragment :
    UnifiedLoginBaseFragment<UnifiedLoginFragmentQrcodeLoginBinding, QrcodeLoginViewModel>(),
    View.OnClickListener {

    companion object {

        @JvmStatic
        fun newInstance(): QrcodeLoginFragment {
            return QrcodeLoginFragment()
        }
    }

    override fun generateViewBinding(): UnifiedLoginFragmentQrcodeLoginBinding {
        return UnifiedLoginFragmentQrcodeLoginBinding.inflate(layoutInflater)
    }

    override fun generateViewModel(): QrcodeLoginViewModel {
        return QrcodeLoginViewModel(this)
    }

    override fun initView() {
        // The refresh view acts as the retry button over the QR image, and onClick matches it by
        // id.
        binding.loginQrcodeRefresh.setRoundedBorderBackground()
        binding.loginQrcodeRefresh.setOnClickListener(this)
    }

    override fun initObserver() {
        // Each non-empty emission is decoded from Base64 with DEFAULT flags into bytes, and the
        // whole array becomes the bitmap. The countdown restarts only after a new image is shown,
        // so expiry timing begins at display. A null or empty value brings the refresh overlay
        // back.
        viewModel.loginQrcodeImage.observe(this) {
            if (!it.isNullOrEmpty()) {
                binding.loginQrcodeRefresh.isVisible = false
                val decode = Base64.decode(it.toByteArray(), Base64.DEFAULT)
                binding.ivLoginQrcode.setImageBitmap(
                    BitmapFactory.decodeByteArray(
                        decode,
                        0,
                        decode.size
                    )
                )
                viewModel.timeQrCodeVerityCountDown.restart()
            } else {
                binding.loginQrcodeRefresh.isVisible = true
            }
        }
        viewModel.imageState.observe(this) {
            // Success and Default hide the overlay. Timeout and Failed show it with their own
            // message, and Timeout's background alpha is 229 while Failed's is a fully opaque 255.
            // Any other state hides the overlay.
            when (it) {
                QrcodeLoginViewModel.PageState.Success,
                QrcodeLoginViewModel.PageState.Default -> {
                    binding.loginQrcodeRefresh.isVisible = false
                }
                QrcodeLoginViewModel.PageState.Timeout -> {
                    binding.loginQrcodeRefresh.isVisible = true
                    binding.tvQrcodeLoadResult.text = "二维码已过期"
                    binding.loginQrcodeRefresh.background.alpha = 229
                }
                QrcodeLoginViewModel.PageState.Failed -> {
                    binding.loginQrcodeRefresh.isVisible = true
                    binding.tvQrcodeLoadResult.text = "二维码加载失败"
                    binding.loginQrcodeRefresh.background.alpha = 255
                }
                else -> {
                    binding.loginQrcodeRefresh.isVisible = false
                }
            }
        }
        viewModel.loginResult.observe(this) {
            // Results with null data are ignored, and the login type comes from the manager's
            // current type, not from this fragment.
            it.data?.let { data ->
                UnifiedLoginManager.onLoginSuccess(
                    requireActivity(),
                    UnifiedLoginManager.currentLoginType,
                    data
                )
            }
        }
    }

    override fun initData() {
        // A code is requested only when the stored image is exactly the empty string, so a null
        // value or an existing image skips the request.
        if (viewModel.loginQrcodeImage.value == "") {
           viewModel.casGetLoginQrcode()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.login_qrcode_refresh) {
            viewModel.casGetLoginQrcode()
        }
    }

    override fun needRegisterDismissLoading(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any loading indicator still shown once the view is torn down.
        dismissLoading()
    }
}
