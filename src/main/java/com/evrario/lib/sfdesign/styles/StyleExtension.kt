/*
 * `.sfd` wraps an ImageView, a View or a Theme in ExtensionWrapper, and the helpers below are
 * extensions on that wrapper. The tint helpers pass the current drawable or background through
 * DrawableCompat.wrap and set a tint on the result. Each theme getter resolves a single attribute:
 * it calls obtainStyledAttributes with a one-element array, reads index 0, recycles the TypedArray
 * and returns the value, or the default when the theme does not define the attribute.
 */
package com.evrario.lib.sfdesign.styles

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.graphics.drawable.DrawableCompat
import com.evrario.lib.common.wrapper.ExtensionWrapper

/**
 * For a value whose static type is ImageView, this more specific extension is chosen, which gives
 * access to the ImageView-only helpers.
 */
val ImageView.sfd: ExtensionWrapper<ImageView>
    get() = ExtensionWrapper(this)

val View.sfd: ExtensionWrapper<View>
    get() = ExtensionWrapper(this)

val Resources.Theme.sfd: ExtensionWrapper<Resources.Theme>
    get() = ExtensionWrapper(this)

fun ExtensionWrapper<out ImageView>.drawableVectorColor(@ColorInt color: Int) {
    val wrappedIcon = DrawableCompat.wrap(origin.drawable)
    DrawableCompat.setTint(wrappedIcon, color)
}
fun ExtensionWrapper<out ImageView>.drawableVectorColor(color: ColorStateList) {
    val wrappedIcon = DrawableCompat.wrap(origin.drawable)
    DrawableCompat.setTintList(wrappedIcon, color)
}

fun ExtensionWrapper<out ImageView>.drawableVectorColorRes(@ColorRes colorRes: Int) {
    val wrappedIcon = DrawableCompat.wrap(origin.drawable)
    // The color resource is read as a ColorStateList, so a selector resource tints by view state
    // instead of by one fixed color.
    DrawableCompat.setTintList(wrappedIcon, origin.resources.getColorStateList(colorRes))
}

fun ExtensionWrapper<out View>.backgroundVectorColor(@ColorInt color: Int) {
    val wrappedIcon = DrawableCompat.wrap(origin.background)
    DrawableCompat.setTint(wrappedIcon, color)
}

fun ExtensionWrapper<out View>.backgroundVectorColorRes(@ColorRes colorRes: Int) {
    val wrappedIcon = DrawableCompat.wrap(origin.background)
    DrawableCompat.setTintList(wrappedIcon, origin.resources.getColorStateList(colorRes))
}

fun ExtensionWrapper<out ImageView>.backgroundVectorColor(color: ColorStateList) {
    val wrappedIcon = DrawableCompat.wrap(origin.background)
    DrawableCompat.setTintList(wrappedIcon, color)
}

/**
 * The result is in pixels, scaled by display metrics, and is not rounded.
 */
fun ExtensionWrapper<out Resources.Theme>.getDimension(@AttrRes attrRes: Int, defValue: Float = 0f): Float {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    val dimension = ta.getDimension(0, defValue)
    // The TypedArray must be recycled before returning; each getter in this file follows the same
    // read-then-recycle order.
    ta.recycle()
    return dimension
}

/**
 * Pixel size rounds and keeps a nonzero value at least 1, while getDimensionOff truncates. For
 * example, 10.6 px gives 11 here and 10 there.
 */
fun ExtensionWrapper<out Resources.Theme>.getDimensionPixelSize(@AttrRes attrRes: Int, defValue: Int = 0): Int {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    val dimensionPixelSize = ta.getDimensionPixelSize(0, defValue)
    ta.recycle()
    return dimensionPixelSize
}

fun ExtensionWrapper<out Resources.Theme>.getDimensionOff(@AttrRes attrRes: Int, defValue: Int = 0): Int {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    val dimensionPixelOffset = ta.getDimensionPixelOffset(0, defValue)
    ta.recycle()
    return dimensionPixelOffset
}

@ColorInt
fun ExtensionWrapper<out Resources.Theme>.getColor(@AttrRes attrRes: Int, defValue: Int = 0): Int {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    val color = ta.getColor(0, defValue)
    ta.recycle()
    return color
}

@ColorRes
fun ExtensionWrapper<out Resources.Theme>.getColorRes(@AttrRes attrRes: Int, defValue: Int = android.R.color.transparent): Int {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    val colorRes = ta.getResourceId(0, defValue)
    ta.recycle()
    return colorRes
}

@DrawableRes
fun ExtensionWrapper<out Resources.Theme>.getDrawableRes(@AttrRes attrRes: Int, defValue: Int = android.R.drawable.sym_def_app_icon): Int {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    val resId = ta.getResourceId(0, defValue)
    ta.recycle()
    return resId
}

@StyleRes
fun ExtensionWrapper<out Resources.Theme>.getStyleRes(@AttrRes attrRes: Int, defValue: Int = android.R.style.Theme): Int {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    val resId = ta.getResourceId(0, defValue)
    ta.recycle()
    return resId
}

fun ExtensionWrapper<out Resources.Theme>.getBoolean(@AttrRes attrRes: Int, defValue: Boolean = false): Boolean {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    val value = ta.getBoolean(0, defValue)
    ta.recycle()
    return value
}

/**
 * Returns null when the attribute is not set; there is no default parameter.
 */
fun ExtensionWrapper<out Resources.Theme>.getString(@AttrRes attrRes: Int): String? {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    val value = ta.getString(0)
    ta.recycle()
    return value
}

fun ExtensionWrapper<out Resources.Theme>.getInt(@AttrRes attrRes: Int, defValue: Int = 0): Int {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    val value = ta.getInt(0, defValue)
    ta.recycle()
    return value
}

fun ExtensionWrapper<out Resources.Theme>.getFloat(@AttrRes attrRes: Int, defValue: Float = 0f): Float {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    val value = ta.getFloat(0, defValue)
    ta.recycle()
    return value
}

fun ExtensionWrapper<out Resources.Theme>.getFraction(@AttrRes attrRes: Int, defValue: Float = 0f): Float {
    val attrs = intArrayOf(attrRes)
    val ta = origin.obtainStyledAttributes(attrs)
    // With base 1 and pbase 1, both 50% and 50%p resolve to 0.5.
    val value = ta.getFraction(0, 1, 1, defValue)
    ta.recycle()
    return value
}
