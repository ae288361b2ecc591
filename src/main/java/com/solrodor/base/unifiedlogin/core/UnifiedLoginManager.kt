/*
 * Holds the process-wide login state. init stores the config and sets the CAS, PASS and CAS
 * service hosts from its environment. startLoginActivity stores the result listener, picks the
 * login type to show and opens the login page, and onLoginSuccess and onLoginFail pass outcomes to
 * that listener. Before init, config is default-built and the hosts match the PROD branch.
 * updateLoginType notifies weakly held listeners and saves the choice.
 */
package com.solrodor.base.unifiedlogin.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.solrodor.base.unifiedlogin.OnUnifiedLoginListener
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.activity.UnifiedLoginActivity
import com.solrodor.base.unifiedlogin.activity.UnifiedLoginWebActivity
import com.solrodor.base.unifiedlogin.http.UnifiedLoginInner
import com.solrodor.base.unifiedlogin.http.UnifiedLoginResult
import com.solrodor.base.unifiedlogin.log.IUnifiedLoginLog
import com.solrodor.base.unifiedlogin.util.UnifiedLoginUtil
import java.lang.ref.WeakReference

/**
 * 统一账号登录
 * 登录入口，全局单例
 */
object UnifiedLoginManager : IUnifiedLoginLog {

    /**
     * 关闭加载对话框
     */
    const val ACTION_DISMISS_LOADING = "UnifiedLoginDismissLoading"

    /**
     * 统一登录配置信息
     */
    var config = UnifiedLoginConfig.Builder().build()

    /**
     * CAS服务地址
     */
    var casHost = "https://cas.login.example/cas"
        private set

    /**
     * pass服务地址
     */
    var passHost = "https://pass.login.example:443"
        private set

    /**
     * cas服务页面
     */
    var casServiceHost = "https://cas.login.example"
        private set

    /**
     * 登录回调函数
     */
    private var onLoginListener: OnUnifiedLoginListener? = null

    /**
     * 当前应该展示的登录方式
     */
    var currentLoginType: Int = -1

    /**
     * Listeners are held weakly, so registering one does not keep it alive; entries whose listener
     * was collected are skipped when notifying.
     */
    private val onLoginTypeChangeListeners = ArrayList<WeakReference<OnLoginTypeChangedListener>>()

    fun init(config: UnifiedLoginConfig) {
        this.config = config
        // Every branch sets all three hosts, so calling init again fully replaces the previous
        // environment; any env other than SIT or WSIT gets the production hosts.
        when (config.env) {
            UnifiedLoginEnv.SIT -> {
                casHost = "https://cas.sit.login.example/cas"
                passHost = "http://pass.sit.login.example"
                casServiceHost = "https://cas.sit.login.example"
            }
            UnifiedLoginEnv.WSIT -> {
                casHost = "https://wcas.sit.login.example/cas"
                passHost = "http://pass-offline.login.example"
                casServiceHost = "https://wcas.sit.login.example"
            }
            else -> {
                casHost = "https://cas.login.example/cas"
                passHost = "https://pass.login.example:443"
                casServiceHost = "https://cas.login.example"
            }
        }
        // 本地联调：系统属性 unifiedlogin.host 指向的服务同时承担 CAS 与 PASS
        System.getProperty("unifiedlogin.host")?.let {
            casHost = "$it/cas"
            passHost = it
            casServiceHost = it
        }
    }

    /**
     * 跳转到登录页面
     */
    fun startLoginActivity(context: Context, onLoginListener: OnUnifiedLoginListener) {
        // Replaces any earlier listener before the page opens, so results of this login go only to
        // the new one.
        setOnLoginListener(onLoginListener)
        initCurrentLoginType(context, config.loginType)
        val intent = Intent(context, UnifiedLoginActivity::class.java)
        // If the login activity is already in the task, the activities above it are cleared
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) {
            // 非activity context跳转必须设置new_task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        config.logger.d("start login page...")
    }

    /**
     * 设置登录监听
     */
    fun setOnLoginListener(listener: OnUnifiedLoginListener?) {
        onLoginListener = listener
    }

    /**
     * 初始化默认登录方式
     */
    private fun initCurrentLoginType(context: Context, configLoginType: Int) {
        // With nothing saved the value is 0, which shares no bits with the mask and so falls
        // through to the default choice.
        var savedLoginType = UnifiedLoginPrefs.getLoginType(context) ?: 0
        // configLoginType is treated as a bit mask: inner QR code support wins outright; otherwise
        // the saved type is kept only if it shares bits with the mask, e.g. mask A|B with saved B
        // gives B, while saved C gives the default.
        currentLoginType = when {
            UnifiedLoginType.supportInnerQRCode(configLoginType) -> UnifiedLoginType.InnerQRCode
            (configLoginType and savedLoginType) != 0 -> savedLoginType
            else -> getDefaultLoginType(configLoginType)
        }
    }
    /**
     * 获取cas密码修改页面
     */
    private fun getCasPasswordUrl(): String {
        return if (config.isDebug) {
            "https://password.sit.login.example"
        } else {
            "https://password.login.example"
        }
    }

