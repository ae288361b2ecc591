/*
 * Declares the radius and stroke setters that RoundRectView, RoundRectTextView and
 * RoundRectRecyclerView implement. Each of them forwards every call to its own facade, and the
 * String colour overload goes through Color.parseColor first.
 */
package com.evrario.lib.sfdesign.styles.roundrect.view

/**
 * The dp, widthDp and corner parameters are passed on to the facade exactly as given by every
 * implementing view.
 */
interface RoundRectViewExpose {
    /**
     * 更新radius到精确值（统一设置四个角的radius）
     */
    fun updateRadius(dp: Float)

    /**
     * 更新radius到精确值（分别设置左上、右上、右下、左下四个角的radius）
     */
    fun updateRadius(topLeftDp: Float, topRightDp: Float, bottomRightDp: Float, bottomLeftDp: Float)

    /**
     * 更新左侧两个Radius
     */
    fun updateLeftRadius(dp: Float)

    /**
     * 更新顶部两个Radius
     */
    fun updateTopRadius(dp: Float)

    /**
     * 更新右侧两个Radius
     */
    fun updateRightRadius(dp: Float)

    /**
     * 更新底部两个Radius
     */
    fun updateBottomRadius(dp: Float)

    /**
     * 更新左上角
     */
    fun updateTopLeftRadius(dp: Float)

    /**
     * 更新右上角
     */
    fun updateTopRightRadius(dp: Float)

    /**
     * 更新右下角
     */
    fun updateBottomRightRadius(dp: Float)

    /**
     * 更新左下角
     */
    fun updateBottomLeftRadius(dp: Float)


    /**
     * 更新描边宽度
     */
    fun updateStrokeWidth(dp: Float)

    /**
     * 更新描边颜色
     */
    fun updateStrokeColor(color:Int)

    /**
     * 更新描边颜色
     */
    fun updateStrokeColor(argb:String)

    /**
     * 更新描边
     */
    fun updateStrokeWidthColor(widthDp: Float, color:Int)

}
