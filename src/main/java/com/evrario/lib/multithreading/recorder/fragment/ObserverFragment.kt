/*
 * Runs one stored callback after the superclass finishes tearing down the view, on every view
 * destruction.
 */
package com.evrario.lib.multithreading.recorder.fragment

import androidx.fragment.app.Fragment

class ObserverFragment : Fragment() {

    private var mOnDestroyCallback: (() -> Unit)? = null

    fun setDestroyCallback(onDestroyCallback: () -> Unit) {
        // Replaces any earlier callback.
        this.mOnDestroyCallback = onDestroyCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mOnDestroyCallback?.invoke()
    }

}
