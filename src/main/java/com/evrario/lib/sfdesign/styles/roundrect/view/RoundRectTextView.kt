/*
 * An AppCompatTextView that gives its corner rounding and stroke to a private SFUIFacadeImpl. In
 * the constructor the view passes the facade itself and its attributes. After that, every radius
 * and stroke setter of RoundRectViewExpose goes straight to the facade, and the String colour
 * overload is parsed first. Size changes and each draw pass are also reported to the facade, so it
 * always works from the current bounds.
 */
package com.evrario.lib.sfdesign.styles.roundrect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.evrario.lib.sfdesign.styles.roundrect.facade.SFUIFacadeImpl

/**
 * 支持圆角的TextView
 */
class RoundRectTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr), RoundRectViewExpose {
    /**
     * Each view owns its own facade, so changing the radius on one view never affects another.
     */
    private val easyViewFacadeImpl = SFUIFacadeImpl()

    init {
        // Runs after the field above is set, because Kotlin initializes properties and init blocks
        // in declaration order.
        easyViewFacadeImpl.init(context, this, attrs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only the new width and height in pixels are handed over; the old size is dropped here.
        easyViewFacadeImpl.onSizeChanged(w, h)
    }

    override fun draw(canvas: Canvas) {
        // The order matters. preDraw gets the canvas before the background and text are drawn, and
        // onDraw gets it after, so the facade's output lies on top of the text.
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
        // An unrecognised string makes Color.parseColor throw IllegalArgumentException, and that
        // exception reaches the caller.
        easyViewFacadeImpl.updateStrokeColor(Color.parseColor(argb))
    }

    override fun updateStrokeWidthColor(widthDp: Float, color: Int) {
        easyViewFacadeImpl.updateStrokeWidthColor(widthDp, color)
    }
}
