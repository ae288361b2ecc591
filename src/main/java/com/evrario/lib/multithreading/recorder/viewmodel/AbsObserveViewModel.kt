/*
 * Deprecated ViewModel base that runs a callback, set from inside the module, after the superclass
 * cleanup when the ViewModel is cleared.
 */
package com.evrario.lib.multithreading.recorder.viewmodel

import androidx.lifecycle.ViewModel

@Deprecated("")
abstract class AbsObserveViewModel : ViewModel() {

    private var mOnClearCallback: (() -> Unit)? = null

    internal fun setClearCallback(onClearCallback: () -> Unit) {
        this.mOnClearCallback = onClearCallback
    }

    override fun onCleared() {
        super.onCleared()
        mOnClearCallback?.invoke()
    }
}
