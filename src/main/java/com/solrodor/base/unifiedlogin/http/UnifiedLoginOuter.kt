/*
 * Wraps a remote login service in callback-style functions for password login, SMS code request,
 * code login, code validation, validate-and-login and password reset. Each request function calls
 * checkInit to load configuration on first use. It then builds a parameter map that starts from
 * appendCommonParams and launches a coroutine on mainScope to call the service. Login-type
 * responses all go through handlePassAuthResponse, which turns error numbers into
 * UnifiedLoginResult values and, on success, stores uid and sToken. The invalid-password counter
 * is shared by every login call and is reset on success or when the account is locked.
 */
package com.solrodor.base.unifiedlogin.http

import android.content.Context
import android.util.Base64
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.model.BasePassModel
import com.solrodor.base.unifiedlogin.model.PassAccountModel
import com.solrodor.base.unifiedlogin.model.PassErrorNo
import com.solrodor.base.unifiedlogin.util.UnifiedLoginAESUtils
import com.solrodor.base.unifiedlogin.util.UnifiedLoginUtil
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object UnifiedLoginOuter {
    /**
     * Whether this is initialized is the only flag checkInit looks at to decide whether init must
     * run.
     */
    private lateinit var passService: UnifiedLoginService

    /**
     * init always assigns these three, using empty strings when no passConfig exists, so reading
     * them after checkInit cannot hit an uninitialized lateinit.
     */
    private lateinit var platform: String
    private lateinit var appId: String
    private lateinit var deviceId: String

    /**
     * Written only by onPassAuthSuccess, so it keeps the last successful account until the next
     * success overwrites it.
     */
    var uid: String = ""
        private set
    var ussKey: String = ""
    var uss: String = ""
    var pTokenKey: String = ""
    var pToken: String = ""
    /**
     * Together with sToken, set only after a successful authentication response.
     */
    var sTokenKey: String = ""
        private set
    var sToken: String = ""
        private set

    /**
     * MainScope runs on the main dispatcher, so every asynchronous callback below is invoked on
     * the main thread.
     */
    private val mainScope by lazy { MainScope() }

    /**
     * Counts PasswordInvalid responses across separate login attempts; handlePassAuthResponse
     * increments it and resets it.
     */
    private var passwordErrorCount = AtomicInteger(0)

    /**
     * Calling init again re-reads the device id and config and overwrites the earlier values; a
     * missing passConfig leaves platform and appId empty, which passwordLogin and requestSmsCode
     * report as PassConfigError.
     */
    fun init(context: Context) {
        deviceId = UnifiedLoginManager.getDeviceId(context)
        passService = UnifiedLoginService.passService

        val passConfig = UnifiedLoginManager.config.passConfig
        if (passConfig != null) {
            platform = passConfig.platform
            appId = passConfig.appId
        } else {
            platform = ""
            appId = ""
        }
    }

    /**
     * 密码登录
     */
    fun passwordLogin(
        context: Context,
        mobile: String,
        password: String,
        ticket: String,
        randStr: String,
        callback: (UnifiedLoginResult, PassAccountModel?) -> Unit
    ) {
        // Runs before checkInit, so NoNetwork is reported even before init; this and the config
        // error are delivered synchronously on the caller's thread, unlike the later results.
        if (!UnifiedLoginUtil.isNetworkAvailable(context)) {
            callback(UnifiedLoginResult.NoNetwork, null)
            UnifiedLoginManager.i("PASS_isNetworkAvailable: false")
            return
        }

        checkInit(context)

        if (platform.isEmpty() || appId.isEmpty()) {
            callback(UnifiedLoginResult.PassConfigError, null)
            return
        }

        val params = hashMapOf<String, String>()
        appendCommonParams(params)
        params["uname"] = mobile
        // The password passes through encryptPassword and then AES with a fixed key literal; a
        // null from encrypt sends an empty upass.
        val pwd = encryptPassword(password)
        params["upass"] = UnifiedLoginAESUtils.encrypt("AES_KEY_16_BYTES", pwd) ?: ""
        params["captcha_type"] = "3"
        params["ticket"] = ticket
        params["randstr"] = randStr

        // Any exception from the service call or response handling is reported as Error instead of
        // propagating.
        mainScope.launch {
            try {
                val response = passService.passLogin(params)
                handlePassAuthResponse(response, callback)
            } catch (e: Exception) {
                UnifiedLoginManager.e(e, "PASS_passLogin error")
                callback(UnifiedLoginResult.Error, null)
            }
        }
    }

    /**
     * 获取验证短信
     */
    fun requestSmsCode(
        context: Context,
        mobile: String,
        token: String,
        callback: (Boolean, Int, String?) -> Unit
    ) {
        // Unlike passwordLogin there is no network check here, so an offline failure surfaces
        // through the catch block.
        checkInit(context)
        if (platform.isEmpty() || appId.isEmpty()) {
            callback(false, 0, UnifiedLoginResult.PassConfigError.message)
            return
        }

        val params = hashMapOf<String, String>()
        appendCommonParams(params)
        params["phone"] = mobile
        params["token"] = token


        mainScope.launch {
            try {
                val model = passService.passGetSmsCode(params)
                // On failure the countdown value is always 0, and a null errmsg falls back to a
                // fixed message.
                if (model.errno != PassErrorNo.Success.value) {
                    UnifiedLoginManager.i("PASS_passGetSmsCode fail: ${model.errno}, ${model.errmsg}")
                    callback(false, 0, model.errmsg ?: "请求短信验证码失败，请稍后重试")
                } else {
                    val data = model.data
                    UnifiedLoginManager.i("PASS_passGetSmsCode success: ${data?.count}")
                    // A success response without data or count still succeeds, falling back to 60.
                    val time = data?.count ?: 60
                    callback(true, time, null)
                }
            } catch (e: Exception) {
                UnifiedLoginManager.e(e, "PASS_passGetSmsCode error")
                callback(false, 0, "请求短信验证码异常，请稍后重试")
            }
        }
    }

    /**
     * 验证码登录
     */
    fun codeLogin(
        context: Context,
        mobile: String,
        code: String,
        callback: (UnifiedLoginResult, PassAccountModel?) -> Unit
    ) {
        // Uses the same passLogin endpoint as password login but sends vcode instead of upass and
        // captcha fields, and does not check for empty platform or appId.
        checkInit(context)

        val params = hashMapOf<String, String>()
        appendCommonParams(params)
        params["uname"] = mobile
        params["vcode"] = code

        mainScope.launch {
            try {
                val response = passService.passLogin(params)
                handlePassAuthResponse(response, callback)
            } catch (e: Exception) {
                UnifiedLoginManager.e(e, "PASS_codeLogin error")
                callback(UnifiedLoginResult.Error, null)
            }
        }
    }

    /**
     * 校验验证码
     */
    fun validateCode(
        context: Context,
        mobile: String,
        code: String,
        callback: (Boolean, String?, String?) -> Unit
    ) {
        checkInit(context)

        val params = hashMapOf<String, String>()
        appendCommonParams(params)
        params["phone"] = mobile
        params["vcode"] = code

        mainScope.launch {
            try {
                val model = passService.passValidateSmsCode(params)
                // Success needs both a success errno and a non-empty token; a success errno with a
                // missing token falls through to the failure callback.
                if (model.errno == PassErrorNo.Success.value) {
                    val token = model.data?.token
                    if (!token.isNullOrEmpty()) {
                        UnifiedLoginManager.i("PASS_validateCode success")
                        callback(true, token, null)
                        // Leaving the coroutine here prevents the failure callback below from also
                        // firing.
                        return@launch
                    }
                }
                UnifiedLoginManager.i("PASS_validateCode fail: ${model.errno}, ${model.errmsg}")
                callback(false, null, model.errmsg ?: "校验验证码失败，请稍后重试")
            } catch (e: Exception) {
                UnifiedLoginManager.e(e, "PASS_validateCode error")
                callback(false, null, "校验验证码失败，请稍后重试")
            }
        }
    }

    /**
     * 校验验证码并登录
     */
    fun validateCodeAndLogin(
        context: Context,
        token: String,
        code: String,
        callback: (UnifiedLoginResult, PassAccountModel?) -> Unit
    ) {
        checkInit(context)

        val params = hashMapOf<String, String>()
        appendCommonParams(params)
        params["vcode"] = code
        params["token"] = token

        mainScope.launch {
            try {
                val response = passService.passValidateSmsCodeAndLogin(params)
                handlePassAuthResponse(response, callback)
            } catch (e: Exception) {
                UnifiedLoginManager.e(e, "PASS_validateCodeAndLogin error")
                callback(UnifiedLoginResult.Error, null)
            }
        }
    }

    /**
     * A success errno with null data is still treated as failure, and the else branch then maps it
     * to Fail.
     */
    internal fun handlePassAuthResponse(
        response: BasePassModel<PassAccountModel>?,
        callback: (UnifiedLoginResult, PassAccountModel?) -> Unit
    ) {
        if (response == null) {
            UnifiedLoginManager.e("PASS_passLogin, response is null")
            callback(UnifiedLoginResult.Fail, null)
            return
        }
        val data = response.data
        if (response.errno != PassErrorNo.Success.value || data == null) {
            UnifiedLoginManager.e("PASS_passLogin fail: ${response.errno}, ${response.errmsg}")
            val result = when (response.errno) {
                PassErrorNo.PasswordWeak.value           -> UnifiedLoginResult.PasswordWeak
                PassErrorNo.PasswordExpired.value        -> UnifiedLoginResult.PasswordExpired
                PassErrorNo.PasswordInvalid.value        -> {
                    // With the threshold at 3, invalid responses one to three give InvalidPassword
                    // and the fourth onward gives NeedPasswordErrorTips until a reset.
                    val count = passwordErrorCount.incrementAndGet()
                    if (count > PASSWORD_ERROR_TIPS_MAX_COUNT) {
                        UnifiedLoginResult.NeedPasswordErrorTips
                    } else {
                        UnifiedLoginResult.InvalidPassword
                    }
                }

                PassErrorNo.PasswordInvalidTooMuch.value -> {
                    // A lock starts the count over, so the next invalid password after unlocking
                    // shows InvalidPassword again.
                    passwordErrorCount.set(0)
                    UnifiedLoginResult.PassAccountLocked
                }

                PassErrorNo.DeviceError.value            -> UnifiedLoginResult.PassDeviceError
                PassErrorNo.AccountNotFound.value        -> UnifiedLoginResult.MobileNotFound
                PassErrorNo.CodeError.value              -> UnifiedLoginResult.CodeError
                else                                     -> UnifiedLoginResult.Fail
            }
            // On failure, whatever data the response carried is still passed along, possibly
            // non-null.
            callback(result, data)
            return
        }

        UnifiedLoginManager.i("PASS_passLogin success: ${data.uid}")
        // Account state is stored before the callback runs, so the callback can already read uid
        // and sToken.
        onPassAuthSuccess(data)
        callback(UnifiedLoginResult.Success, data)
    }

    /**
     * 重置密码
     */
    fun resetPassword(
        context: Context,
        token: String,
        password: String,
        callback: (Boolean, String) -> Unit
    ) {
        checkInit(context)

        val params = hashMapOf<String, String>()
        appendCommonParams(params)
        params["token"] = token
        // Only encryptPassword is applied here, without the AES layer used in passwordLogin.
        params["password"] = encryptPassword(password)

        mainScope.launch {
            try {
                val result = passService.passResetPassword(params)
                // errmsg is passed even on success, and a null errmsg becomes the failure text in
                // both cases.
                callback(result.errno == PassErrorNo.Success.value, result.errmsg ?: "重置密码失败，请稍后重试")
            } catch (e: Exception) {
                UnifiedLoginManager.e(e, "PASS_resetPassword error")
                callback(false, "重置密码失败，请稍后重试")
            }
        }
    }

    private fun onPassAuthSuccess(data: PassAccountModel) {
        passwordErrorCount.set(0)
        uid = data.uid ?: ""
        sToken = data.sToken ?: ""
        // The key is a fixed literal and does not come from the response.
        sTokenKey = "STOKEN"
    }

    /**
     * Called before the request-specific keys are added, so a later key with the same name would
     * replace the common value.
     */
    private fun appendCommonParams(params: HashMap<String, String>) {
        params["platform"] = platform
        params["appid"] = appId
        params["cuid"] = deviceId
        params["channel"] = "android"
        params["ENV_LANG"] = "zh"
        params["api_version"] = "2"
    }

    // Base64-encodes the password and reverses the encoded string
    private fun encryptPassword(password: String): String {
        // An empty password yields an empty string instead of being encoded.
        if (password.isEmpty()) return ""
        // Base64.DEFAULT appends a trailing newline, which the reversal moves to the front; for
        // example "ab" encodes to "YWI=\n" and becomes "\n=IWY".
        return Base64.encodeToString(password.toByteArray(), Base64.DEFAULT).reversed()
    }

    /**
     * Initialization is lazy and happens at most once per process unless init is called directly.
     */
    private fun checkInit(context: Context) {
        if (!::passService.isInitialized) {
            init(context)
        }
    }

    /**
     * The number of invalid-password responses that are allowed before the result switches to
     * NeedPasswordErrorTips.
     */
    private const val PASSWORD_ERROR_TIPS_MAX_COUNT = 3
}
