package com.solrodor.base.unifiedlogin.core

import java.io.Serializable

/**
 * 标准登录结果数据体
 */
data class UnifiedLoginData(
    /**
     * ticket
     */
    val ticket: String = "",
    /**
     * tgt
     */
    val tgt: String = "",
    /**
     * 账号
     */
    val account: String = "",
    /**
     * uss
     */
    val uss: String = "",
    /**
     * uid
     */
    val uid: String = "",
    /**
     * sToken
     */
    val sToken: String = "",
    /**
     * 附加参数
     */
    val otherInfo: Any? = null
) : Serializable
