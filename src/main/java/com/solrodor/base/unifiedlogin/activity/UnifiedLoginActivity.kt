/*
 * Runs the unified login screen and shows one login fragment at a time in a single container,
 * choosing it from UnifiedLoginManager's current login type. onCreate sets up the inner and outer
 * login SDKs for the configured type, builds the header and footer from the UI config, asks for
 * phone-state permission on older Android, and registers this activity as the login-type listener.
 * Every type change goes through onLoginTypeChanged, which reuses any fragment already stored
 * under that type's tag. The listener is removed in onDestroy.
 */
package com.solrodor.base.unifiedlogin.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseActivity
import com.solrodor.base.unifiedlogin.core.UnifiedLoginData
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.core.UnifiedLoginType
import com.solrodor.base.unifiedlogin.core.UnifiedLoginUIConfig
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginActivityLoginBinding
import com.solrodor.base.unifiedlogin.fragment.CodeLoginFragment
import com.solrodor.base.unifiedlogin.fragment.OptionLoginFragment
import com.solrodor.base.unifiedlogin.fragment.PasswordLoginFragment
import com.solrodor.base.unifiedlogin.fragment.QrcodeLoginFragment
import com.solrodor.base.unifiedlogin.fragment.SIMLoginFragment
import com.solrodor.base.unifiedlogin.http.UnifiedLoginInner
import com.solrodor.base.unifiedlogin.http.UnifiedLoginOuter
import com.solrodor.base.unifiedlogin.http.UnifiedLoginResult
import com.solrodor.base.unifiedlogin.util.UnifiedLoginUtil
import kotlinx.coroutines.launch

internal class UnifiedLoginActivity : UnifiedLoginBaseActivity(), UnifiedLoginManager.OnLoginTypeChangedListener {

    /**
     * Each tag finds an existing fragment and keeps it visible while all others are hidden, so
     * InnerCode and OuterCode get separate CodeLoginFragment instances even though both use the
     * same class.
     */
    companion object {
        private const val TAG_INNER_SIM = "InnerSIM"
        private const val TAG_INNER_QRCODE = "InnerQrcode"
        private const val TAG_INNER_PASSWORD = "InnerPassword"
        private const val TAG_OUTER_PASSWORD = "OuterPassword"
        private const val TAG_INNER_CODE = "InnerCode"
        private const val TAG_OUTER_CODE = "OuterCode"
        private const val TAG_OPTION = "Option"
    }

