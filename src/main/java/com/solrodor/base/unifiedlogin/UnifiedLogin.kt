/*
 * Acts as the entry point of the login module: it validates a UnifiedLoginConfig and forwards most
 * other requests to UnifiedLoginManager. UnifiedLoginManager.init runs only after checkConfig
 * passes, so a rejected config never reaches the manager. The initAndStartLoginActivity variants
 * chain init and the login screen, and they send a rejected config to the failure callback. The
 * lambda overloads wrap their functions in an OnUnifiedLoginListener. The getTicket overload
 * without credentials reads the stored user id and inner password from UnifiedLoginPrefs.
 */
package com.solrodor.base.unifiedlogin

import android.app.Activity
import android.content.Context

import com.solrodor.base.unifiedlogin.activity.UnifiedLoginCodeActivity
import com.solrodor.base.unifiedlogin.core.UnifiedLoginConfig
import com.solrodor.base.unifiedlogin.core.UnifiedLoginData
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.core.UnifiedLoginPrefs
import com.solrodor.base.unifiedlogin.core.UnifiedLoginType

object UnifiedLogin {

    /**
     * 初始化登录插件[config]，
     * [callback]初始化结果
     */
    fun init(config: UnifiedLoginConfig, callback: ((initResult: InitResult) -> Unit)?) {
        // The nullable lambda is adapted to a UnifiedLoginInitCallback so that checkConfig can
        // report the exact failure; on rejection, SUCCESS is never sent.
        if (!checkConfig(config, object : UnifiedLoginInitCallback {
                override fun initCallback(initResult: InitResult) {
                    callback?.invoke(initResult)
                }
            })) {
            return
        }
        UnifiedLoginManager.init(config)
        // The callback runs synchronously on the caller's thread, after the manager has been
        // initialised.
        callback?.invoke(InitResult.SUCCESS)
    }

    /**
     * Runs the checks in a fixed order, stops at the first failure, reports only that result and
     * returns false. For example, take a type that passes the first check, supports inner SIM but
     * not inner password, and has an empty simKey. It gets CAS_SIM_KEY_OR_SIM_APP_ID_LOST, even
     * though the last check would also fail.
     */
    private fun checkConfig(
        config: UnifiedLoginConfig,
        callback: UnifiedLoginInitCallback?
    ): Boolean {
        // A type must support at least one of inner or outer login; if it supports neither, no
        // further check runs.
        if (!UnifiedLoginType.supportInnerLogin(config.loginType) && !UnifiedLoginType.supportOuterLogin(
                config.loginType
            )
        ) {
            callback?.initCallback(InitResult.ERROR_LOGIN_TYPE)
            checkThrowError(InitResult.ERROR_LOGIN_TYPE.message)
            return false
        }
        //内部账号密码登录，需要casServiceID
        if (UnifiedLoginType.supportInnerPassword(config.loginType)) {
            // A null casConfig counts the same as an empty serviceId, because the safe call yields
            // null.
            if (config.casConfig?.serviceId.isNullOrEmpty()) {
                callback?.initCallback(InitResult.CAS_SERVICE_ID_LOST)
                checkThrowError(InitResult.CAS_SERVICE_ID_LOST.message)
                return false
            }
        }
        //外部登录，需要PASS配置，platform和appID
        if (UnifiedLoginType.supportOuterLogin(config.loginType)) {
            // A missing passConfig, or either field empty, rejects the config; both fields are
            // needed.
            if (config.passConfig?.platform.isNullOrEmpty() || config.passConfig?.appId.isNullOrEmpty()) {
                callback?.initCallback(InitResult.PASS_PLATFORM_OR_APP_ID_LOST)
                checkThrowError(InitResult.PASS_PLATFORM_OR_APP_ID_LOST.message)
                return false
            }
        }
        //内部账号SIM卡登录需要sim key和simAppId
        if (UnifiedLoginType.supportInnerSIM(config.loginType)) {
            if (config.casConfig?.simKey.isNullOrEmpty() || config.casConfig?.simAppId.isNullOrEmpty()) {
                callback?.initCallback(InitResult.CAS_SIM_KEY_OR_SIM_APP_ID_LOST)
                checkThrowError(InitResult.CAS_SIM_KEY_OR_SIM_APP_ID_LOST.message)
                return false
            }
        }
        //内部登录必须包含账号密码登录
        if (UnifiedLoginType.supportInnerLogin(config.loginType)) {
            // Inner login without inner password support is rejected here, even when every
            // required field is present.
            if (UnifiedLoginType.supportInnerPassword(
                    config.loginType
                ).not()
            ) {
                callback?.initCallback(InitResult.INNER_CONFIG_INNER_PASSWORD_LOST)
                checkThrowError(InitResult.INNER_CONFIG_INNER_PASSWORD_LOST.message)
                return false
            }
        }

        return true
    }

