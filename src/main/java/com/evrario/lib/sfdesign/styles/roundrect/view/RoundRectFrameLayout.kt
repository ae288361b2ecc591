/*
 * A FrameLayout whose corner radii and stroke are set through the RoundRectViewExpose calls, each
 * passed straight to a private SFUIFacadeImpl instance. The helper is initialised with the
 * context, this view and the XML attributes during construction. It then receives every new size,
 * and drawing is wrapped by its preDraw and onDraw calls around the frame's own drawing.
 */
package com.evrario.lib.sfdesign.styles.roundrect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

import com.evrario.lib.sfdesign.styles.roundrect.facade.SFUIFacadeImpl

/**
 * With defStyleAttr set to 0, no theme default style attribute is applied unless a caller passes
 * one.
 */
class RoundRectFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RoundRectViewExpose {

    private val easyViewFacadeImpl = SFUIFacadeImpl()

    init {
        easyViewFacadeImpl.init(context, this, attrs)
    }

    /**
     * The helper gets only the current width and height; the old dimensions are dropped.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        easyViewFacadeImpl.onSizeChanged(w, h)
    }

    /**
     * Children are drawn inside super.draw, so whatever onDraw paints sits above every child,
     * while preDraw acts on the canvas before any of them.
     */
    override fun draw(canvas: Canvas) {
        easyViewFacadeImpl.preDraw(canvas)
        super.draw(canvas)
        easyViewFacadeImpl.onDraw(canvas)
    }

    override fun updateRadius(dp: Float) {
        easyViewFacadeImpl.updateRadius(dp)
    }

    /**
     * The arguments are ordered clockwise from the top-left corner.
     */
    override fun updateRadius(topLeftDp: Float, topRightDp: Float, bottomRightDp: Float, bottomLeftDp: Float) {
        easyViewFacadeImpl.updateRadius(topLeftDp, topRightDp, bottomRightDp, bottomLeftDp)
    }

    override fun updateLeftRadius(dp: Float) {
        easyViewFacadeImpl.updateLeftRadius(dp)
    }

    override fun updateTopRadius(dp: Float) {
        easyViewFacadeImpl.updateTopRadius(dp)
    }

    override fun updateRightRadius(dp: Float) {
        easyViewFacadeImpl.updateRightRadius(dp)
    }

    override fun updateBottomRadius(dp: Float) {
        easyViewFacadeImpl.updateBottomRadius(dp)
    }

    override fun updateTopLeftRadius(dp: Float) {
        easyViewFacadeImpl.updateTopLeftRadius(dp)
    }

    override fun updateTopRightRadius(dp: Float) {
        easyViewFacadeImpl.updateTopRightRadius(dp)
    }

    override fun updateBottomRightRadius(dp: Float) {
        easyViewFacadeImpl.updateBottomRightRadius(dp)
    }

    override fun updateBottomLeftRadius(dp: Float) {
        easyViewFacadeImpl.updateBottomLeftRadius(dp)
    }

    override fun updateStrokeWidth(dp: Float) {
        easyViewFacadeImpl.updateStrokeWidth(dp)
    }

    override fun updateStrokeColor(color: Int) {
        easyViewFacadeImpl.updateStrokeColor(color)
    }

    /**
     * Color.parseColor raises IllegalArgumentException for an unreadable string, so the helper
     * only ever receives a parsed int.
     */
    override fun updateStrokeColor(argb: String) {
        easyViewFacadeImpl.updateStrokeColor(Color.parseColor(argb))
    }

    override fun updateStrokeWidthColor(widthDp: Float, color: Int) {
        easyViewFacadeImpl.updateStrokeWidthColor(widthDp, color)
    }
}
