/*
 * Collects a verification code for one of five flows, picked by an integer type, and reports the
 * outcome to the host activity. newInstance packs the type, mobile, token and countdown length
 * into the arguments, and initView reads them back. initView then sizes the code input and starts
 * validation once the input is full. The resend button follows the view model's countdown
 * LiveData, which initData starts with the same count. Every validation branch ends in
 * handleResult, which notifies the listener captured in onAttach and shows the error text on
 * failure.
 */
package com.solrodor.base.unifiedlogin.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.activity.UnifiedLoginCodeActivity.VerifyCodeType
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseFragment
import com.solrodor.base.unifiedlogin.core.UnifiedLoginData
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginFragmentVerifyCodeBinding
import com.solrodor.base.unifiedlogin.http.UnifiedLoginResult

class VerifyCodeFragment :
    UnifiedLoginBaseFragment<UnifiedLoginFragmentVerifyCodeBinding, VerifyCodeViewModel>() {

    /**
     * Without arguments this stays 0 rather than taking the InnerDeviceVerify default that
     * initView passes to getInt.
     */
    private var type: Int = 0
    private var mobile: String = ""
    private var token: String = ""
    /**
     * Handed to viewModel.startCountdown in initData, and 60 when the arguments carry no count
     * key.
     */
    private var count: Int = 60

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only hosts that implement OnCodeVerifiedListener get results, and otherwise handleResult
        // can only show errors.
        if (activity is OnCodeVerifiedListener) {
            onCodeVerifiedListener = activity as OnCodeVerifiedListener
        }
    }

    override fun initView() {
        arguments?.let {
            type = it.getInt("type", VerifyCodeType.InnerDeviceVerify.value)
            mobile = it.getString("mobile") ?: ""
            token = it.getString("token") ?: ""
            count = it.getInt("count", 60)
        }
        // Inner flows use 6-digit codes, outer flows 4-digit codes
        val codeLength =
            if (type == VerifyCodeType.InnerDeviceVerify.value || type == VerifyCodeType.InnerLogin.value) 6
            else 4

        binding.descTv.text = getString(R.string.unified_login_code_sent, mobile)
        binding.codeView.setCodeLength(codeLength)
        // Validation fires only when the input length equals codeLength exactly, for example on
        // the sixth digit for InnerLogin or the fourth for OuterLogin, and shorter inputs are
        // ignored.
        binding.codeView.setOnInputChangedListener { code ->
            if (code.length == codeLength) {
                doValidateCode(code)
            }
        }
        binding.resendBtn.setOnClickListener { doRequestCode() }
    }

    override fun initObserver() {
        // A null or non-positive value re-enables the button with the plain label, while a
        // positive value such as 42 keeps it disabled and shows that number.
        viewModel.countdown.observe(this) {
            if (it != null && it > 0) {
                binding.resendBtn.isEnabled = false
                binding.resendBtn.text = getString(R.string.unified_login_resend_code_countdown, it)
            } else {
                binding.resendBtn.isEnabled = true
                binding.resendBtn.text = getString(R.string.unified_login_resend_code)
            }
        }
    }

    override fun initData() {
        viewModel.startCountdown(count)
    }

    private fun doRequestCode() {
        activity?.let { ctx ->
            resetView()
            // The previous error is cleared first, and a failure with null tips falls back to a
            // fixed message.
            viewModel.requestCode(ctx, type, mobile, token) { tips ->
                showErrorTips(tips ?: "验证码发送失败")
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun doValidateCode(code: String) {
        // The error area is cleared even when activity is null or the type matches no branch, and
        // in those cases nothing else happens.
        resetView()
        activity?.let { ctx ->
            when (type) {
                VerifyCodeType.OuterLogin.value -> {
                    viewModel.outerCodeLogin(ctx, mobile, code) { result, data ->
                        handleResult(result == UnifiedLoginResult.Success, data, null, result.message)
                    }
                }
                VerifyCodeType.OuterDeviceVerify.value -> {
                    viewModel.outerCodeValidateAndLogin(ctx, token, code) { result, data ->
                        handleResult(result == UnifiedLoginResult.Success, data, null, result.message)
                    }
                }
                VerifyCodeType.OuterResetPassword.value -> {
                    // Only this path yields a token for the listener, and its lambda parameter
                    // named token shadows the field, which is why the suppression is there.
                    viewModel.outerCodeValidate(ctx, mobile, code) { result, token, message ->
                        handleResult(result, null, token, message)
                    }
                }
                VerifyCodeType.InnerDeviceVerify.value -> {
                    viewModel.innerCodeValidate(ctx, code) { result, message ->
                        handleResult(result, null, null, message)
                    }
                }
                VerifyCodeType.InnerLogin.value -> {
                    viewModel.innerCodeLogin(ctx, mobile, code) { result, data ->
                        handleResult(result == UnifiedLoginResult.Success, data, null, result.message)
                    }
                }
            }
        }
    }

    private fun handleResult(
        success: Boolean,
        loginData: UnifiedLoginData?,
        token: String?,
        message: String?,
    ) {
        // The listener is called for both success and failure, before any error text appears.
        onCodeVerifiedListener?.onCodeVerified(success, loginData, token)
        if (!success) {
            showErrorTips(message)
        }
    }

    private fun resetView() {
        binding.errorTipsTv.visibility = View.GONE
        binding.errorTipsTv.text = ""
    }

    private fun showErrorTips(message: String?) {
        // A null or empty message leaves the error view hidden, as resetView left it.
        if (!message.isNullOrEmpty()) {
            binding.errorTipsTv.text = message
            binding.errorTipsTv.visibility = View.VISIBLE
        }
    }

    override fun generateViewBinding(): UnifiedLoginFragmentVerifyCodeBinding {
        return UnifiedLoginFragmentVerifyCodeBinding.inflate(layoutInflater)
    }

    override fun generateViewModel(): VerifyCodeViewModel {
        return VerifyCodeViewModel(this)
    }

    interface OnCodeVerifiedListener {
        fun onCodeVerified(success: Boolean, loginData: UnifiedLoginData?, token: String?)
    }

    companion object {
        /**
         * A null mobile or token is stored as is and becomes an empty string when initView reads
         * it back.
         */
        fun newInstance(
            type: Int,
            mobile: String?,
            token: String?,
            count: Int = 60
        ): VerifyCodeFragment {
            val args = Bundle().apply {
                putInt("type", type)
                putString("mobile", mobile)
                putString("token", token)
                putInt("count", count)
            }
            val fragment = VerifyCodeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onAttach; it is an ordinary instance property even though it is declared after
     * the companion.
     */
    private var onCodeVerifiedListener: OnCodeVerifiedListener? = null

}
