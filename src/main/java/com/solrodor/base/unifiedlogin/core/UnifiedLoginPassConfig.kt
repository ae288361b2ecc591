package com.solrodor.base.unifiedlogin.core

/**
 * 外部登录的配置信息
 */
data class UnifiedLoginPassConfig(
    val platform: String,
    val appId: String
)
