/*
 * Button text is centred, and the button fades to a configurable opacity (0.2 by default) while
 * disabled.
 */
package com.solrodor.base.unifiedlogin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.solrodor.base.unifiedlogin.R

class OpacityButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(
    context, attrs, defStyleAttr
) {

    private var disabledAlpha = 0f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.OpacityButton, defStyleAttr, 0).apply {
            disabledAlpha = getFloat(R.styleable.OpacityButton_disabledOpacity, 0.2f)
            recycle()
        }
        gravity = Gravity.CENTER
        // Assigns isEnabled to itself so the overridden setter below applies the alpha that
        // matches the starting enabled state.
        isEnabled = isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else disabledAlpha
    }
}
