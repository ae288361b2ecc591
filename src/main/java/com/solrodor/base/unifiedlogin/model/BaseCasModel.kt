package com.solrodor.base.unifiedlogin.model

/**
 * CAS 接口返回体
 */
data class BaseCasModel<T>(
    val success: Boolean = false,
    val message: String? = null,
    val data: T? = null
)
