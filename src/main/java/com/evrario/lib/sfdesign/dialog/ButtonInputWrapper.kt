package com.evrario.lib.sfdesign.dialog

import com.evrario.lib.sfdesign.dialog.dialogfragment.SFInputConfirmDialogFragment

/**
 * name: 按钮名称
 * btnStatus: 按钮状态
 * btnClickDelegate ：按钮点击事件
 */
data class ButtonInputWrapper(val name: String,
                              val btnStatus: ButtonStatus,
                              val btnClickDelegate: ((dialog: SFInputConfirmDialogFragment, text: String) -> Unit)?
)
