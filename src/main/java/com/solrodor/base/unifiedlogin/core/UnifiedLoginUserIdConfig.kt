package com.solrodor.base.unifiedlogin.core

/**
 * [maxLength] maximum length of user id.
 * [type] type of user id.
 */
data class UnifiedLoginUserIdConfig(
    val maxLength: Int = 8,
    val type: UnifiedLoginUserIdType = UnifiedLoginUserIdType.NUMBER
)
