package com.solrodor.base.unifiedlogin.model

/**
 * PASS 登录账号信息；登录失败（如需设置密码）时 token 用于后续步骤
 */
data class PassAccountModel(
    val uid: String? = null,
    val sToken: String? = null,
    val token: String? = null
)
