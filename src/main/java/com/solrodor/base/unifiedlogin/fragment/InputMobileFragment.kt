/*
 * Collects an 11-digit phone number and requests an SMS verification code for it. The type
 * argument chooses one of two modes: completing the hidden middle digits of a masked number, or
 * typing a whole number. Input from either view passes through onInputChanged into mobile.
 * Reaching 11 characters triggers doRequestCode, which hands type, number and token to
 * InputMobileViewModel. The result returns through onCodeSent, which updates the error tip and
 * forwards it to the host activity when that activity implements OnRequestCodeListener.
 */
package com.solrodor.base.unifiedlogin.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.activity.UnifiedLoginCodeActivity
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseFragment
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginFragmentInputMobileBinding
import com.solrodor.base.unifiedlogin.dialog.UnifiedLoginTipsDialog
import com.solrodor.base.unifiedlogin.http.UnifiedLoginResult

/**
 * 输入手机号
 */
class InputMobileFragment : UnifiedLoginBaseFragment<UnifiedLoginFragmentInputMobileBinding, InputMobileViewModel>() {

    /**
     * Implemented by the host activity to learn the outcome of each code request; count carries
     * the resend interval reported by the view model.
     */
    interface OnRequestCodeListener {
        fun onCodeSent(success: Boolean, mobile: String?, count: Int, message: String?)
    }

    /**
     * The InnerDeviceVerify default applies when no argument is supplied, and it selects the
     * completion view.
     */
    private var type: Int = UnifiedLoginCodeActivity.VerifyCodeType.InnerDeviceVerify.value
    /**
     * Holds the number as passed in, possibly masked with '#', until onInputChanged overwrites it
     * with the user's current input.
     */
    private var mobile: String = ""
    private var token: String = ""
    private var onRequestCodeListener: OnRequestCodeListener? = null

    companion object {
        /**
         * A null mobile or token is stored as null here and becomes an empty string in initView.
         */
        fun newInstance(type: Int, mobile: String?, token: String?): InputMobileFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putString("mobile", mobile)
            args.putString("token", token)
            val fragment = InputMobileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, the listener stays null and results appear
        // only in the error tip.
        activity?.let {
            if (it is OnRequestCodeListener) {
                onRequestCodeListener = it
            }
        }
    }

    override fun generateViewModel(): InputMobileViewModel {
        return InputMobileViewModel(this)
    }

    override fun generateViewBinding(): UnifiedLoginFragmentInputMobileBinding {
        return UnifiedLoginFragmentInputMobileBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Arguments are read here, so type, mobile and token must be settled before either view is
        // configured below.
        arguments?.let { args ->
            type = args.getInt("type", UnifiedLoginCodeActivity.VerifyCodeType.InnerDeviceVerify.value)
            mobile = args.getString("mobile") ?: ""
            token = args.getString("token") ?: ""
        }
        if (type == UnifiedLoginCodeActivity.VerifyCodeType.InnerDeviceVerify.value) {
            showCompleteMobileView()
        } else {
            showInputMobileView()
        }
    }

    /**
     * 补全手机号
     * 中间空缺部分以`#`占位，保留前后部分，由用户补全空缺位
     */
    private fun showCompleteMobileView() {
        if (mobile.length < 11) {
            // 弹出提示，因参数不正确无法获取验证码，关闭该页面
            UnifiedLoginTipsDialog.showTips(
                requireActivity(), UnifiedLoginResult.CasMobileEmpty.message,
                getString(R.string.unified_login_ok)
            ) {
                requireActivity().finish()
            }
            return
        }
        // 以#定位中间空缺的位数
        val first = mobile.indexOf("#")
        // Example: "138####5678" gives first 3 and last 7, so prefix "138", suffix "5678" and 4
        // blanks go to setCompleteType.
        val last = mobile.lastIndexOf("#") + 1
        val preMobile = mobile.substring(0, first)
        val nextMobile = mobile.substring(last)

        binding.descTv.text = getString(R.string.unified_login_mobile_desc_inner_complete)
        binding.mobileCompleteView.visibility = View.VISIBLE
        binding.mobileEdit.visibility = View.GONE
        binding.mobileCompleteView.setCompleteType(last - first, preMobile, nextMobile)
        // Each change replaces mobile with the completed text, and reaching 11 characters sends
        // the request without a button press.
        binding.mobileCompleteView.setOnInputChangedListener {
            onInputChanged(it)
        }
        binding.requestCodeBtn.setOnClickListener {
            doRequestCode()
        }
    }

