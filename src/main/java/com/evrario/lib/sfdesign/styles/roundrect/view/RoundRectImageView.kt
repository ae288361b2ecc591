/*
 * An AppCompatImageView whose rounded-corner and stroke settings all live in a private
 * SFUIFacadeImpl helper; each update call here forwards its arguments unchanged. The helper is set
 * up in the init block with this view and its attributes, is told each new width and height, and
 * gets the canvas immediately before and after the image is drawn.
 */
package com.evrario.lib.sfdesign.styles.roundrect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.evrario.lib.sfdesign.styles.roundrect.facade.SFUIFacadeImpl

class RoundRectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), RoundRectViewExpose {

    private val easyViewFacadeImpl = SFUIFacadeImpl()

    init {
        // When the view is built in code with only a Context, attrs is null here.
        easyViewFacadeImpl.init(context, this, attrs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        easyViewFacadeImpl.onSizeChanged(w, h)
    }

    /**
     * super.draw paints the background and the image itself, so preDraw works on the canvas before
     * the image appears and onDraw paints over it afterwards.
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
     * The order is top-left, top-right, bottom-right, bottom-left, going clockwise.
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
     * A string such as "#FF0000" becomes an int before reaching the helper; Color.parseColor
     * throws if the string cannot be parsed.
     */
    override fun updateStrokeColor(argb: String) {
        easyViewFacadeImpl.updateStrokeColor(Color.parseColor(argb))
    }

    /**
     * Sets width and colour in one call instead of two separate updates.
     */
    override fun updateStrokeWidthColor(widthDp: Float, color: Int) {
        easyViewFacadeImpl.updateStrokeWidthColor(widthDp, color)
    }
}
