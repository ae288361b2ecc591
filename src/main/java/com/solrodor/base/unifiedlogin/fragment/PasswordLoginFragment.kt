/*
 * Runs a password sign-in screen in one of two modes, chosen once from
 * UnifiedLoginManager.currentLoginType. OUTER_PASSWORD takes a mobile number; any other type takes
 * an account ID whose input rule comes from the UI config. Text watchers copy both fields into
 * PasswordLoginViewModel, and initData fills the fields and the remember box from
 * UnifiedLoginPrefs. A login tap first checks the optional user-protocol box; doLogin then asks
 * the view model to log in and turns each UnifiedLoginResult into error text, a dialog or a
 * device-verification screen. Reset-password and verification screens return through one shared
 * activity-result launcher, and login outcomes are reported to UnifiedLoginManager through
 * onLoginFinished.
 */
package com.solrodor.base.unifiedlogin.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.activity.UnifiedLoginCodeActivity
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseFragment
import com.solrodor.base.unifiedlogin.core.UnifiedLoginAction
import com.solrodor.base.unifiedlogin.core.UnifiedLoginData
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.core.UnifiedLoginPrefs
import com.solrodor.base.unifiedlogin.core.UnifiedLoginType
import com.solrodor.base.unifiedlogin.core.UnifiedLoginUserIdConfig
import com.solrodor.base.unifiedlogin.core.UnifiedLoginUserIdType
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginFragmentPasswordBinding
import com.solrodor.base.unifiedlogin.dialog.UnifiedLoginTipsDialog
import com.solrodor.base.unifiedlogin.http.UnifiedLoginResult
import com.solrodor.base.unifiedlogin.util.getCheckBoxButton
import com.solrodor.base.unifiedlogin.util.getThemeColor
import com.solrodor.base.unifiedlogin.widget.NumberInputFilter

/**
 * 密码登录，登录类型为 2 时使用手机号，否则使用账号
 */
class PasswordLoginFragment : UnifiedLoginBaseFragment<UnifiedLoginFragmentPasswordBinding, PasswordLoginViewModel>() {

