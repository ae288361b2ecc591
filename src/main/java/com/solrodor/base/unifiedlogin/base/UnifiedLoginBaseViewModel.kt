/*
 * Forwards loading and toast requests to an optional view behavior and does nothing when none was
 * given; as a lifecycle observer it hides the loading indicator once the observed owner is
 * destroyed.
 */
package com.solrodor.base.unifiedlogin.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

open class UnifiedLoginBaseViewModel(
    private val behavior: IUnifiedLoginViewBehavior? = null
) : ViewModel(), DefaultLifecycleObserver {

    fun showLoading(msg: String? = null) {
        behavior?.showLoading(msg)
    }

    fun dismissLoading() {
        behavior?.dismissLoading()
    }

    fun showToast(msg: CharSequence) {
        behavior?.showToast(msg)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismissLoading()
    }

}
