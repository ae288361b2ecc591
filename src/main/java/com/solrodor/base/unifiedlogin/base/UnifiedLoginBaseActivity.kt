/*
 * Base activity for the login pages that sets a view's top margin to a dimension plus the status
 * bar height.
 */
package com.solrodor.base.unifiedlogin.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import com.solrodor.base.unifiedlogin.util.getStatusBarHeight as statusBarHeightOf

/**
 * 登录页面基类
 */
abstract class UnifiedLoginBaseActivity : AppCompatActivity() {

    /**
     * 顶部控件的上边距：[dimenResId]（0 表示无）加状态栏高度
     */
    protected fun updateMarginTop(view: View, @DimenRes dimenResId: Int) {
        // Views whose layout params carry no margins are left untouched.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val margin = if (dimenResId != 0) resources.getDimensionPixelSize(dimenResId) else 0
        // The margin is replaced, not added to: a 16px dimen with a 24px status bar gives 40px
        // however often this runs.
        params.topMargin = margin + getStatusBarHeight()
        // Assigning the params back makes the view request a new layout.
        view.layoutParams = params
    }

    /**
     * 状态栏高度
     */
    protected fun getStatusBarHeight(): Int = statusBarHeightOf()
}
