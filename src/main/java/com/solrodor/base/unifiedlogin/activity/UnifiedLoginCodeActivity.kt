/*
 * Hosts a verification-code flow whose pages are fragments swapped in one container. The type
 * extra picks the start: login types open the code page directly, and the other types first show
 * mobile input with a step label. Each page reports back through one of the three listener
 * callbacks, and the activity moves on by adding or revealing the next fragment by tag in
 * showFragment, which hides every other page. The back stack size drives the step label, so every
 * page after the first must be pushed onto it. Login and device-verify types end with RESULT_OK
 * carrying the type, and reset password ends when the password page reports success.
 */
package com.solrodor.base.unifiedlogin.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseActivity
import com.solrodor.base.unifiedlogin.core.UnifiedLoginData
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginActivityVerifyCodeBinding
import com.solrodor.base.unifiedlogin.fragment.InputMobileFragment
import com.solrodor.base.unifiedlogin.fragment.SetPasswordFragment
import com.solrodor.base.unifiedlogin.fragment.VerifyCodeFragment

class UnifiedLoginCodeActivity : UnifiedLoginBaseActivity(), InputMobileFragment.OnRequestCodeListener,
    VerifyCodeFragment.OnCodeVerifiedListener, SetPasswordFragment.OnPasswordSetListener {

    private lateinit var binding: UnifiedLoginActivityVerifyCodeBinding

    /**
     * Defaults to InnerDeviceVerify (0) when no type extra is present; initData overwrites these
     * fields before initView reads them, so the order of the calls in onCreate matters.
     */
    private var type = VerifyCodeType.InnerDeviceVerify.value
    /**
     * getStringExtra can replace the empty default with null; onCodeSent later overwrites it with
     * the mobile that was sent a code.
     */
    private var mobile: String? = ""
    private var token: String? = ""
    private var count = 60
    /**
     * Step shown to the user: 1 on the first page, then back stack entries + 1, so reset password
     * reaches 3 of 3 once the code and password pages are pushed.
     */
    private var currentStep = 1
    private var totalStep = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnifiedLoginActivityVerifyCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
    }

    private fun initData() {
        val intent: Intent? = intent
        if (intent != null) {
            type = intent.getIntExtra(KEY_TYPE, VerifyCodeType.InnerDeviceVerify.value)
            mobile = intent.getStringExtra(KEY_MOBILE)
            token = intent.getStringExtra(KEY_TOKEN)
            count = intent.getIntExtra(KEY_COUNT, 60)
        }
    }

    private fun initView() {
        updateMarginTop(binding.backIv, R.dimen.unified_login_back_margin_top)
        binding.backIv.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Login types skip mobile input: the code page is the first and only page, it is not on
        // the back stack, and the step label is hidden.
        if (type == VerifyCodeType.OuterLogin.value || type == VerifyCodeType.InnerLogin.value) {
            binding.stepTv.isGone = true
            supportFragmentManager.beginTransaction().apply {
                val fragment = VerifyCodeFragment.newInstance(type, mobile, token, count)
                add(R.id.container, fragment, TAG_VERIFY_CODE)
                show(fragment)
                commitAllowingStateLoss()
            }
        } else {
            binding.stepTv.isGone = false
            updateMarginTop(binding.stepTv, R.dimen.unified_login_step_margin_top)
            // Reset password has mobile, code and password pages (3); every other non-login type,
            // including unlisted values, stops after the code page (2).
            totalStep = if (type == VerifyCodeType.OuterResetPassword.value) 3 else 2
            updateStepView()
            supportFragmentManager.beginTransaction().apply {
                val fragment = InputMobileFragment.newInstance(type, mobile, token)
                // The first page is added without addToBackStack, so it stays at step 1 and back
                // from it leaves the activity.
                add(R.id.container, fragment, TAG_INPUT_MOBILE)
                show(fragment)
                commitAllowingStateLoss()
            }
        }


        // Recomputes the step whenever a page is pushed or popped; popping from the code page back
        // to mobile input gives 0 + 1 = 1.
        supportFragmentManager.addOnBackStackChangedListener {
            currentStep = supportFragmentManager.backStackEntryCount + 1
            updateStepView()
        }
    }

    override fun onCodeSent(success: Boolean, mobile: String?, count: Int, message: String?) {
        if (success) {
            this.mobile = mobile
            // An existing code page is reused as is, with the arguments it was created with; the
            // count from this call reaches only a newly created page.
            var fragment = supportFragmentManager.findFragmentByTag(TAG_VERIFY_CODE)
            if (fragment == null) {
                fragment = VerifyCodeFragment.newInstance(type, mobile, token, count)
            }
            showFragment(TAG_VERIFY_CODE, fragment)
        }
    }

    override fun onCodeVerified(success: Boolean, loginData: UnifiedLoginData?, token: String?) {
        if (success) {
            when {
                // A failed result, and any type not matched below, leaves the page open with no
                // result set; both outer types return loginData.
                type == VerifyCodeType.OuterLogin.value || type == VerifyCodeType.OuterDeviceVerify.value -> {
                    val data = Intent()
                    data.putExtra(KEY_TYPE, type)
                    data.putExtra(KEY_LOGIN_DATA, loginData)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }

                type == VerifyCodeType.OuterResetPassword.value -> {
                    // Here token is the one returned by verification. Mobile is the one stored when
                    // the code was sent, with null turned into an empty string.
                    var fragment = supportFragmentManager.findFragmentByTag(TAG_SET_PASSWORD)
                    if (fragment == null) {
                        fragment = SetPasswordFragment.newInstance(mobile ?: "", token ?: "")
                    }
                    showFragment(TAG_SET_PASSWORD, fragment)
                }

                // Inner device verify returns only the type, with no login data.
                type == VerifyCodeType.InnerDeviceVerify.value -> {
                    val data = Intent()
                    data.putExtra(KEY_TYPE, type)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }

                type == VerifyCodeType.InnerLogin.value -> {
                    val data = Intent()
                    data.putExtra(KEY_TYPE, type)
                    data.putExtra(KEY_LOGIN_DATA, loginData)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    /**
     * Only success closes the activity, and no result is set on this path, so the caller does not
     * receive RESULT_OK.
     */
    override fun onPasswordSet(success: Boolean) {
        if (success) {
            finish()
        }
    }

    private fun showFragment(tag: String, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // A page is added and pushed on the back stack only the first time, so showing it again
        // grows neither the stack nor the step count.
        if (!fragment.isAdded) {
            transaction.add(R.id.container, fragment, tag)
            transaction.setReorderingAllowed(true)
            transaction.addToBackStack(tag)
        }
        if (fragment.isHidden) {
            transaction.show(fragment)
        }
        // 隐藏其他 fragment
        for (f in supportFragmentManager.fragments) {
            // Skipping the page with the target tag keeps it visible; the hidden pages stay added
            // to the manager.
            if (f != null && !f.isHidden && f.tag != tag) {
                transaction.hide(f)
            }
        }
        transaction.commit()
    }

    /**
     * Fills the step format string with currentStep and totalStep; it also runs for login types,
     * where the label is hidden.
     */
    private fun updateStepView() {
        binding.stepTv.text =
            getString(R.string.unified_login_verify_code_step, currentStep, totalStep)
    }

    /**
     * Only value travels in the intent and is compared with ==; these values are never combined in
     * this code.
     */
    enum class VerifyCodeType(val value: Int) {
        InnerDeviceVerify(0), OuterLogin(1), OuterDeviceVerify(2), OuterResetPassword(4), InnerLogin(8)
    }

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_MOBILE = "mobile"
        const val KEY_TOKEN = "token"
        const val KEY_COUNT = "count"
        const val KEY_LOGIN_DATA = "loginData"
        private const val TAG_INPUT_MOBILE = "inputMobile"
        private const val TAG_VERIFY_CODE = "verifyCode"
        private const val TAG_SET_PASSWORD = "setPassword"

        /**
         * Builds the intent but does not start it; the result comes back as RESULT_OK with
         * KEY_TYPE, and with KEY_LOGIN_DATA for all types except inner device verify. A Context
         * that is not an Activity has no task to join, so NEW_TASK is added.
         */
        fun buildIntent(
            context: Context,
            type: VerifyCodeType,
            mobile: String?,
            token: String?,
            count: Int = 60,
        ): Intent {
            val intent = Intent(context, UnifiedLoginCodeActivity::class.java)
            intent.putExtra(KEY_TYPE, type.value)
            intent.putExtra(KEY_MOBILE, mobile)
            intent.putExtra(KEY_TOKEN, token)
            intent.putExtra(KEY_COUNT, count)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }
}
