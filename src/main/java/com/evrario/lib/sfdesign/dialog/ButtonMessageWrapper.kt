package com.evrario.lib.sfdesign.dialog

import androidx.fragment.app.DialogFragment

/**
 * name: 按钮名称
 * btnStatus: 按钮状态
 * btnClickDelegate ：按钮点击事件
 */
data class ButtonMessageWrapper(val name: String,
                                val btnStatus: ButtonStatus,
                                val timeMillis: Long = 0,
                                val btnClickDelegate: ((dialog: DialogFragment) -> Unit)? = null
)
