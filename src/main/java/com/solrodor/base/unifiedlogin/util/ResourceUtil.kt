/*
 * Resolves drawables, the status bar height, theme colors and a checkbox button drawable for the
 * login UI, falling back to this library's own resources when the platform or theme gives nothing.
 * Failures are logged through UnifiedLoginManager and replaced by a default instead of being
 * thrown. getCheckBoxButton builds on the two theme readers: it first takes a theme-supplied
 * drawable, then tints the stock checked icon with the theme's primary color.
 */
package com.solrodor.base.unifiedlogin.util

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager

/**
 * Passes no theme, so a drawable that refers to theme attributes is not resolved against this
 * context's theme.
 */
internal fun Context.getDrawable(@DrawableRes resId: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, resId, null)
}

internal fun Context.getStatusBarHeight(): Int {
    // Starts from the library's own default so that a usable height remains if the platform lookup
    // fails.
    var result = resources.getDimensionPixelSize(R.dimen.unified_login_default_status_bar_height)
    try {
        val resourceId = resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        // getIdentifier returns 0 when the platform has no such dimension, and the default is then
        // kept.
        if (resourceId != 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
    } catch (exception: Exception) {
        UnifiedLoginManager.e(exception)
    }
    return result
}

internal fun Context.getThemeColor(@AttrRes attrResId: Int, @ColorRes defColorResId: Int): Int {
    // The default is resolved outside the try block, so an invalid defColorResId throws to the
    // caller instead of being caught.
    val defColor = ResourcesCompat.getColor(resources, defColorResId, null)
    return try {
        val attrs = intArrayOf(attrResId)
        val ta: TypedArray = theme.obtainStyledAttributes(attrs)
        // Returns defColor when the attribute is not set in the current theme.
        val color = ta.getColor(0, defColor)
        ta.recycle()
        color
    } catch (exception: Exception) {
        UnifiedLoginManager.e(exception)
        defColor
    }
}

/**
 * Returns null when the attribute is unset or the lookup fails, and getCheckBoxButton takes null
 * as the signal to build its own drawable.
 */
private fun Context.getThemeDrawable(@AttrRes attrResId: Int): Drawable? {
    return try {
        val attrs = intArrayOf(attrResId)
        val ta: TypedArray = theme.obtainStyledAttributes(attrs)
        val drawable = ta.getDrawable(0)
        ta.recycle()
        drawable
    } catch (exception: Exception) {
        UnifiedLoginManager.e(exception)
        null
    }
}

internal fun Context.getCheckBoxButton(): Drawable? {
    // A drawable supplied by the theme is used exactly as given and is never tinted.
    getThemeDrawable(R.attr.unifiedLoginCheckBox)?.let {
        return it
    }
    val themeColor = getThemeColor(R.attr.unifiedLoginPrimaryColor, R.color.unified_login_primary_color)
    val primaryColor = ResourcesCompat.getColor(resources, R.color.unified_login_primary_color, null)
    val defaultCheckBox = AppCompatResources.getDrawable(this, R.drawable.unified_login_selector_ic_radio)
    // If the theme keeps the library's primary color, the stock selector already matches it and is
    // returned unchanged.
    if (themeColor == primaryColor) {
        return defaultCheckBox
    }
    val normal = AppCompatResources.getDrawable(this, R.drawable.unified_login_ic_radio_normal)
    val checked = AppCompatResources.getDrawable(this, R.drawable.unified_login_ic_radio_checked)
    if (normal == null || checked == null) {
        // This may still be null if the stock selector also failed to load.
        return defaultCheckBox
    }
    // Only the checked icon is tinted, and the normal icon keeps its own colors.
    checked.setTint(themeColor)
    val stateListDrawable = StateListDrawable()
    stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), checked)
    // The order matters: StateListDrawable uses the first state that matches, and the empty state
    // set matches every state, so it must be added last or the checked icon would never be shown.
    stateListDrawable.addState(IntArray(0), normal)
    return stateListDrawable
}
