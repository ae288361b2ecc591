/*
 * Hosts the option-style login screen: a two-tab group picks the outer or the inner side, and a
 * container below shows one child fragment for each login sub-type. At setup it reads the
 * configured type from UnifiedLoginManager to work out a default sub-type for each side. It then
 * checks the tab that matches the manager's current type, shows that type's child and registers
 * for type changes. Tab clicks only ask the manager to update the type. Children are swapped in
 * showLoginTypeFragment, reached from initView and onLoginTypeChanged, which also records the last
 * sub-type per side so a tab switch returns to it.
 */
package com.solrodor.base.unifiedlogin.fragment

import androidx.fragment.app.Fragment
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseFragment
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseViewModel
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.core.UnifiedLoginType
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginFragmentOptionBinding

class OptionLoginFragment : UnifiedLoginBaseFragment<UnifiedLoginFragmentOptionBinding, UnifiedLoginBaseViewModel>(), UnifiedLoginManager.OnLoginTypeChangedListener {
    /**
     * Sub-type sent when the outer tab is checked; it starts from the configured default and then
     * follows the last outer child shown.
     */
    private var lastOuterLoginType = 0
    private var lastInnerLoginType = 0
    /**
     * Configured login type, kept so each PasswordLoginFragment can be created with it.
     */
    private var configLoginType = 0
    override fun initView() {
        configLoginType = UnifiedLoginManager.config.loginType
        lastInnerLoginType = getDefaultInnerType(configLoginType)
        lastOuterLoginType = getDefaultOuterType(configLoginType)
        // The tab is checked before the listener is attached, so this initial selection does not
        // call updateLoginType.
        if (UnifiedLoginType.supportInnerLogin(UnifiedLoginManager.currentLoginType)) {
            binding.tabInner.isChecked = true
        } else {
            binding.tabOuter.isChecked = true
        }
        // Checking a tab sends that side's remembered sub-type, not a fixed one; a side with no
        // supported sub-type sends 0, which matches no branch of showLoginTypeFragment.
        binding.tabGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.tabOuter) {
                UnifiedLoginManager.updateLoginType(context, lastOuterLoginType)
            } else if (checkedId == R.id.tabInner) {
                UnifiedLoginManager.updateLoginType(context, lastInnerLoginType)
            }
        }
        initLoginFragment(UnifiedLoginManager.currentLoginType)
        // Registered only after the first child is shown; the matching unregister is in
        // onDestroyView.
        UnifiedLoginManager.registerOnLoginTypeChangeListener(this)
    }

    private fun initLoginFragment(@UnifiedLoginType currentLoginType: Int) {
        showLoginTypeFragment(currentLoginType)
    }

    /**
     * Each branch reuses the child already held by childFragmentManager under its tag and creates
     * one only when none exists, so switching back shows the same instance. Inner and outer
     * password both use PasswordLoginFragment under separate tags, so they are two instances.
     */
    private fun showLoginTypeFragment(@UnifiedLoginType currentLoginType: Int) {
        when (currentLoginType) {
            // inner password
            UnifiedLoginType.INNER_PASSWORD -> {
                lastInnerLoginType = currentLoginType
                var fragment = childFragmentManager.findFragmentByTag(TAG_INNER_PASSWORD)
                if (fragment == null) {
                    fragment = PasswordLoginFragment.newInstance(currentLoginType, configLoginType)
                }
                showFragment(TAG_INNER_PASSWORD, fragment)
            }
            // inner verify code
            UnifiedLoginType.InnerCode -> {
                lastInnerLoginType = currentLoginType
                var fragment = childFragmentManager.findFragmentByTag(TAG_INNER_CODE)
                if (fragment == null) {
                    fragment = CodeLoginFragment.newInstance()
                }
                showFragment(TAG_INNER_CODE, fragment)
            }
            // outer password
            UnifiedLoginType.OUTER_PASSWORD -> {
                lastOuterLoginType = currentLoginType
                var fragment = childFragmentManager.findFragmentByTag(TAG_OUTER_PASSWORD)
                if (fragment == null) {
                    fragment = PasswordLoginFragment.newInstance(currentLoginType, configLoginType)
                }
                showFragment(TAG_OUTER_PASSWORD, fragment)
            }
            // outer verify code
            UnifiedLoginType.OUTER_VERIFY_CODE -> {
                lastOuterLoginType = currentLoginType
                var fragment = childFragmentManager.findFragmentByTag(TAG_OUTER_CODE)
                if (fragment == null) {
                    fragment = CodeLoginFragment.newInstance()
                }
                showFragment(TAG_OUTER_CODE, fragment)
            }
            else -> {}
        }
    }

    @UnifiedLoginType
    private fun getDefaultOuterType(@UnifiedLoginType loginType: Int): Int {
        // Password is preferred over verify code; for example, a config that passes
        // supportOuterVerifyCode but not supportOuterPassword yields OUTER_VERIFY_CODE, and one
        // passing neither yields 0.
        return if (UnifiedLoginType.supportOuterPassword(loginType)) {
            UnifiedLoginType.OUTER_PASSWORD
        } else if (UnifiedLoginType.supportOuterVerifyCode(loginType)) {
            UnifiedLoginType.OUTER_VERIFY_CODE
        } else {
            0
        }
    }

    @UnifiedLoginType
    private fun getDefaultInnerType(@UnifiedLoginType loginType: Int): Int {
        // Same preference order as getDefaultOuterType, applied to the inner side, with 0 when
        // neither check passes.
        return if (UnifiedLoginType.supportInnerPassword(loginType)) {
            UnifiedLoginType.INNER_PASSWORD
        } else if (UnifiedLoginType.supportInnerCode(loginType)) {
            UnifiedLoginType.InnerCode
        } else {
            0
        }
    }

    override fun onLoginTypeChanged(@UnifiedLoginType currentLoginType: Int, @UnifiedLoginType prevLoginType: Int) {
        // Coming back from a QR code login keeps the current child fragment
        if (!UnifiedLoginType.supportSFIMInnerSIMInnerQrcodeLogin(prevLoginType)) {
            showLoginTypeFragment(currentLoginType)
        }
    }

    /**
     * Builds one transaction that adds the fragment if needed, shows it if hidden and hides every
     * other visible child, so only the tagged child stays visible after commit.
     */
    private fun showFragment(tag: String, fragment: Fragment) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            transaction.add(R.id.optionContainer, fragment, tag)
        }
        if (fragment.isHidden) {
            transaction.show(fragment)
        }
        for (f in fragmentManager.fragments) {
            if (f != null && f.tag != tag && !f.isHidden) {
                transaction.hide(f)
            }
        }
        // commitAllowingStateLoss lets this run even after the host's state is saved, for example
        // from a type-change callback, but the change is lost if that saved state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UnifiedLoginManager.unregisterOnLoginTypeChangeListener(this)
    }

    override fun generateViewBinding(): UnifiedLoginFragmentOptionBinding =
        UnifiedLoginFragmentOptionBinding.inflate(layoutInflater)

    override fun generateViewModel(): UnifiedLoginBaseViewModel =
        UnifiedLoginBaseViewModel(this)

    companion object {

        // Tags identify the four children in childFragmentManager; showFragment compares against
        // them to decide which child stays visible.
        private const val TAG_INNER_PASSWORD = "OptionInnerPassword"
        private const val TAG_INNER_CODE = "OptionInnerCode"
        private const val TAG_OUTER_PASSWORD = "OptionOuterPassword"
        private const val TAG_OUTER_CODE = "OptionOuterCode"

        fun newInstance() = OptionLoginFragment()
    }
}
