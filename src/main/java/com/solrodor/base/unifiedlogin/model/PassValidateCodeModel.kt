package com.solrodor.base.unifiedlogin.model

/**
 * 校验验证码得到的 token
 */
data class PassValidateCodeModel(
    val token: String? = null
)
