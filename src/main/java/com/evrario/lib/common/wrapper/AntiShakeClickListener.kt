/*
 * Drops clicks that come less than interval milliseconds after the last accepted click and
 * forwards the rest to the wrapped listener.
 */
package com.evrario.lib.common.wrapper

import android.view.View

/**
 * 防抖动OnClickListener
 */
internal class AntiShakeClickListener constructor(
    private val interval: Long,
    private val onClickListenerInner: View.OnClickListener
) : View.OnClickListener {

    /**
     * Starts at 0, so the first click passes unless interval exceeds the current epoch time.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime < interval) {
            return
        }
        // Only accepted clicks reset the window, so ignored taps do not extend it.
        lastClickTime = System.currentTimeMillis()
        onClickListenerInner.onClick(view)
    }
}
