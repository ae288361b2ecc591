/*
 * Base dialog for the login flow that removes the title bar and clears the window background so
 * the content's own shape shows. Subclasses choose the width.
 */
package com.solrodor.base.unifiedlogin.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/**
 * 登录弹框基类：无标题、透明窗口背景，宽度由子类设置
 */
abstract class UnifiedLoginBaseDialog(context: Context) : Dialog(context) {

    init {
        // Window features must be requested before content is set, so this runs in init, ahead of
        // any subclass setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    protected fun setWidth(width: Int) {
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
