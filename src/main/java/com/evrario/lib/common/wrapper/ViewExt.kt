/*
 * Reads and writes a view's layout size and margins in dp, renders a view into a bitmap, toggles
 * visibility, shows or hides the soft keyboard and installs a wrapped click listener. Each size or
 * margin accessor reads the view's current layout params and converts between pixels and dp
 * through the context's px2dp and dp2px. Setters write the changed params back so the view lays
 * itself out again. makeBitmap reads width and height to choose measure specs when no explicit
 * size is given.
 */
package com.evrario.lib.common.wrapper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

/**
 * 工具类，尺寸使用dp
 */
val View.sf: ExtensionWrapper<View> get() = ExtensionWrapper(this)

/**
 * Returns -1 for MATCH_PARENT and -2 for WRAP_CONTENT, otherwise the pixel height converted to dp;
 * throws NullPointerException when the view has no layout params.
 */
var ExtensionWrapper<out View>.height: Float
    get() {
        val lp = origin.layoutParams ?: throw NullPointerException("LayoutParams is null")
        return when (lp.height) {
            ViewGroup.LayoutParams.MATCH_PARENT -> -1f
            ViewGroup.LayoutParams.WRAP_CONTENT -> -2f
            else -> origin.context.sf.px2dp(lp.height)
        }
    }
    set(value) {
        val lp = origin.layoutParams ?: throw NullPointerException("LayoutParams is null")
        // Only exactly -2f and -1f map to the special constants; any other value, including 0 or
        // -3, goes through dp2px.
        when (value) {
            -2f -> lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // "-2" means "wrap content"
            -1f -> lp.height = ViewGroup.LayoutParams.MATCH_PARENT // "-1" means "match parent"
            else -> lp.height = origin.context.sf.dp2px(value)
        }
        // Assigning the params back through the setter makes the view request a new layout, which
        // mutating them in place alone would not.
        origin.layoutParams = lp
    }

/**
 * Mirrors height: a MATCH_PARENT width reads as -1, a WRAP_CONTENT width as -2, and a 300 px width
 * as px2dp(300).
 */
var ExtensionWrapper<out View>.width: Float
    get() {
        val lp = origin.layoutParams ?: throw NullPointerException("LayoutParams is null")
        return when (lp.width) {
            ViewGroup.LayoutParams.MATCH_PARENT -> -1f
            ViewGroup.LayoutParams.WRAP_CONTENT -> -2f
            else -> origin.context.sf.px2dp(lp.width)
        }
    }
    set(value) {
        val lp = origin.layoutParams ?: throw NullPointerException("LayoutParams is null")
        when (value) {
            -2f -> lp.width = ViewGroup.LayoutParams.WRAP_CONTENT // "-2" means "wrap content"
            -1f -> lp.width = ViewGroup.LayoutParams.MATCH_PARENT // "-1" means "match parent"
            else -> lp.width = origin.context.sf.dp2px(value)
        }
        origin.layoutParams = lp
    }

/**
 * The margin accessors need MarginLayoutParams; null params or params of any other type throw
 * NullPointerException in both getter and setter.
 */
var ExtensionWrapper<out View>.marginStart: Float
    get() {
        return when (val lp = origin.layoutParams) {
            is ViewGroup.MarginLayoutParams -> origin.context.sf.px2dp(lp.marginStart)
            else -> throw NullPointerException("LayoutParams is null")
        }
    }
    set(value) {
        when (val lp = origin.layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                lp.marginStart = origin.context.sf.dp2px(value)
                origin.layoutParams = lp
            }
            else -> throw NullPointerException("LayoutParams is null")
        }
    }

var ExtensionWrapper<out View>.marginEnd: Float
    get() {
        return when (val lp = origin.layoutParams) {
            is ViewGroup.MarginLayoutParams -> origin.context.sf.px2dp(lp.marginEnd)
            else -> throw NullPointerException("LayoutParams is null")
        }
    }
    set(value) {
        when (val lp = origin.layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                lp.marginEnd = origin.context.sf.dp2px(value)
                origin.layoutParams = lp
            }
            else -> throw NullPointerException("LayoutParams is null")
        }
    }

var ExtensionWrapper<out View>.marginTop: Float
    get() {
        return when (val lp = origin.layoutParams) {
            is ViewGroup.MarginLayoutParams -> origin.context.sf.px2dp(lp.topMargin)
            else -> throw NullPointerException("LayoutParams is null")
        }
    }
    set(value) {
        when (val lp = origin.layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                lp.topMargin = origin.context.sf.dp2px(value)
                origin.layoutParams = lp
            }
            else -> throw NullPointerException("LayoutParams is null")
        }
    }

