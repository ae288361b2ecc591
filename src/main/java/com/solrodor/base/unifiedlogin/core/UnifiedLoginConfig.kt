/*
 * Immutable login settings that only the nested Builder can create, because the constructor is
 * private. The Builder collects values through chained setters, and build passes every field to
 * the constructor explicitly. Unset fields fall back to these values: loginType 0, isDebug false,
 * env PROD, a new UnifiedLoginDefaultLog as logger, and null for deviceId and the CAS, pass and UI
 * configs. The constructor's own defaults never take effect, because build supplies every
 * argument.
 */
package com.solrodor.base.unifiedlogin.core

import com.solrodor.base.unifiedlogin.log.IUnifiedLoginLog
import com.solrodor.base.unifiedlogin.log.UnifiedLoginDefaultLog

/**
 * 登录核心配置类，支持使用Builder模式进行配置构建
 */
class UnifiedLoginConfig private constructor(
    /** 登录类型 */
    val loginType: Int = 0,
    /** 是否为调试模式 */
    val isDebug: Boolean  = false,
    /** 登录环境 */
    val env: UnifiedLoginEnv = UnifiedLoginEnv.PROD,
    /** 设备ID */
    val deviceId: String? = null,
    /** 日志处理器 */
    val logger: IUnifiedLoginLog = UnifiedLoginDefaultLog(),
    /** CAS配置*/
    val casConfig: UnifiedLoginCasConfig?,
    /** Pas 方式登录配置 */
    val passConfig: UnifiedLoginPassConfig?,
    /** UI配置*/
    val uiConfig: UnifiedLoginUIConfig? = null

) {

    /**
     * Builder类用于构建UnifiedLoginConfig实例
     */
    class Builder {
        /** 登录类型 */
        private var loginType: Int = 0
        /** 是否为调试模式 */
        private var isDebug: Boolean = false
        /** 登录环境 */
        private var env: UnifiedLoginEnv = UnifiedLoginEnv.PROD
        /** 设备ID */
        private var deviceId: String? = null
        /** 日志处理器 */
        private var logger: IUnifiedLoginLog? = null
        /** CAS配置*/
        private var casConfig: UnifiedLoginCasConfig? = null
        /** Pas 方式登录配置 */
        private var passConfig: UnifiedLoginPassConfig?=null
        /** UI配置*/
        private var uiConfig: UnifiedLoginUIConfig? = null

        /**
         * The annotation marks the accepted values, but the value is stored without any runtime
         * check.
         */
        @UnifiedLoginType
        fun loginType(@UnifiedLoginType loginType: Int): Builder {
            // Each setter returns the same Builder, so calls can be chained; setting a field twice
            // keeps the last value.
            this.loginType = loginType
            return this
        }

        fun isDebug(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun env(env: UnifiedLoginEnv): Builder {
            this.env = env
            return this
        }

        /**
         * Unlike the config setters below, this one accepts null, so a deviceId set earlier can be
         * cleared.
         */
        fun deviceId(deviceId: String?): Builder {
            this.deviceId = deviceId
            return this
        }

        /**
         * The backing field stays nullable, so build can tell an unset logger apart from a
         * supplied one.
         */
        fun logger(logger: IUnifiedLoginLog): Builder {
            this.logger = logger
            return this
        }

        /**
         * These three setters take only non-null values, so a config cannot be reset to null on
         * the same Builder once it is set.
         */
        fun casConfig(casConfig: UnifiedLoginCasConfig):  Builder{
            this.casConfig = casConfig
            return this
        }

        fun passConfig(passConfig: UnifiedLoginPassConfig):  Builder{
            this.passConfig = passConfig
            return this
        }

        fun uiConfig(uiConfig: UnifiedLoginUIConfig): Builder {
            this.uiConfig = uiConfig
            return this
        }

        /**
         * 构建并返回UnifiedLoginConfig实例
         */
        fun build(): UnifiedLoginConfig {
            // Each call creates a new instance from the Builder's current state; when no logger
            // was set, every build gets its own new UnifiedLoginDefaultLog.
            return UnifiedLoginConfig(
                loginType = loginType,
                isDebug = isDebug,
                env = env,
                deviceId = deviceId,
                logger = logger ?: UnifiedLoginDefaultLog(),
                casConfig = casConfig ,
                passConfig = passConfig,
                uiConfig = uiConfig
            )
        }
    }
}