    /**
     * 输入完整的手机号
     */
    private fun showInputMobileView() {
        if (type == UnifiedLoginCodeActivity.VerifyCodeType.OuterResetPassword.value) {
            binding.titleTv.text = getText(R.string.unified_login_forget_password)
            binding.descTv.text = getText(R.string.unified_login_mobile_desc_reset_password)
        } else {
            binding.titleTv.text = getText(R.string.unified_login_title_mobile_bind)
            binding.descTv.text = getText(R.string.unified_login_mobile_desc_outer_login)
        }
        binding.mobileCompleteView.visibility = View.GONE
        binding.mobileEdit.visibility = View.VISIBLE
        // This watcher only enables the button at 11 characters and never disables it; disabling
        // is left to onInputChanged.
        binding.mobileEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 11) {
                    binding.requestCodeBtn.isEnabled = true
                }
            }
        })
        // The prefilled number is set before the second watcher is attached. It can therefore
        // enable the button through the first watcher, but it does not send a request
        // automatically.
        if (mobile.isNotEmpty()) {
            binding.mobileEdit.setText(mobile)
            if (binding.mobileEdit.text != null && binding.mobileEdit.text!!.isNotEmpty()) {
                // Places the cursor after the prefilled text.
                binding.mobileEdit.setSelection(binding.mobileEdit.text!!.length)
            }
        }
        binding.mobileEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onInputChanged(s?.toString())
            }
        })
        binding.requestCodeBtn.setOnClickListener {
            doRequestCode()
        }
        binding.mobileEdit.requestFocus()
    }

    /**
     * Shared by both views: an 11-character value enables the button and fires the request at
     * once, and any other length disables the button.
     */
    private fun onInputChanged(text: String?) {
        mobile = text ?: ""
        if (mobile.length == 11) {
            binding.requestCodeBtn.isEnabled = true
            doRequestCode()
        } else {
            binding.requestCodeBtn.isEnabled = false
        }
    }

    private fun doRequestCode() {
        activity?.let { act ->
            if (mobile.length == 11) {
                // Captured so the callback reports the number that was actually sent, even if the
                // user edits mobile before the response arrives.
                val requestedMobile = mobile
                viewModel.requestCode(act, type, requestedMobile, token) { success, interval, errorMessage ->
                    onCodeSent(success, requestedMobile, interval, errorMessage)
                }
            } else {
                // Reached when the button is pressed while the number is not 11 characters long.
                onMobileError()
            }
        }
    }

    private fun onCodeSent(requestSuccess: Boolean, mobile: String?, interval: Int, errorMessage: String?) {
        // A failure with no message leaves the error tip as it was, and a success hides it; the
        // listener is notified in every case.
        if (!requestSuccess && !errorMessage.isNullOrEmpty()) {
            // 自己显示错误信息
            binding.errorTipsTv.visibility = View.VISIBLE
            binding.errorTipsTv.text = errorMessage
        } else if (requestSuccess) {
            binding.errorTipsTv.visibility = View.GONE
        }
        onRequestCodeListener?.onCodeSent(requestSuccess, mobile, interval, errorMessage)
    }

    private fun onMobileError() {
        binding.errorTipsTv.visibility = View.VISIBLE
        binding.errorTipsTv.text = getString(R.string.unified_login_input_mobile_error)
    }
}
