/*
 * Holds the password login form state and runs the login for either the inner or the outer account
 * type. login first checks that an id and a password were entered and shows a hint toast if not.
 * The inner path then calls UnifiedLoginInner.passwordLogin directly, while the outer path first
 * shows a slide verification dialog and logs in only with the ticket and random string it returns.
 * Both report through one callback of result, login data and an extra string, and both store or
 * clear the entered credentials in UnifiedLoginPrefs according to remember.
 */
package com.solrodor.base.unifiedlogin.fragment

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseViewModel
import com.solrodor.base.unifiedlogin.base.IUnifiedLoginViewBehavior
import com.solrodor.base.unifiedlogin.core.UnifiedLoginData
import com.solrodor.base.unifiedlogin.core.UnifiedLoginPrefs
import com.solrodor.base.unifiedlogin.dialog.UnifiedLoginOuterSlideDialog
import com.solrodor.base.unifiedlogin.http.UnifiedLoginInner
import com.solrodor.base.unifiedlogin.http.UnifiedLoginOuter
import com.solrodor.base.unifiedlogin.http.UnifiedLoginResult

class PasswordLoginViewModel(behavior: IUnifiedLoginViewBehavior) : UnifiedLoginBaseViewModel(behavior) {

    /**
     * Entered id; on the outer path it is passed on as the mobile number.
     */
    val userId: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val password: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Starts false, so stored credentials are cleared unless the user opts in.
     */
    val remember: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }


    /**
     * The id is checked before the password, so at most one toast shows; the id hint asks for a
     * mobile number when isOuterPassword is true. The callback is not invoked when either field is
     * missing.
     */
    fun login(activity: FragmentActivity, isOuterPassword: Boolean, callback: (UnifiedLoginResult, UnifiedLoginData?, String?) -> Unit) {
        val userId = userId.value
        val password = password.value
        if (userId.isNullOrEmpty()) {
            val hintRes =
                if (isOuterPassword) R.string.unified_login_hint_input_mobile else R.string.unified_login_hint_input_user_id
            showToast(activity.getString(hintRes))
        } else if (password.isNullOrEmpty()) {
            showToast(activity.getString(R.string.unified_login_hint_input_password))
        } else {
            if (isOuterPassword) {
                outerPasswordLogin(activity, userId, password, callback)
            } else {
                innerPasswordLogin(activity, userId, password, callback)
            }
        }
    }


    private fun innerPasswordLogin(
        activity: Activity,
        userId: String,
        password: String,
        callback: (UnifiedLoginResult, UnifiedLoginData?, String?) -> Unit,
    ) {
        showLoading("登录中")
        // On success the data carries st and tgt from the model plus userId, with the other three
        // fields empty. On CasDeviceError the third argument is the model's phone; other results
        // pass null there after a toast of result.message.
        UnifiedLoginInner.passwordLogin(activity, userId, password) { result, model ->
            when (result) {
                UnifiedLoginResult.Success -> {
                    callback(UnifiedLoginResult.Success,
                        UnifiedLoginData(model!!.st, model.tgt, userId, "", "", ""), null)
                }
                UnifiedLoginResult.CasDeviceError -> {
                    dismissLoading()
                    callback(result, null, model?.phone)
                }
                else -> {
                    dismissLoading()
                    showToast(result.message)
                    callback(result, null, null)
                }
            }
        }
        // Runs right after the request is issued, without waiting for its result, so credentials
        // are saved or cleared whatever the outcome.
        if (remember.value == true) {
            UnifiedLoginPrefs.putUserId(activity, userId)
            UnifiedLoginPrefs.putInnerPassword(activity, password)
            UnifiedLoginPrefs.putInnerRemember(activity, true)
        } else {
            UnifiedLoginPrefs.putUserId(activity, null)
            UnifiedLoginPrefs.putInnerPassword(activity, null)
            UnifiedLoginPrefs.putInnerRemember(activity, false)
        }
    }

    private fun outerPasswordLogin(
        activity: FragmentActivity,
        mobile: String,
        password: String,
        callback: (UnifiedLoginResult, UnifiedLoginData?, String?) -> Unit,
    ) {
        // Login starts only once the slide dialog returns ret 0 with a non-empty ticket and
        // randStr; any other result ends here without calling callback.
        UnifiedLoginOuterSlideDialog.newInstance { result ->
            if (result.ret == 0 && !result.ticket.isNullOrEmpty() && !result.randStr.isNullOrEmpty()) {
                showLoading("登录中")
                UnifiedLoginOuter.passwordLogin(activity,
                    mobile,
                    password,
                    result.ticket,
                    result.randStr) { loginResult, loginModel ->
                    if (loginResult == UnifiedLoginResult.Success) {
                        // Success data leaves st and tgt empty and reads uss, uid and sToken from
                        // UnifiedLoginOuter after the login; a failure passes the model's token as
                        // the third argument.
                        callback(UnifiedLoginResult.Success,
                            UnifiedLoginData("",
                                "",
                                mobile,
                                UnifiedLoginOuter.uss,
                                UnifiedLoginOuter.uid,
                                UnifiedLoginOuter.sToken),
                            null)
                    } else {
                        dismissLoading()
                        showToast(loginResult.message)
                        callback(loginResult, null, loginModel?.token)
                    }
                }
            }
        }.show(activity.supportFragmentManager, "OuterSlideDialog")
        // As on the inner path, this runs as soon as the dialog is requested, before verification
        // or login completes.
        if (remember.value == true) {
            UnifiedLoginPrefs.putOuterMobile(activity, mobile)
            UnifiedLoginPrefs.putOuterPassword(activity, password)
            UnifiedLoginPrefs.putOuterRemember(activity, true)
        } else {
            UnifiedLoginPrefs.putOuterMobile(activity, null)
            UnifiedLoginPrefs.putOuterPassword(activity, null)
            UnifiedLoginPrefs.putOuterRemember(activity, false)
        }
    }

}