    fun startLoginActivity(context: Context, onLoginListener: OnUnifiedLoginListener) {
        // No validation happens here; only init and initAndStartLoginActivity run checkConfig.
        UnifiedLoginManager.startLoginActivity(context, onLoginListener)
    }

    /**
     *   Kotlin方法形式
     *  [onSuccess] 登陆成功回调,用户已登录
     *  [onFail]登录失败回调,用户未登录
     */
    fun startLoginActivity(
        context: Context,
        onSuccess: (activity: Activity, loginType: Int, data: UnifiedLoginData) -> Unit,
        onFail: (loginType: Int, msg: String) -> Unit
    ) {
        // Each listener method forwards its arguments unchanged to the matching lambda.
        startLoginActivity(context, object : OnUnifiedLoginListener {
            override fun onLoginSuccess(
                activity: Activity,
                loginType: Int,
                data: UnifiedLoginData
            ) {
                onSuccess.invoke(activity, loginType, data)
            }

            override fun onLoginFail(loginType: Int, message: String) {
                onFail.invoke(loginType, message)
            }
        })
    }

    fun setOnLoginListener(listener: OnUnifiedLoginListener?) {
        UnifiedLoginManager.setOnLoginListener(listener)
    }

    fun initAndStartLoginActivity(
        context: Context,
        config: UnifiedLoginConfig,
        onLoginListener: OnUnifiedLoginListener
    ) {
        // The login screen opens only after init succeeds; a rejected config is reported to the listener.
        init(config) { initResult ->
            if (initResult == InitResult.SUCCESS) {
                startLoginActivity(context, onLoginListener)
            } else {
                onLoginListener.onLoginFail(config.loginType, initResult.message)
            }
        }
    }

    /**
     * [onSuccess] 登陆成功回调,用户已登录
     * [onFail] 登录失败回调,用户未登录
     */
    fun initAndStartLoginActivity(
        context: Context,
        config: UnifiedLoginConfig,
        onSuccess: (activity: Activity, loginType: Int, data: UnifiedLoginData) -> Unit,
        onFail: (loginType: Int, msg: String) -> Unit
    ) {
        // As above, a rejected config is reported through onFail instead of opening the login screen.
        init(config) { initResult ->
            if (initResult == InitResult.SUCCESS) {
                startLoginActivity(context, onSuccess, onFail)
            } else {
                onFail.invoke(config.loginType, initResult.message)
            }
        }
    }

    /**
     * 获取ticket,使用本地保存的userId和innerPwd
     */
    fun getTicket(context: Context, callback: (Ticket: String?, userType: String?) -> Unit) {
        // Whatever UnifiedLoginPrefs returns, including null, is passed on unchanged;
        // UnifiedLoginManager.getInnerTicket decides how missing values are handled.
        getTicket(
            context,
            UnifiedLoginPrefs.getUserId(context),
            UnifiedLoginPrefs.getInnerPassword(context),
            callback
        )
    }

    /**
     * 获取ticket
     */
    fun getTicket(
        context: Context,
        userId: String?,
        pwd: String?,
        callback: (Ticket: String?, userType: String?) -> Unit
    ) {
        UnifiedLoginManager.getInnerTicket(context, userId, pwd, callback)
    }

    /**
     * 进入修改密码页面
     * 外部账号需要跳验证码页面
     * 内部账号进入内部修改密码页面
     */
    fun startPasswordManager(context: Context, isOuter: Boolean = false, mobile: String? = "") {
        if (isOuter) {
            // mobile is forwarded unchanged, so the default leaves it empty, and the last argument
            // is always an empty string here.
            val intent = UnifiedLoginCodeActivity.buildIntent(
                context,
                UnifiedLoginCodeActivity.VerifyCodeType.OuterResetPassword,
                mobile,
                ""
            )
            context.startActivity(intent)
        } else {
            UnifiedLoginManager.startInnerPasswordManager(context)
        }
    }

    /**
     * 关闭等待框
     */
    fun dismissLoadingDialog(context: Context) {
        UnifiedLoginManager.dismissLoadingDialog(context)
    }

    /**
     * 切换登录方式
     * @param [loginType] 登录类型
     *
     * @see com.solrodor.base.unifiedlogin.core.UnifiedLoginType
     */
    fun updateLoginType(context: Context?, loginType: Int) {
        // Only the manager's type changes; the new type is not run through checkConfig, so the
        // fields it requires are not verified here.
        UnifiedLoginManager.updateLoginType(context, loginType)
    }

    private fun checkThrowError(message: String) {
    }
}