    /**
     * Copied from UnifiedLoginManager in initView and compared with
     * UnifiedLoginType.OUTER_PASSWORD throughout to choose the mobile or account hints, saved
     * prefs, labels and login path.
     */
    private var currentLoginType: Int = 0
    /**
     * Shared by the reset-password screen and both device-verification screens; the callback tells
     * their results apart by the "type" extra of the returned Intent.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun initView() {
        // Must be set before the branch below and before initData, which reads it to pick which
        // saved credentials to load.
        currentLoginType = UnifiedLoginManager.currentLoginType
        // registerForActivityResult must run before the fragment is started, so it is called
        // during view setup rather than from a dialog button.
        initLauncher()
        if (currentLoginType == UnifiedLoginType.OUTER_PASSWORD) {
            initMobileView()
        } else {
            initUserIdView()
        }
        binding.userIdEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.userId.value = s?.toString()
                // The button is enabled only when both fields have text. Each watcher checks its
                // own new value and the other field's current text, so typing an ID while the
                // password is empty keeps the button disabled.
                binding.loginBtn.isEnabled = !s.isNullOrEmpty() && !binding.passwordEdit.text.isNullOrEmpty()
            }
        })
        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.password.value = s?.toString()
                binding.loginBtn.isEnabled = !s.isNullOrEmpty() && !binding.userIdEdit.text.isNullOrEmpty()
            }
        })

        // The checkbox drawable is replaced only when the theme helper returns one; otherwise the
        // layout default stays.
        requireContext().getCheckBoxButton()?.let {
            binding.rememberCb.buttonDrawable = it
        }

        binding.rememberCb.setOnCheckedChangeListener { _, isChecked ->
            viewModel.remember.value = isChecked
        }

        // A configured protocol action makes agreement a precondition of login. With none, the
        // protocol group is hidden and the click handler never shows the agreement dialog.
        val userProtocolAction = UnifiedLoginManager.config.uiConfig?.userProtocolAction
        if (userProtocolAction != null) {
            requireContext().getCheckBoxButton()?.let {
                binding.userProtocolCb.buttonDrawable = it
            }
            binding.userProtocolGroup.visibility = View.VISIBLE
            binding.userProtocolTv.text = getString(R.string.unified_login_user_protocol, userProtocolAction.label)
            binding.userProtocolTv.setOnClickListener { userProtocolAction.onClick(it) }
        } else {
            binding.userProtocolGroup.visibility = View.GONE
        }

        binding.loginBtn.setOnClickListener {
            // Clears old error text and lock styling before deciding. doLogin clears them again,
            // which covers the dialog and activity-result paths that reach it without this click.
            resetView()
            if (userProtocolAction != null && !binding.userProtocolCb.isChecked) {
                //需要勾选用户协议
                showUserProtocolTipsDialog(userProtocolAction)
            } else {
                doLogin()
            }
        }
    }

    private fun initUserIdView() {
        binding.userIdEdit.hint = getString(R.string.unified_login_hint_input_user_id)
        val userIdConfig = UnifiedLoginManager.config.uiConfig?.userIdConfig ?: UnifiedLoginUserIdConfig()
        // NUMBER uses a numeric keyboard with NumberInputFilter, and any other type uses a text
        // keyboard with a LengthFilter. Both take userIdConfig.maxLength, which comes from a
        // default UnifiedLoginUserIdConfig when the UI config has none.
        if (userIdConfig.type == UnifiedLoginUserIdType.NUMBER) {
            binding.userIdEdit.inputType = InputType.TYPE_CLASS_NUMBER
            binding.userIdEdit.filters = arrayOf(NumberInputFilter(userIdConfig.maxLength))
        } else {
            binding.userIdEdit.inputType = InputType.TYPE_CLASS_TEXT
            binding.userIdEdit.filters = arrayOf(InputFilter.LengthFilter(userIdConfig.maxLength))
        }

        // In account mode this label opens the inner password manager, not the reset-code screen
        // that mobile mode uses.
        binding.passwordManageTv.text = getString(R.string.unified_login_password_manage)
        binding.passwordManageTv.setOnClickListener {
            launchCasPasswordActivity()
        }
    }

    private fun initMobileView() {
        binding.userIdEdit.hint = getString(R.string.unified_login_hint_input_mobile)
        binding.userIdEdit.inputType = InputType.TYPE_CLASS_NUMBER
        // Passes 11 to NumberInputFilter, where account mode passes the configured maxLength.
        binding.userIdEdit.filters = arrayOf(NumberInputFilter(11))

        binding.passwordManageTv.text = getString(R.string.unified_login_forget_password)
        binding.passwordManageTv.setOnClickListener {
            launchPassPasswordActivity()
        }
    }

    private fun initLauncher() {
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing Intent or a missing extra both become -1. Only the two
                // device-verification types are handled; a RESULT_OK carrying any other type value
                // does nothing.
                val type = it.data?.getIntExtra("type", -1) ?: -1
                // Inner verification only binds the device, so doLogin sends the credentials held
                // by the view model again.
                if (type == UnifiedLoginCodeActivity.VerifyCodeType.InnerDeviceVerify.value) {
                    //内网设备验证成功后重新登录
                    doLogin()
                } else if (type == UnifiedLoginCodeActivity.VerifyCodeType.OuterDeviceVerify.value) {
                    //外网设备验证成功后直接使用返回的登录数据
                    try {
                        // The cast below throws if the extra is not UnifiedLoginData. The catch
                        // logs the error and falls through to the failure report, as a null extra
                        // does.
                        val loginData = it.data!!.getSerializableExtra("loginData")
                        if (loginData != null) {
                            showLoading("登录中")
                            onLoginFinished(loginData as UnifiedLoginData, null)
                            // Returns early so the failure report after the try block runs only
                            // when no usable data came back.
                            return@registerForActivityResult
                        }
                    } catch (e: Exception) {
                        UnifiedLoginManager.e(e)
                    }
                    onLoginFinished(null, "登录失败，请重试")
                    showToast("登录失败，请重试")
                }
            }
        }
    }

    override fun initData() {
        // Outer mode reads the saved mobile, password and remember flag; account mode reads the
        // saved user ID, inner password and inner flag. The remember default comes from the UI
        // config and is false when there is none.
        val isMobile = currentLoginType == UnifiedLoginType.OUTER_PASSWORD
        val defaultRemember = UnifiedLoginManager.config.uiConfig?.rememberPassword ?: false
        // Skipped when the fragment has no activity, which leaves the fields empty.
        activity?.let { context ->
            if (isMobile) {
                binding.userIdEdit.initEditText(UnifiedLoginPrefs.getOuterMobile(context))
                binding.passwordEdit.initEditText(UnifiedLoginPrefs.getOuterPassword(context))
                binding.rememberCb.isChecked = UnifiedLoginPrefs.getOuterRemember(context, defaultRemember)
            } else {
                binding.userIdEdit.initEditText(UnifiedLoginPrefs.getUserId(context))
                binding.passwordEdit.initEditText(UnifiedLoginPrefs.getInnerPassword(context))
                binding.rememberCb.isChecked = UnifiedLoginPrefs.getInnerRemember(context, defaultRemember)
            }
        }
    }

    /**
     * Null or empty text leaves the field unchanged. The length is read back from the field
     * because setText runs the input filters: with a LengthFilter of 10, a 12-character saved ID
     * is stored as 10 characters and the cursor goes to 10.
     */
    private fun EditText.initEditText(text: String?) {
        if (!text.isNullOrEmpty()) {
            setText(text)
            val length = this.text?.length ?: 0
            if (length > 0) {
                setSelection(length)
            }
        }
    }

