/*
 * A plain View that draws a rounded background through a private SFUIFacadeImpl. It also accepts
 * defStyleRes and passes it to the four-argument View constructor; the facade itself receives only
 * attrs. Radius and stroke setters are forwarded unchanged to the facade. The size is passed on
 * whenever it changes, and every draw pass is bracketed by preDraw and onDraw.
 */
package com.evrario.lib.sfdesign.styles.roundrect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import com.evrario.lib.sfdesign.styles.roundrect.facade.SFUIFacadeImpl

/**
 * 伪系统圆角背景控件
 */
class RoundRectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes), RoundRectViewExpose {

    /**
     * The facade holds all radius and stroke values for this view, and the view keeps no copy of
     * them.
     */
    private val easyViewFacadeImpl = SFUIFacadeImpl()

    init {
        // With no XML, attrs stays null, as the constructor defaults it.
        easyViewFacadeImpl.init(context, this, attrs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The facade is sent the new width and height in pixels on every size change.
        easyViewFacadeImpl.onSizeChanged(w, h)
    }

    override fun draw(canvas: Canvas) {
        // preDraw runs before super.draw paints the background, and onDraw runs after it, so the
        // facade can act before and after the view's own drawing.
        easyViewFacadeImpl.preDraw(canvas)
        super.draw(canvas)
        easyViewFacadeImpl.onDraw(canvas)
    }

    override fun updateRadius(dp: Float) {
        easyViewFacadeImpl.updateRadius(dp)
    }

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

    override fun updateStrokeColor(argb: String) {
        // Strings like "#AARRGGBB" are turned into a colour int by Color.parseColor; an invalid
        // string throws IllegalArgumentException.
        easyViewFacadeImpl.updateStrokeColor(Color.parseColor(argb))
    }

    override fun updateStrokeWidthColor(widthDp: Float, color: Int) {
        easyViewFacadeImpl.updateStrokeWidthColor(widthDp, color)
    }
}