    private lateinit var binding: UnifiedLoginActivityLoginBinding
    /**
     * Configured login type, copied in initView; unlike the current type it stays fixed, picks
     * whether the option page is used, and is passed to password fragments.
     */
    private var configLoginType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnifiedLoginActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init runs before initView because initView shows the first login type at once, and for
        // SFIM that starts loginBySFIM, so the SDK setup and the SFIM result listener must already
        // be in place.
        init()
        initView()
        requestPermissions()
        UnifiedLoginManager.registerOnLoginTypeChangeListener(this)

    }

    private fun requestPermissions() {
        // Only below Android 10, and only when no deviceId was configured, READ_PHONE_STATE is
        // requested with request code 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (UnifiedLoginManager.config.deviceId.isNullOrEmpty()) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.READ_PHONE_STATE), 1
                )
            }
        }
    }

    private fun init() {
        val loginType = UnifiedLoginManager.config.loginType
        if (UnifiedLoginType.supportInnerLogin(loginType)) {
            UnifiedLoginInner.init(applicationContext)
        }
        if (UnifiedLoginType.supportSFIM(loginType)) {
            registerSFIMLoginListener()
        }
        if (UnifiedLoginType.supportOuterLogin(loginType)) {
            UnifiedLoginOuter.init(applicationContext)
        }
    }

    private fun registerSFIMLoginListener() {
        // Login type 8: SFIM login
        UnifiedLoginInner.registerCasLoginByFSUIListener { loginResult, bean ->
            if (loginResult == UnifiedLoginResult.Success) {
                // Null ticket, tgt or userCode become empty strings; the last three
                // UnifiedLoginData fields are always empty for SFIM.
                UnifiedLoginManager.onLoginSuccess(
                    this,
                    UnifiedLoginType.SFIM,
                    UnifiedLoginData(
                        bean?.data?.ticket ?: "",
                        bean?.data?.tgt ?: "",
                        bean?.data?.userCode ?: "",
                        "",
                        "",
                        ""
                    )
                )
            } else {
                // Any non-Success result is reported as a failure with that result's message.
                UnifiedLoginManager.onLoginFail(UnifiedLoginType.SFIM, loginResult.message)
            }
        }
    }

    private fun initView() {
        // The status bar height is added to the existing top padding so the content starts below
        // the status bar.
        binding.root.setPadding(
            binding.root.paddingStart, binding.root.paddingTop + getStatusBarHeight(),
            binding.root.paddingEnd, binding.root.paddingBottom
        )
        val config = UnifiedLoginManager.config
        configLoginType = config.loginType
        // With no UI config, a default UnifiedLoginUIConfig is used, so the fields below are read
        // from its defaults.
        val uiConfig = config.uiConfig ?: UnifiedLoginUIConfig()
        // A null or empty welcome label falls back to the default string formatted with the app's
        // label.
        binding.logoTv.text =
            uiConfig.welcomeLabel?.takeIf { it.isNotEmpty() } ?: getString(
                R.string.unified_login_default_welcome_label,
                packageManager.getApplicationLabel(applicationInfo)
            )
        val rightAction = uiConfig.rightAction
        if (rightAction != null) {
            val rightActionTv = binding.rightActionTv
            rightActionTv.visibility = View.VISIBLE
            rightActionTv.text = rightAction.label
            rightActionTv.setOnClickListener {
                rightAction.onClick(it)
            }
        }
        val bottomAction = uiConfig.bottomAction
        if (bottomAction != null) {
            val bottomActionTv = binding.bottomActionTv
            bottomActionTv.visibility = View.VISIBLE
            bottomActionTv.text = bottomAction.label
            bottomActionTv.setOnClickListener {
                bottomAction.onClick(it)
            }
            // The divider copies the version text's visibility as it stands now, before the
            // version block below sets it; if there is no version, both are set to GONE.
            binding.divider.visibility = binding.versionTv.visibility
        }
        val appVersion = UnifiedLoginUtil.getAppVersion(this)
        if (appVersion.isNotEmpty()) {
            binding.versionTv.visibility = View.VISIBLE
            binding.versionTv.text = appVersion
        } else {
            binding.versionTv.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
        // prevLoginType 0 means there is no earlier type, which lets the option branch show its
        // page on first display.
        onLoginTypeChanged(UnifiedLoginManager.currentLoginType, 0)
        binding.otherLoginTypeGroup.init(UnifiedLoginManager.currentLoginType)
    }

    /**
     * Resource id 0 means a zero margin. If the container's params are not MarginLayoutParams,
     * nothing changes.
     */
    private fun updateContainerMarginTop(dimenResId: Int) {
        (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            if (dimenResId != 0) resources.getDimensionPixelSize(dimenResId) else 0
    }

    /**
     * One transaction adds the fragment if needed, shows it if hidden, and hides every other
     * visible fragment. Example: going from Option to InnerPassword adds the password fragment and
     * hides Option. commitAllowingStateLoss lets this run after the state is saved, for example
     * from a listener callback, but then the change can be lost on restore.
     */
    private fun showFragment(tag: String, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            transaction.add(R.id.container, fragment, tag)
        }
        if (fragment.isHidden) {
            transaction.show(fragment)
        }
        supportFragmentManager.fragments.forEach {
            if (it != null && it.tag != tag && !it.isHidden) {
                transaction.hide(it)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    override fun onLoginTypeChanged(currentLoginType: Int, prevLoginType: Int) {
        UnifiedLoginManager.i("UnifiedLoginActivity onLoginTypeChanged $currentLoginType")
        // Branch order matters: SFIM, InnerSIM and InnerQRCode are checked first. After that, if
        // the configured type supports the options page, every other type ends in that branch, and
        // the single-type branches below are reached only when it does not.
        if (currentLoginType == UnifiedLoginType.SFIM) {
            // SFIM shows no fragment; the login runs in lifecycleScope, so it is cancelled when
            // the activity is destroyed.
            lifecycleScope.launch { UnifiedLoginInner.loginBySFIM(null) }
        } else if (currentLoginType == UnifiedLoginType.InnerSIM) {
            updateContainerMarginTop(R.dimen.unified_login_only_code_login_margin_top)
            showFragment(TAG_INNER_SIM,
                supportFragmentManager.findFragmentByTag(TAG_INNER_SIM)
                    ?: SIMLoginFragment.newInstance()
            )
        } else if (currentLoginType == UnifiedLoginType.InnerQRCode) {
            showFragment(
                TAG_INNER_QRCODE,
                supportFragmentManager.findFragmentByTag(TAG_INNER_QRCODE)
                    ?: QrcodeLoginFragment.newInstance()
            )
        } else if (UnifiedLoginType.supportInnerOuterOptions(configLoginType)) {// 显示选择页面
            // The margin is reset even when the fragment is not switched.
            updateContainerMarginTop(0)
            // The option page is shown only on first display or when coming back from SFIM,
            // InnerSIM or InnerQRCode; for any other earlier type the visible fragment stays as it
            // is.
            if (prevLoginType == 0 || UnifiedLoginType.supportSFIMInnerSIMInnerQrcodeLogin(prevLoginType)) {
                showFragment(TAG_OPTION,
                    supportFragmentManager.findFragmentByTag(TAG_OPTION)
                        ?: OptionLoginFragment.newInstance()
                )
            }
        } else if (currentLoginType == UnifiedLoginType.INNER_PASSWORD) {
            updateContainerMarginTop(R.dimen.unified_login_only_password_login_margin_top)
            // The stored instance is reused if present, so the type arguments apply only the first
            // time the fragment is made.
            showFragment(TAG_INNER_PASSWORD,
                supportFragmentManager.findFragmentByTag(TAG_INNER_PASSWORD)
                    ?: PasswordLoginFragment.newInstance(
                        UnifiedLoginType.INNER_PASSWORD, configLoginType
                    )
            )
        } else if (currentLoginType == UnifiedLoginType.OUTER_PASSWORD) {
            updateContainerMarginTop(R.dimen.unified_login_only_password_login_margin_top)
            // currentLoginType here always equals OUTER_PASSWORD, matching the inner branch's
            // explicit argument.
            showFragment(TAG_OUTER_PASSWORD,
                supportFragmentManager.findFragmentByTag(TAG_OUTER_PASSWORD)
                    ?: PasswordLoginFragment.newInstance(currentLoginType, configLoginType)
            )
        } else if (currentLoginType == UnifiedLoginType.OUTER_VERIFY_CODE) {
            updateContainerMarginTop(R.dimen.unified_login_only_code_login_margin_top)
            showFragment(TAG_OUTER_CODE,
                supportFragmentManager.findFragmentByTag(TAG_OUTER_CODE)
                    ?: CodeLoginFragment.newInstance()
            )
        } else if (currentLoginType == UnifiedLoginType.InnerCode) {
            updateContainerMarginTop(R.dimen.unified_login_only_code_login_margin_top)
            showFragment(TAG_INNER_CODE,
                supportFragmentManager.findFragmentByTag(TAG_INNER_CODE)
                    ?: CodeLoginFragment.newInstance()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering keeps the manager from holding this destroyed activity and from calling
        // onLoginTypeChanged on it.
        UnifiedLoginManager.unregisterOnLoginTypeChangeListener(this)
    }
}