    /**
     * 返回登录成功
     */
    fun onLoginSuccess(activity: Activity, loginType: Int, data: UnifiedLoginData) {
        // With no listener set, the result is dropped silently.
        onLoginListener?.onLoginSuccess(activity, loginType, data)
    }

    /**
     * 返回登录失败
     */
    fun onLoginFail(loginType: Int, msg: String) {
        onLoginListener?.onLoginFail(loginType, msg)
    }

    /**
     * 注册登录方式变更监听器
     */
    fun registerOnLoginTypeChangeListener(listener: OnLoginTypeChangedListener) {
        // Registering the same listener twice adds two entries, so it is notified twice per
        // change; unregistering removes all matching entries.
        onLoginTypeChangeListeners += WeakReference(listener)
    }

    /**
     * 注销登录方式变更监听器
     */
    fun unregisterOnLoginTypeChangeListener(listener: OnLoginTypeChangedListener) {
        onLoginTypeChangeListeners.removeAll { it.get() == listener }
    }

    /**
     * 更新登录方式
     */
    fun updateLoginType(context: Context?, loginType: Int) {
        // The old value is captured before overwriting, so listeners get the new type first and
        // the previous one second, even when the two are equal.
        val prevLoginType = currentLoginType
        currentLoginType = loginType
        onLoginTypeChangeListeners.forEach {
            it.get()?.onLoginTypeChanged(currentLoginType, prevLoginType)
        }
        // Saving happens after notification and is skipped for a null context, so the next
        // startLoginActivity will not see this choice.
        context?.let {
            UnifiedLoginPrefs.putLoginType(context, loginType)
        }
    }

    /**
     * 获取一个默认展示的登录选项
     */
    private fun getDefaultLoginType(configLoginType: Int): Int {
        // Priority is inner password, then outer password; verify code is the fallback even when
        // the mask does not include it.
        return when {
            // 内部密码登录
            UnifiedLoginType.supportInnerPassword(configLoginType) -> UnifiedLoginType.INNER_PASSWORD
            // 外部密码登录
            UnifiedLoginType.supportOuterPassword(configLoginType) -> UnifiedLoginType.OUTER_PASSWORD
            else -> UnifiedLoginType.OUTER_VERIFY_CODE
        }
    }

    /**
     * 统一获取device id(设备id)
     */
    fun getDeviceId(context: Context): String {
        // A non-empty configured id wins; otherwise the util lookup is used, and a null from it
        // becomes an empty string.
        return config.deviceId.let {
            if (it.isNullOrEmpty()) {
                UnifiedLoginUtil.getDeviceId(context) ?: ""
            } else {
                it
            }
        }
    }
    /**
     * 静默获取内部账号密钥ticket
     */
    fun getInnerTicket(
        context: Context,
        userId: String?,
        pwd: String?,
        callback: (ticket: String?, errorMsg: String?) -> Unit
    ) {
        // Empty credentials are rejected without a request; otherwise success passes the st field,
        // which can be null, and any other result passes its message as the error.
        if (userId.isNullOrEmpty() || pwd.isNullOrEmpty()) {
            callback(null, "用户名或密码为空")
        } else {
            UnifiedLoginInner.passwordLogin(
                context,
                userId,
                pwd
            ) { loginResult, loginRsBean ->
                if (loginResult == UnifiedLoginResult.Success) {
                    callback(loginRsBean?.st, null)
                } else {
                    callback(null, loginResult.message)
                }
            }
        }
    }

    /**
     * 内部密码修改、找回
     */
    fun startInnerPasswordManager(context: Context) {
        UnifiedLoginWebActivity.start(
            context,
            getCasPasswordUrl(),
            context.getString(R.string.unified_login_password_manage)
        )
    }

    /**
     * 关闭正在展示的登录loading
     */
    fun dismissLoadingDialog(context: Context) {
        // Sent through LocalBroadcastManager, so only receivers registered with it in this process
        // for ACTION_DISMISS_LOADING get it.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent(ACTION_DISMISS_LOADING))
    }

    /**
     * 登录方式变更监听器
     */
    interface OnLoginTypeChangedListener {
        /**
         * @param currentLoginType 变更后的登录方式
         * @param prevLoginType    变更前的登录方式
         */
        fun onLoginTypeChanged(@UnifiedLoginType currentLoginType: Int, @UnifiedLoginType prevLoginType: Int)
    }

    /**
     * Verbose and debug lines are dropped unless isDebug is set; info, warning and error always
     * reach the logger.
     */
    override fun v(msg: String) {
        if (config.isDebug) {
            config.logger.v(msg)
        }
    }

    override fun d(msg: String) {
        if (config.isDebug) {
            config.logger.d(msg)
        }
    }

    override fun i(msg: String) {
        config.logger.i(msg)
    }

    override fun w(msg: String) {
        config.logger.w(msg)
    }

    override fun e(msg: String) {
        config.logger.e(msg)
    }

    override fun e(t: Throwable, msg: String) {
        config.logger.e(t, msg)
    }
}
