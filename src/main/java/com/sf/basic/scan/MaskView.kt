/*
 * Abstract full-size overlay that a subclass builds once onBind hands it the scanner fragment.
 */
package com.sf.basic.scan

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class MaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Width and height match the parent unless adding the view supplies other params.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }
    /**
     * 必须实现的初始化方法，进行view初始化操作
     */
    abstract fun onBind(scannerFragment: ScannerFragment)
}
