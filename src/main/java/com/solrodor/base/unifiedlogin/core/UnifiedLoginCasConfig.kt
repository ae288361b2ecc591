/*
 * Groups four nullable strings that configure CAS login.
 */
package com.solrodor.base.unifiedlogin.core

data class UnifiedLoginCasConfig (
    val serviceId: String?,
    val service: String?,
    val simKey: String?,
    val simAppId: String?
)