    /**
     * 登录
     */
    private fun doLogin() {
        resetView()
        activity?.let {
            // true selects the outer (mobile) path. The callback supplies the result, login data
            // on success, and a token that the device-error branches use.
            viewModel.login(it, currentLoginType == UnifiedLoginType.OUTER_PASSWORD) { result, loginData, token ->
                when (result) {
                    UnifiedLoginResult.Success -> {
                        onLoginFinished(loginData, null)
                    }
                    // These two code errors skip the inline error text and go straight to the
                    // failure report.
                    UnifiedLoginResult.CasInvalidSmsVerifyCode, UnifiedLoginResult.CasVerifyCodeErrorMax -> {
                        onLoginFinished(null, result.message)
                    }
                    else -> {
                        // Every other result shows its message inline, may open a dialog or
                        // verification offer, and is then reported as a failure at once, before
                        // the user acts on that dialog.
                        binding.errorTipsTv.visibility = View.VISIBLE
                        binding.errorTipsTv.text = result.message
                        if (result == UnifiedLoginResult.CasAccountLocked) {
                            onInnerAccountLocked()
                        } else if (result == UnifiedLoginResult.NeedPasswordErrorTips) {
                            showPasswordErrorTipsDialog(result.message)
                        } else if (result == UnifiedLoginResult.PassAccountLocked) {
                            onOuterAccountLocked(result.message)
                        } else if (result == UnifiedLoginResult.CasDeviceError) {
                            // A null token becomes empty, so onCasDeviceError shows the
                            // missing-mobile tip instead of offering binding. The token is passed
                            // there as the mobile number.
                            onCasDeviceError(token ?: "")
                        } else if (result == UnifiedLoginResult.PassDeviceError) {
                            // An empty token makes onPassDeviceError return without a dialog, so
                            // only the inline error shows.
                            onPassDeviceError(token ?: "")
                        }
                        onLoginFinished(null, result.message)
                    }
                }
            }
        }
    }

    /**
     * 登录结束
     */
    private fun onLoginFinished(data: UnifiedLoginData?, error: String?) {
        activity?.let {
            if (data != null) {
                // Success and failure are both reported with currentLoginType; a null error gets a
                // generic message.
                UnifiedLoginManager.onLoginSuccess(it, currentLoginType, data)
            } else {
                UnifiedLoginManager.onLoginFail(currentLoginType, error ?: "登录失败，请重试")
            }
        }
    }

    /**
     * 内网用户账号被锁
     */
    private fun onInnerAccountLocked() {
        activity?.let {
            // Turns the password label into a primary-coloured unlock link and shows the unlock
            // hint; resetView undoes both on the next attempt.
            binding.passwordManageTv.text = getString(R.string.unified_login_lock_account)
            binding.passwordManageTv.setTextColor(it.getThemeColor(R.attr.unifiedLoginPrimaryColor, R.color.unified_login_primary_color))
            binding.unlockTipsTv.visibility = View.VISIBLE
            UnifiedLoginTipsDialog.showTips(it, "您的密码错误次数过多，账号已被锁定，请解锁并重置密码", "知道了") {
            }
        }
    }

    /**
     * 密码错误提示
     */
    private fun showPasswordErrorTipsDialog(message: String?) {
        activity?.let {
            // The first button opens the reset-password code screen with the typed ID; the second
            // has no action.
            UnifiedLoginTipsDialog.showTips(it, message ?: "", "找回密码", {
                launchPassPasswordActivity()
            }, "重新输入", null)
        }
    }

    /**
     * 外网用户账号被锁
     */
    private fun onOuterAccountLocked(message: String?) {
        activity?.let {
            // Only recolours the label. Unlike the inner lock, it keeps the label text and shows
            // no unlock hint.
            binding.passwordManageTv.setTextColor(it.getThemeColor(R.attr.unifiedLoginPrimaryColor, R.color.unified_login_primary_color))
            UnifiedLoginTipsDialog.showTips(it, message ?: "", "知道了") {
            }
        }
    }

    /**
     * 重置输入提示
     */
    private fun resetView() {
        binding.errorTipsTv.visibility = View.GONE
        binding.unlockTipsTv.visibility = View.GONE
        // Restores the mode's default label and secondary colour, which reverses what the lock
        // handlers change.
        binding.passwordManageTv.text = if (currentLoginType == UnifiedLoginType.OUTER_PASSWORD)
            getString(R.string.unified_login_forget_password) else getString(R.string.unified_login_password_manage)
        context?.let {
            binding.passwordManageTv.setTextColor(it.getThemeColor(R.attr.unifiedLoginTextSecondary, R.color.unified_login_text_secondary))
        }
    }

