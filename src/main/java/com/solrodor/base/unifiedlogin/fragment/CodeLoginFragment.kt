package com.solrodor.base.unifiedlogin.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.activity.UnifiedLoginCodeActivity
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseFragment
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseViewModel
import com.solrodor.base.unifiedlogin.core.UnifiedLoginAction
import com.solrodor.base.unifiedlogin.core.UnifiedLoginData
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.core.UnifiedLoginPrefs
import com.solrodor.base.unifiedlogin.core.UnifiedLoginType
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginFragmentCodeBinding
import com.solrodor.base.unifiedlogin.dialog.UnifiedLoginTipsDialog
import com.solrodor.base.unifiedlogin.http.UnifiedLoginInner
import com.solrodor.base.unifiedlogin.http.UnifiedLoginOuter
import com.solrodor.base.unifiedlogin.util.getCheckBoxButton
import com.solrodor.base.unifiedlogin.util.getThemeColor

/**
 * 短信验证码登录
 */
class CodeLoginFragment :
    UnifiedLoginBaseFragment<UnifiedLoginFragmentCodeBinding, UnifiedLoginBaseViewModel>() {
    companion object {
        fun newInstance(): CodeLoginFragment {
            return CodeLoginFragment()
        }
    }

    /**
     * Copied from UnifiedLoginManager once in initView and never refreshed. doRequestCode reads it
     * to choose between the outer and inner SMS requests, and initData reads it to choose which
     * saved mobile to prefill.
     */
    private var currentLoginType: Int = 0
    /**
     * Receives the result of UnifiedLoginCodeActivity. It stays null until initLauncher runs, and
     * doRequestCode calls initLauncher again only when it is still null.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun initView() {
        currentLoginType = UnifiedLoginManager.currentLoginType
        initLauncher()
        binding.mobileEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Enables the request button only at exactly 11 characters. For example, 10 characters
            // leave it disabled, 11 enable it, and typing a 12th disables it again.
            override fun afterTextChanged(s: Editable?) {
                binding.requestCodeBtn.isEnabled = s != null && s.length == 11
            }
        })
        // When no user protocol action is configured, the checkbox and its text are hidden and the
        // click handler below skips the agreement check entirely.
        val userProtocolCfg = UnifiedLoginManager.config.uiConfig?.userProtocolAction
        if (userProtocolCfg != null) {
            showUserProtocol(userProtocolCfg)
        } else {
            binding.userProtocolCb.visibility = View.GONE
            binding.userProtocolTv.visibility = View.GONE
        }
        binding.requestCodeBtn.setOnClickListener {
            resetView()
            // An unchecked agreement goes through the tips dialog instead of failing outright,
            // because the dialog's confirm path ticks the box and continues to doRequestCode.
            if (userProtocolCfg != null && !binding.userProtocolCb.isChecked) {
                showUserProtocolTipsDialog(userProtocolCfg)
            } else {
                doRequestCode()
            }
        }
    }

    private fun initLauncher() {
        // Only a RESULT_OK result with non-null data, while the fragment is still attached, is
        // handled. A cancelled or empty result does nothing, with no fail callback and no toast.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null && activity != null) {
                    // The result type picks which login type is reported. A type matching neither
                    // branch, including the -1 read when the extra is absent, is dropped without
                    // any message.
                    val type = data.getIntExtra("type", -1)
                    if (type == UnifiedLoginCodeActivity.VerifyCodeType.InnerLogin.value) {
                        // If loginData is missing, or the cast to UnifiedLoginData throws, control
                        // falls through to onLoginFail and the toast. On success, the labelled
                        // return skips both.
                        try {
                            val loginData = data.getSerializableExtra("loginData")
                            if (loginData != null) {
                                // Loading is shown here but not dismissed in this callback, so it
                                // stays visible while onLoginSuccess proceeds.
                                showLoading("登录中")
                                UnifiedLoginManager.onLoginSuccess(requireActivity(), UnifiedLoginType.InnerCode, loginData as UnifiedLoginData)
                                return@registerForActivityResult
                            }
                        } catch (e: Exception) {
                            UnifiedLoginManager.e(e)
                        }
                        UnifiedLoginManager.onLoginFail(UnifiedLoginType.InnerCode, "登录失败，请重试")
                        showToast("登录失败，请重试")
                    } else if (type == UnifiedLoginCodeActivity.VerifyCodeType.OuterLogin.value) {
                        // Mirrors the inner branch, but reports success or failure as
                        // OUTER_VERIFY_CODE.
                        try {
                            val loginData = data.getSerializableExtra("loginData")
                            if (loginData != null) {
                                showLoading("登录中")
                                UnifiedLoginManager.onLoginSuccess(requireActivity(), UnifiedLoginType.OUTER_VERIFY_CODE, loginData as UnifiedLoginData)
                                return@registerForActivityResult
                            }
                        } catch (e: Exception) {
                            UnifiedLoginManager.e(e)
                        }
                        UnifiedLoginManager.onLoginFail(UnifiedLoginType.OUTER_VERIFY_CODE, "登录失败，请重试")
                        showToast("登录失败，请重试")
                    }
                }
            }
        }
    }

    private fun showUserProtocol(userProtocolCfg: UnifiedLoginAction) {
        // The theme-specific checkbox drawable replaces the default only when the helper returns
        // one.
        val drawable = requireContext().getCheckBoxButton()
        if (drawable != null) {
            binding.userProtocolCb.buttonDrawable = drawable
        }
        binding.userProtocolCb.visibility = View.VISIBLE
        binding.userProtocolTv.visibility = View.VISIBLE
        val readStr = getString(R.string.unified_login_verify_code_read_and_agree)
        val protocolStr = getString(R.string.unified_login_user_protocol, userProtocolCfg.label)
        val spannableStr = SpannableString(readStr + protocolStr)
        val highlight = requireContext().getThemeColor(
            R.attr.unifiedLoginTextPrimary,
            R.color.unified_login_text_primary,
        )
        // Only the protocol part is coloured. For example, if readStr has 6 characters and
        // protocolStr has 8, the span covers indexes 6 to 14, and text inserted at index 6 would
        // also take the colour.
        spannableStr.setSpan(ForegroundColorSpan(highlight), readStr.length, spannableStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.userProtocolTv.text = spannableStr
        // The whole text view is clickable, not just the highlighted protocol label.
        binding.userProtocolTv.setOnClickListener {
            userProtocolCfg.onClick(it)
        }
    }

    private fun showUserProtocolTipsDialog(userProtocolCfg: UnifiedLoginAction) {
        activity?.let {
            // The first lambda runs when the user agrees: it ticks the checkbox and requests the
            // code. The second lambda shows the protocol hint as an error instead.
            UnifiedLoginTipsDialog.showUserProtocolTips(it, userProtocolCfg, {
                binding.userProtocolCb.isChecked = true
                doRequestCode()
            }, {
                val err =
                    getString(R.string.unified_login_user_protocol_hint)
                onError(err)
            })
        }
    }

    private fun doRequestCode() {
        // Repeated here because the dialog's confirm path calls this method directly, without
        // passing through the click handler's resetView.
        resetView()
        activity?.let {
            val mobile = binding.mobileEdit.text?.toString() ?: ""
            // Rejects only input shorter than 11 characters. This matters on the dialog path,
            // which does not depend on the button's enabled state.
            if (mobile.length < 11) {
                showToast("请输入完整手机号码")
            } else {
                showLoading("发送中")
                // Any login type other than OUTER_VERIFY_CODE goes to the inner request.
                if (currentLoginType == UnifiedLoginType.OUTER_VERIFY_CODE) {
                    // The duration returned by the outer request is handed to the code screen.
                    // Loading is dismissed on both success and failure.
                    UnifiedLoginOuter.requestSmsCode(it, mobile, "") { success, duration, error ->
                        dismissLoading()
                        if (success) {
                            if (launcher == null) {
                                initLauncher()
                            }
                            launcher?.launch(UnifiedLoginCodeActivity.buildIntent(it, UnifiedLoginCodeActivity.VerifyCodeType.OuterLogin, mobile, "", duration))
                        } else {
                            val err = error ?: "请求短信验证码失败，请稍后重试"
                            onError(err)
                        }
                    }
                    // The mobile is saved right after the request call, regardless of the
                    // callback's success flag, so initData can prefill it next time.
                    UnifiedLoginPrefs.putOuterMobile(it, mobile)
                } else {
                    // The inner request passes 86 along with the mobile. It gets no duration back,
                    // so the code screen is opened with a fixed 60.
                    UnifiedLoginInner.requestSmsCode(it, 86, mobile) { success, error ->
                        dismissLoading()
                        if (success) {
                            if (launcher == null) {
                                initLauncher()
                            }
                            launcher?.launch(UnifiedLoginCodeActivity.buildIntent(it, UnifiedLoginCodeActivity.VerifyCodeType.InnerLogin, mobile, "", 60))
                        } else {
                            val err = error ?: "请求短信验证码失败，请稍后重试"
                            onError(err)
                        }
                    }
                    UnifiedLoginPrefs.putInnerMobile(it, mobile)
                }
            }
        }
    }

    /**
     * The error is shown twice: once as a transient toast and once in the label, which stays
     * visible until resetView hides it.
     */
    private fun onError(err: String) {
        showToast(err)
        binding.errorTipsTv.text = err
        binding.errorTipsTv.visibility = View.VISIBLE
    }

    private fun resetView() {
        binding.errorTipsTv.visibility = View.GONE
    }

    /**
     * Relies on currentLoginType having been copied in initView. Any type other than the two
     * listed leaves the field empty.
     */
    override fun initData() {
        activity?.let {
            val mobile = when (currentLoginType) {
                UnifiedLoginType.OUTER_VERIFY_CODE -> {
                    UnifiedLoginPrefs.getOuterMobile(it)
                }
                UnifiedLoginType.InnerCode -> {
                    UnifiedLoginPrefs.getInnerMobile(it)
                }
                else -> {
                    null
                }
            }
            if (!mobile.isNullOrEmpty()) {
                // After prefilling, the cursor is moved to the end of the text so the user can
                // keep typing or delete from there.
                binding.mobileEdit.setText(mobile)
                binding.mobileEdit.text?.let {
                    binding.mobileEdit.setSelection(it.length)
                }
            }
        }
    }

    override fun generateViewBinding(): UnifiedLoginFragmentCodeBinding {
        return UnifiedLoginFragmentCodeBinding.inflate(layoutInflater)
    }

    override fun generateViewModel(): UnifiedLoginBaseViewModel {
        return UnifiedLoginBaseViewModel(this)
    }

    override fun needRegisterDismissLoading(): Boolean {
        return true
    }
}
