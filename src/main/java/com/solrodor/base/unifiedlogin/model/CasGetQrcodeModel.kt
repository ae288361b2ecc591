package com.solrodor.base.unifiedlogin.model

/**
 * 扫码登录二维码，img 为 base64 图片
 */
data class CasGetQrcodeModel(
    val id: String? = null,
    val img: String? = null
)
