package com.solrodor.base.unifiedlogin.model

/**
 * 短信验证码，count 为重新获取前的秒数
 */
data class PassSmsCodeModel(
    val count: Int? = null
)
