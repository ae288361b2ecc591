package com.solrodor.base.unifiedlogin.core

/**
 * [welcomeLabel] 欢迎页标题
 * [rightAction] 登录页右侧按钮
 * [bottomAction] 登录页底部按钮
 * [userProtocolAction] 登录页用户协议按钮
 * [rememberPassword] 是否记住密码
 * [userIdConfig] 登录页用户名输入框配置
 */
data class UnifiedLoginUIConfig(
    val welcomeLabel: String? = null,
    val rightAction: UnifiedLoginAction? = null,
    val bottomAction: UnifiedLoginAction? = null,
    val userProtocolAction: UnifiedLoginAction? = null,
    val rememberPassword: Boolean = false,
    val userIdConfig: UnifiedLoginUserIdConfig? = null
)
