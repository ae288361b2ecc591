package com.solrodor.base.unifiedlogin.core

/**
 * 目标环境：
 * sit
 * wsit
 * PROD(生产环境)
 */
enum class UnifiedLoginEnv {
    /**
     * Any env other than SIT or WSIT gets the production hosts.
     */
    SIT,
    WSIT,
    PROD
}
