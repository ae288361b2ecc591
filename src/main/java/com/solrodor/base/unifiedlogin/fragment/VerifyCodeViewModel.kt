/*
 * Drives a verification-code screen: it sends SMS codes through the inner or outer login backend,
 * checks codes, logs in, and exposes a resend countdown as LiveData. Each public action shows a
 * loading indicator, calls a backend with a callback, hides the loading state, and on failure
 * shows a toast before reporting back to the caller. A successful code request starts the
 * countdown, which runs in the owner's lifecycleScope captured in onCreate. The countdownJob field
 * is shared by startCountdown and onDestroy so that at most one countdown updates the LiveData.
 */
package com.solrodor.base.unifiedlogin.fragment

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.solrodor.base.unifiedlogin.activity.UnifiedLoginCodeActivity
import com.solrodor.base.unifiedlogin.base.IUnifiedLoginViewBehavior
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseViewModel
import com.solrodor.base.unifiedlogin.core.UnifiedLoginData
import com.solrodor.base.unifiedlogin.http.UnifiedLoginInner
import com.solrodor.base.unifiedlogin.http.UnifiedLoginOuter
import com.solrodor.base.unifiedlogin.http.UnifiedLoginResult
import com.solrodor.sdk_login.bean.rs.AppLoginRsBean
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class VerifyCodeViewModel(behavior: IUnifiedLoginViewBehavior) : UnifiedLoginBaseViewModel(behavior) {

    /**
     * The running countdown coroutine. startCountdown cancels it before replacing it, and
     * onDestroy cancels it.
     */
    private var countdownJob: Job? = null

    // 生命周期内的协程作用域，倒计时在其中运行。
    private var scope: CoroutineScope? = null

    /**
     * Remaining seconds before another code can be requested. 0 means no countdown is active: it
     * is set at the start of each request and when a countdown finishes.
     */
    val countdown by lazy { MutableLiveData<Int>() }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Binds countdowns to the owner's lifecycle. Without this call, startCountdown falls back
        // to MainScope.
        scope = owner.lifecycleScope
    }

    fun requestCode(activity: Activity, type: Int, mobile: String, token: String, onFail: (msg: String) -> Unit) {
        // Resets the countdown before the request, so observers see no active countdown while the
        // send is in progress.
        countdown.value = 0

        showLoading("发送中")

        // OuterLogin and OuterResetPassword share the mobile-based outer request.
        // OuterDeviceVerify sends only the token. InnerLogin uses the login variant. Any other
        // value falls through to innerRequestCode.
        when (type) {
            UnifiedLoginCodeActivity.VerifyCodeType.OuterLogin.value,
            UnifiedLoginCodeActivity.VerifyCodeType.OuterResetPassword.value -> {
                outerLoginRequestCode(activity, mobile, onFail)
            }
            UnifiedLoginCodeActivity.VerifyCodeType.OuterDeviceVerify.value -> {
                outerDeviceRequestCode(activity, token, onFail)
            }
            UnifiedLoginCodeActivity.VerifyCodeType.InnerLogin.value -> {
                innerLoginRequestCode(activity, mobile, onFail)
            }
            else -> {
                innerRequestCode(activity, mobile, onFail)
            }
        }
    }

    private fun innerRequestCode(activity: Activity, mobile: String, onFail: (msg: String) -> Unit) {
        UnifiedLoginInner.requestSmsCode(activity, mobile) { success: Boolean, msg: String? ->
            dismissLoading()
            if (success) {
                // The inner endpoint returns no countdown length, so a fixed 60 seconds is used.
                startCountdown(60)
            } else {
                // A null message falls back to the default text, so the toast and onFail always
                // receive the same non-null string.
                val s = msg ?: "验证码发送失败"
                showToast(s)
                onFail(s)
            }
        }
    }

    private fun outerLoginRequestCode(activity: Activity, mobile: String, onFail: (msg: String) -> Unit) {
        // The token argument is left empty for a mobile-based request. The countdown length comes
        // from the backend's response rather than being fixed.
        UnifiedLoginOuter.requestSmsCode(activity, mobile, "") { success: Boolean, countdown: Int, msg: String? ->
            dismissLoading()
            if (success) {
                startCountdown(countdown)
            } else {
                val s = msg ?: "验证码发送失败"
                showToast(s)
                onFail(s)
            }
        }
    }

    /**
     * 外部账号设备验证-发送验证码
     */
    private fun outerDeviceRequestCode(activity: Activity, token: String, onFail: (msg: String) -> Unit) {
        // The mobile is left empty here, so the account is identified by the token alone.
        UnifiedLoginOuter.requestSmsCode(activity, "", token) { success: Boolean, countdown: Int, msg: String? ->
            dismissLoading()
            if (success) {
                startCountdown(countdown)
            } else {
                val s = msg ?: "验证码发送失败"
                showToast(s)
                onFail(s)
            }
        }
    }

    /**
     * 内部登录-发送验证码
     */
    private fun innerLoginRequestCode(activity: Activity, mobile: String, onFail: (msg: String) -> Unit) {
        // This variant passes the fixed value 86 before the mobile, unlike innerRequestCode.
        UnifiedLoginInner.requestSmsCode(activity, 86, mobile) { success: Boolean, msg: String? ->
            dismissLoading()
            if (success) {
                startCountdown(60)
            } else {
                val s = msg ?: "验证码发送失败"
                showToast(s)
                onFail(s)
            }
        }
    }

    /**
     * 内部账号验证
     */
    fun innerCodeValidate(activity: Activity, code: String, callback: (Boolean, String) -> Unit) {
        showLoading("验证中")
        UnifiedLoginInner.validateSmsCode(activity, code) { success: Boolean, message: String? ->
            dismissLoading()
            // No toast is shown here. A null message reaches the caller as an empty string.
            callback(success, message ?: "")
        }
    }

    /**
     * 外部账号验证码登录
     */
    fun outerCodeLogin(activity: Activity, mobile: String, code: String, callback: (UnifiedLoginResult, UnifiedLoginData?) -> Unit) {
        showLoading("登录中")

        UnifiedLoginOuter.codeLogin(activity, mobile, code) { result, bean ->
            dismissLoading()
            if (result == UnifiedLoginResult.Success) {
                // Credentials are read from UnifiedLoginOuter's properties after success rather
                // than from bean. The first two fields stay empty for outer logins.
                callback(
                    UnifiedLoginResult.Success, UnifiedLoginData(
                        "",
                        "",
                        mobile,
                        UnifiedLoginOuter.uss,
                        UnifiedLoginOuter.uid,
                        UnifiedLoginOuter.sToken
                    )
                )
            } else {
                showToast(result.message)
                callback(result, null)
            }
        }
    }

    fun innerCodeLogin(activity: Activity, mobile: String, code: String, callback: (UnifiedLoginResult, UnifiedLoginData?) -> Unit) {
        showLoading("登录中")

        // Unlike the other methods, loading is dismissed only after the callback has run.
        UnifiedLoginInner.phoneLogin(activity, 86, mobile, code) { result, bean: AppLoginRsBean? ->
            if (result == UnifiedLoginResult.Success) {
                // st and tgt come from the response bean and become empty strings if bean is null.
                // The three outer credential fields stay empty.
                callback(
                    UnifiedLoginResult.Success, UnifiedLoginData(
                        bean?.st ?: "",
                        bean?.tgt ?: "",
                        mobile,
                        "",
                        "",
                        ""
                    )
                )
            } else {
                showToast(result.message)
                callback(result, null)
            }
            dismissLoading()
        }
    }

    /**
     * 验证验证码并登陆。成功后直接登陆
     */
    fun outerCodeValidateAndLogin(activity: Activity, token: String, code: String, callback: (UnifiedLoginResult, UnifiedLoginData?) -> Unit) {
        showLoading("验证中")
        UnifiedLoginOuter.validateCodeAndLogin(activity, token, code) { result, bean ->
            dismissLoading()

            if (result == UnifiedLoginResult.Success) {
                // Mobile is empty because this flow identifies the account by token.
                callback(
                    UnifiedLoginResult.Success, UnifiedLoginData(
                        "",
                        "",
                        "",
                        UnifiedLoginOuter.uss,
                        UnifiedLoginOuter.uid,
                        UnifiedLoginOuter.sToken
                    )
                )
            } else {
                showToast(result.message)
                callback(result, null)
            }
        }
    }

    /**
     * 外部账号验证
     */
    fun outerCodeValidate(activity: Activity, mobile: String, code: String, callback: (Boolean, String?, String?) -> Unit) {
        showLoading("验证中")
        UnifiedLoginOuter.validateCode(activity, mobile, code) { success: Boolean, signCode: String?, message: String? ->
            dismissLoading()
            // signCode and message pass through unchanged, and failures show no toast, so the
            // caller must report errors itself.
            callback(success, signCode, message)
        }
    }

    /**
     * 开始倒计时
     * @param seconds Int  倒计时的秒数
     */
    fun startCountdown(seconds: Int) {
        // If onCreate has not run, a MainScope is created and kept. That scope is not tied to a
        // lifecycle, so only a cancel stops the countdown.
        scope = scope ?: MainScope()
        scope?.let {
            countdown.value = seconds
            // Cancels any previous countdown so that two jobs never write the same LiveData.
            countdownJob?.cancel(CancellationException())

            countdownJob = flow {
                // 每秒发射一个剩余秒数，直到 0。
                for (i in seconds downTo 0) {
                    emit(i)
                    if (i != 0) {
                        delay(1000)
                    }
                }
            }.flowOn(Dispatchers.Main)
                .onEach {
                    if (it <= 0) {
                        // Reaching 0 cancels the job. Cancellation is cooperative, so the
                        // assignment below still stores 0.
                        countdownJob?.cancel()
                    }
                    countdown.value = it
                }
                .onCompletion {
                    // Runs on normal completion, cancellation or error, so an early-stopped
                    // countdown still leaves the LiveData at 0.
                    countdown.value = 0
                }
                .launchIn(it)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Stops a running countdown when the owner is destroyed. This is the only stop for a
        // countdown running in the MainScope fallback.
        countdownJob?.cancel(CancellationException())
    }
}