    /**
     * 用户协议选择提示
     */
    private fun showUserProtocolTipsDialog(userProtocolAction: UnifiedLoginAction) {
        activity?.let {
            UnifiedLoginTipsDialog.showUserProtocolTips(it, userProtocolAction, {
                // The first callback ticks the box, so later taps skip this dialog, and then logs
                // in. The second shows the protocol hint both as a toast and as inline error text.
                binding.userProtocolCb.isChecked = true
                doLogin()
            }, {
                val str = getString(R.string.unified_login_user_protocol_hint)
                showToast(str)
                binding.errorTipsTv.text = str
                binding.errorTipsTv.visibility = View.VISIBLE
            })
        }
    }

    private fun launchCasPasswordActivity() {
        activity?.let {
            UnifiedLoginManager.startInnerPasswordManager(it)
        }
    }

    private fun launchPassPasswordActivity() {
        activity?.let {
            // Registers the launcher again if it is missing, then opens the reset screen with the
            // typed ID or mobile and an empty token.
            if (launcher == null) {
                initLauncher()
            }
            launcher?.launch(UnifiedLoginCodeActivity.buildIntent(it, UnifiedLoginCodeActivity.VerifyCodeType.OuterResetPassword, binding.userIdEdit.text?.toString() ?: "", ""))
        }
    }

    /**
     * 内网登录设备未绑定，手机号为空时仅提示
     */
    private fun onCasDeviceError(mobile: String) {
        // An empty mobile shows the CasMobileEmpty message instead of the bind offer; the !!
        // expects that result to carry a message.
        if (mobile.isEmpty()) {
            onCasMobileEmpty(UnifiedLoginResult.CasMobileEmpty.message!!)
            return
        }
        activity?.let { fragmentActivity ->
            UnifiedLoginTipsDialog.showTips(fragmentActivity, getString(R.string.unified_login_cas_device_error_tips),
                    getString(R.string.unified_login_bind_device), {
                resetView()
                if (launcher == null) {
                    initLauncher()
                }
                // Inner verification uses the mobile from the login callback, not the typed
                // account ID. On RESULT_OK the launcher callback calls doLogin again.
                launcher?.launch(UnifiedLoginCodeActivity.buildIntent(fragmentActivity, UnifiedLoginCodeActivity.VerifyCodeType.InnerDeviceVerify, mobile, ""))
            }, getString(R.string.unified_login_cancel), null)
        }
    }

    /**
     * 内网登录设备未绑定，若不存在手机号
     */
    private fun onCasMobileEmpty(message: String) {
        activity?.let {
            UnifiedLoginTipsDialog.showTips(it, message, getString(R.string.unified_login_ok)) {
            }
        }
    }

    private fun onPassDeviceError(token: String) {
        // Without a token no verification screen is offered.
        if (token.isEmpty()) return
        activity?.let { fragmentActivity ->
            UnifiedLoginTipsDialog.showTips(fragmentActivity, getString(R.string.unified_login_pass_device_error_tips),
                    getString(R.string.unified_login_bind_device), {
                resetView()
                if (launcher == null) {
                    initLauncher()
                }
                // Outer verification sends the typed mobile and the token. Its result carries
                // login data, which the launcher callback uses directly instead of logging in
                // again.
                launcher?.launch(UnifiedLoginCodeActivity.buildIntent(
                        fragmentActivity,
                        UnifiedLoginCodeActivity.VerifyCodeType.OuterDeviceVerify,
                        binding.userIdEdit.text?.toString() ?: "",
                        token
                ))
            }, getString(R.string.unified_login_cancel), null)
        }
    }

    override fun generateViewBinding(): UnifiedLoginFragmentPasswordBinding {
        return UnifiedLoginFragmentPasswordBinding.inflate(layoutInflater)
    }

    override fun generateViewModel(): PasswordLoginViewModel {
        return PasswordLoginViewModel(this)
    }

    override fun needRegisterDismissLoading(): Boolean {
        // Returns true so the base fragment registers its loading-dismiss handling.
        return true
    }

    companion object {
        private const val KEY_CURRENT_LOGIN_TYPE = "current_login_type"
        private const val KEY_CONFIG_LOGIN_TYPE = "config_login_type"
        /**
         * Stores both types in the arguments bundle under the keys above; initView takes the login
         * type from UnifiedLoginManager, not from these arguments.
         */
        fun newInstance(currentLoginType: Int, configLoginType: Int): PasswordLoginFragment {
            val args = Bundle()
            args.putInt(KEY_CURRENT_LOGIN_TYPE, currentLoginType)
            args.putInt(KEY_CONFIG_LOGIN_TYPE, configLoginType)
            val fragment = PasswordLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
