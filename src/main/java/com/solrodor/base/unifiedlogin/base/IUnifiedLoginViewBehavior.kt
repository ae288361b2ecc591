/*
 * Contract for showing and hiding a loading indicator and short messages.
 */
package com.solrodor.base.unifiedlogin.base

interface IUnifiedLoginViewBehavior {
    fun showLoading(msg: String? = null)
    fun dismissLoading()
    fun showToast(message: CharSequence)
}
