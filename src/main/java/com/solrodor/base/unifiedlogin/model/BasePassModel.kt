package com.solrodor.base.unifiedlogin.model

/**
 * PASS 接口返回体，errno 见 [PassErrorNo]
 */
data class BasePassModel<T>(
    val errno: Int = -1,
    val errmsg: String? = null,
    val data: T? = null
)
