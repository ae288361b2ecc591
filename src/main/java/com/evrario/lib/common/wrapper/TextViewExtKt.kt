/*
 * Adds sf extensions that change a TextView's compound drawables, text color, typeface style,
 * paint line decoration and text size. The style and line setters call invalidate so the view
 * redraws after the change. textSize is read from the pixel size through px2dp and written in dip
 * units, so a value that was read can be written back with the same meaning.
 */
package com.evrario.lib.common.wrapper

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

val TextView.sf: ExtensionWrapper<TextView>
    get() = ExtensionWrapper(this)

fun ExtensionWrapper<out TextView>.updateDrawables(start: Drawable? = null,
                                                          top: Drawable? = null,
                                                          end: Drawable? = null,
                                                          bottom: Drawable? = null) {
    // Start and end go into the left and right slots. A null argument leaves that side without a
    // drawable.
    origin.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
}

fun ExtensionWrapper<out TextView>.updateDrawablesRes(@DrawableRes start: Int = 0,
                                                             @DrawableRes top: Int = 0,
                                                             @DrawableRes end: Int = 0,
                                                             @DrawableRes bottom: Int = 0) {
    // A resource id of 0 leaves that side empty.
    origin.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
}

fun ExtensionWrapper<out TextView>.updateTextColor(@ColorRes colorRes: Int) {
    origin.setTextColor(origin.context.resources.getColor(colorRes))
}

var ExtensionWrapper<out TextView>.textStyle: TextStyleMode
get() {
    val typeface = origin.typeface
    return when {
        // Compares against the shared default typefaces, so any custom font face reads as Normal
        // even when it is bold.
        typeface == Typeface.defaultFromStyle(Typeface.BOLD) -> TextStyleMode.Bold
        typeface == Typeface.defaultFromStyle(Typeface.ITALIC) -> TextStyleMode.Italic
        typeface == Typeface.defaultFromStyle(Typeface.BOLD_ITALIC) -> TextStyleMode.BoldItalic
        else -> TextStyleMode.Normal
    }
}
set(value) {
    // The when is exhaustive over the sealed objects, so it needs no else branch.
    val stype = when (value) {
        TextStyleMode.Normal -> Typeface.defaultFromStyle(Typeface.NORMAL)
        TextStyleMode.Bold -> Typeface.defaultFromStyle(Typeface.BOLD)
        TextStyleMode.Italic -> Typeface.defaultFromStyle(Typeface.ITALIC)
        TextStyleMode.BoldItalic -> Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
    }
    origin.typeface = stype
    origin.invalidate()
}

fun ExtensionWrapper<out TextView>.updateLine(mode: LineMode) {
    val flags = when(mode) {
        // Each mode replaces every paint flag. Non clears underline and strike-through.
        LineMode.Non -> Paint.EMBEDDED_BITMAP_TEXT_FLAG or Paint.DEV_KERN_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Unlike Non, this drops the kerning and embedded-bitmap flags.
        LineMode.UnderLine -> Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        LineMode.StrikeThrough -> Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }
    origin.paint.flags = flags
    origin.invalidate()
}

var ExtensionWrapper<out TextView>.textSize: Float
get() {
    return origin.context.sf.px2dp(origin.textSize.toDouble()).toFloat()
}
set(value) {
    // Dip units scale with screen density but not with the user's font scale.
    origin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value)
}
