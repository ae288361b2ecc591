/*
 * Adds sf extensions for a Window. backgroundAlpha reads and writes the alpha in the window
 * attributes. hideStatusBar sets fullscreen immersive UI flags and, on Android P and later, lets
 * content extend into display cutouts.
 */
package com.evrario.lib.common.wrapper

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

val Window.sf: ExtensionWrapper<Window>
    get() = ExtensionWrapper(this)


/**
 *   设置添加屏幕的背景透明度
 */
var ExtensionWrapper<out Window>.backgroundAlpha
    get() = origin.attributes.alpha
    set(value) {
        val attr = origin.attributes
        attr.alpha = value
        // Assigning the attributes back is what tells the window about the change.
        origin.attributes = attr
    }

fun ExtensionWrapper<out Window>.hideStatusBar() {
    // ORs into the current flags so that any flags already set stay in place.
    origin.decorView.systemUiVisibility = (origin.decorView.systemUiVisibility
            or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    // layoutInDisplayCutoutMode exists only from API 28.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val layoutParams = origin.attributes
        layoutParams.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        origin.attributes = layoutParams
    }
}
