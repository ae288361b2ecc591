/*
 * ScrollView whose height is capped at 264dp, converted to pixels by NXDialog.dp2px.
 */
package com.evrario.lib.nxdesign.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced, and AT_MOST lets shorter content stay short.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(NXDialog.dp2px(264f), MeasureSpec.AT_MOST))
    }
}
