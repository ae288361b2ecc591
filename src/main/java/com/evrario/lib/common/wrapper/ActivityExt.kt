/*
 * Wraps an Activity in ExtensionWrapper through sf and adds status bar and window alpha operations
 * on that wrapper, each forwarding the wrapped activity (origin) to StatusBarHelper or to its
 * window's own wrapper.
 */
package com.evrario.lib.common.wrapper

import android.app.Activity

import com.evrario.lib.common.util.StatusBarHelper

val Activity.sf
    get() = ExtensionWrapper(this)

/**
 * 判断Activity是否是全屏状态
 */
val ExtensionWrapper<out Activity>.isFullScreen
    get() = StatusBarHelper.isFullScreen(origin)

/**
 * Holds no state of its own: reads and writes go straight to the window's backgroundAlpha.
 */
var ExtensionWrapper<out Activity>.backgroundAlpha: Float
    get() = origin.window.sf.backgroundAlpha
    set(value) {
        origin.window.sf.backgroundAlpha = value
    }

/**
 * 全透明状态栏
 *
 * @param colorOn5x 5.0及以上系统状态栏背景色
 */
fun ExtensionWrapper<out Activity>.translucent(colorOn5x: Int = 0x40000000) {
    StatusBarHelper.translucent(origin, colorOn5x)
}

/**
 * 状态栏设为黑色图标字体，白底黑字
 */
fun ExtensionWrapper<out Activity>.statusBarLightOn() {
    StatusBarHelper.setStatusBarLightMode(origin)
}

/**
 * 状态栏设为白色图标字体，黑底白字
 */
fun ExtensionWrapper<out Activity>.statusBarDarkOn() {
    StatusBarHelper.setStatusBarDarkMode(origin)
}
