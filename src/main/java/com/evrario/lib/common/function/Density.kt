package com.evrario.lib.common.function

import android.content.res.Resources

/**
 * dp/px conversions at the screen density, for callers without a Context at hand.
 */
private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** dp to px, rounded to the nearest pixel. */
fun Float.dp2px(): Int = (this * density + 0.5f).toInt()

/** dp to px, unrounded. */
fun dp2px(dpValue: Float): Float = dpValue * density

/** px to dp. */
fun px2dp(pxValue: Int): Float = pxValue / density
