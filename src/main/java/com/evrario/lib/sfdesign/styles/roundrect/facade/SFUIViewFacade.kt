/*
 * Declares what a view hands to a facade: setup from attributes, size changes, drawing stages, and
 * corner-radius and stroke updates, with lengths given in dp.
 */
package com.evrario.lib.sfdesign.styles.roundrect.facade

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

interface SFUIViewFacade {
    /**
     * attrSet is nullable, so implementations must handle a view that has no attribute set.
     */
    fun init(context: Context, view: View, attrSet: AttributeSet?)
    fun preDraw(canvas: Canvas)
    fun afterDraw(canvas: Canvas)
    fun onSizeChanged(width: Int, height: Int)
    fun onDraw(canvas: Canvas)
    fun updateRadius(dp: Float)
    fun updateTopRadius(dp: Float)
    fun updateLeftRadius(dp: Float)
    fun updateRightRadius(dp: Float)
    fun updateBottomRadius(dp: Float)
    fun updateTopLeftRadius(dp: Float)
    fun updateTopRightRadius(dp: Float)
    fun updateBottomLeftRadius(dp: Float)
    fun updateBottomRightRadius(dp: Float)
    /**
     * Corners are listed clockwise, starting at the top left.
     */
    fun updateRadius(topLeftDp: Float, topRightDp: Float, bottomRightDp: Float, bottomLeftDp: Float)
    fun updateStrokeColor(argb: String)
    fun updateStrokeColor(color: Int)
    fun updateStrokeWidth(dp: Float)
    fun updateStrokeWidthColor(widthDp: Float, color: Int)
}
