/*
 * Gives a view a rounded-rectangle outline in the theme's primary color, replacing its current
 * background. Sizes scale with density: at density 3.0 the corner radius is 12px and the stroke
 * 3px.
 */
package com.solrodor.base.unifiedlogin.ktx

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.util.getThemeColor

/**
 * 圆角描边背景，描边取主题主色
 */
fun View.setRoundedBorderBackground() {
    val density = resources.displayMetrics.density
    background = GradientDrawable().apply {
        cornerRadius = 4 * density
        setStroke(
            (1 * density).toInt(),
            context.getThemeColor(R.attr.unifiedLoginPrimaryColor, R.color.unified_login_primary_color)
        )
    }
}
