/*
 * A RecyclerView whose corner radii and stroke are handled by its own SFUIFacadeImpl. The view
 * hands itself and its XML attributes to the facade at construction. Every RoundRectViewExpose
 * setter is then forwarded unchanged, so all radius and stroke state lives in the facade rather
 * than here. The facade is fed in a fixed order: init once, onSizeChanged with each new size, then
 * preDraw and onDraw around every draw pass.
 */
package com.evrario.lib.sfdesign.styles.roundrect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.evrario.lib.sfdesign.styles.roundrect.facade.SFUIFacadeImpl

/**
 * 支持圆角的RecyclerView
 */
class RoundRectRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr), RoundRectViewExpose {
    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this instance already
     * exists when the init block below uses it.
     */
    private val easyViewFacadeImpl = SFUIFacadeImpl()

    init {
        // attrs is null when the view is created from code, since the constructor defaults it.
        easyViewFacadeImpl.init(context, this, attrs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The superclass runs first, so RecyclerView's own size handling is finished before the
        // facade gets the new width and height in pixels.
        super.onSizeChanged(w, h, oldw, oldh)
        easyViewFacadeImpl.onSizeChanged(w, h)
    }

    override fun draw(canvas: Canvas) {
        // preDraw sees the canvas before super.draw paints the background, items and item
        // decorations. onDraw sees it afterwards, so anything onDraw paints sits above all of
        // them.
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
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". It throws
        // IllegalArgumentException for a string it cannot parse, and then the facade is never
        // called.
        easyViewFacadeImpl.updateStrokeColor(Color.parseColor(argb))
    }

    override fun updateStrokeWidthColor(widthDp: Float, color: Int) {
        easyViewFacadeImpl.updateStrokeWidthColor(widthDp, color)
    }
}