var ExtensionWrapper<out View>.marginBottom: Float
    get() {
        return when (val lp = origin.layoutParams) {
            is ViewGroup.MarginLayoutParams -> origin.context.sf.px2dp(lp.bottomMargin)
            else -> throw NullPointerException("LayoutParams is null")
        }
    }
    set(value) {
        when (val lp = origin.layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                lp.bottomMargin = origin.context.sf.dp2px(value)
                origin.layoutParams = lp
            }
            else -> throw NullPointerException("LayoutParams is null")
        }
    }

/**
 * A positive widthDp or heightDp forces that exact size. Otherwise a positive width or height from
 * the layout params is used, and match, wrap, zero or missing params fall back to UNSPECIFIED so
 * the view takes its natural size.
 */
fun ExtensionWrapper<out View>.makeBitmap(widthDp: Float = -1f, heightDp: Float = -1f): Bitmap {
    val drawingCacheWasEnabled = origin.isDrawingCacheEnabled
    origin.isDrawingCacheEnabled = true
    // With widthDp = 120 the spec is EXACTLY dp2px(120); with the default -1 and a WRAP_CONTENT
    // width the getter returns -2, so the spec is UNSPECIFIED.
    val manualWidthSpec = if (widthDp > 0) {
        View.MeasureSpec.makeMeasureSpec(origin.context.sf.dp2px(widthDp), View.MeasureSpec.EXACTLY)
    } else try {
        if (width > 0) View.MeasureSpec.makeMeasureSpec(origin.context.sf.dp2px(width), View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    } catch (e: NullPointerException) {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    val manualHeightSpec = if (heightDp > 0) {
        View.MeasureSpec.makeMeasureSpec(origin.context.sf.dp2px(heightDp), View.MeasureSpec.EXACTLY)
    } else try {
        if (height > 0) View.MeasureSpec.makeMeasureSpec(origin.context.sf.dp2px(height), View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    } catch (e: NullPointerException) {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    origin.measure(manualWidthSpec, manualHeightSpec)
    // The view is laid out at the origin with its measured size so that drawing covers the whole
    // measured area.
    origin.layout(0, 0, origin.measuredWidth, origin.measuredHeight)
    origin.buildDrawingCache()
    // The cache is copied so the bitmap stays valid after the drawing cache is destroyed below.
    val cache = origin.drawingCache?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
    // The drawing-cache setting is put back only when it was off before the call, leaving a
    // caller's own cache in place.
    if (!drawingCacheWasEnabled) {
        origin.destroyDrawingCache()
        origin.isDrawingCacheEnabled = false
    }
    // When no cache was produced, a fresh ARGB_8888 bitmap of the measured size is drawn directly.
    return cache ?: Bitmap.createBitmap(origin.measuredWidth, origin.measuredHeight, Bitmap.Config.ARGB_8888).also {
        val canvas = Canvas(it)
        origin.draw(canvas)
    }
}

fun ExtensionWrapper<out View>.visible() {
    origin.visibility = View.VISIBLE
}

fun ExtensionWrapper<out View>.gone() {
    origin.visibility = View.GONE
}

fun ExtensionWrapper<out View>.invisible() {
    origin.visibility = View.INVISIBLE
}

fun ExtensionWrapper<out View>.isGone(): Boolean {
    return origin.visibility == View.GONE
}

fun ExtensionWrapper<out View>.isVisible(): Boolean {
    return origin.visibility == View.VISIBLE
}

fun ExtensionWrapper<out View>.isInvisible(): Boolean {
    return origin.visibility == View.INVISIBLE
}

fun ExtensionWrapper<out View>.showSoftInput(delayMills: Long = 200L) {
    if (origin.context == null) {
        return
    }
    // The view takes focus first so the keyboard opens for it; the request runs after delayMills,
    // 200 ms by default, on the view's message queue.
    origin.requestFocus()
    origin.postDelayed({
        val manager = origin.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(origin, InputMethodManager.SHOW_FORCED)
    }, delayMills)
}

fun ExtensionWrapper<out View>.hideSoftInput() {
    if (origin.context == null) {
        return
    }
    val manager = origin.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 hides the keyboard with no extra conditions, using the token of the window the view
    // is attached to.
    manager.hideSoftInputFromWindow(origin.windowToken, 0)
}

/**
 * Wraps the given listener in AntiShakeClickListener with the interval, 1000 ms by default,
 * replacing any listener set before.
 */
fun ExtensionWrapper<out View>.setOnAntiShakeClickListener(interval: Long = 1000L, onClickListener: View.OnClickListener) {
    origin.setOnClickListener(AntiShakeClickListener(interval, onClickListener))
}
