package com.solrodor.base.unifiedlogin

/**
 * checkConfig invokes this at most once, with its first failing result.
 */
interface UnifiedLoginInitCallback {
    fun initCallback(initResult: InitResult)
}
