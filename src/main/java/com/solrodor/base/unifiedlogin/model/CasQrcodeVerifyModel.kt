package com.solrodor.base.unifiedlogin.model

import java.io.Serializable

/**
 * 扫码登录结果
 */
data class CasQrcodeVerifyModel(
    val id: String? = null,
    val ticket: String = "",
    val userCode: String = ""
) : Serializable
