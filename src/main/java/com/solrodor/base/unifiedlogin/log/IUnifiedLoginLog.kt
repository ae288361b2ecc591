/*
 * Logging contract for the login module. The default e(Throwable) forwards to e(t, msg) with the
 * throwable's message, or an empty string when it has none.
 */
package com.solrodor.base.unifiedlogin.log

/**
 * 登录插件日志接口，宿主可通过 UnifiedLoginConfig.Builder.logger 替换
 */
interface IUnifiedLoginLog {
    fun v(msg: String)
    fun d(msg: String)
    fun i(msg: String)
    fun w(msg: String)
    fun e(msg: String)
    fun e(t: Throwable, msg: String)
    fun e(t: Throwable) {
        e(t, t.message ?: "")
    }
}
