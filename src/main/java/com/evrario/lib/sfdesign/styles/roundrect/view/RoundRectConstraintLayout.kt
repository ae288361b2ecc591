/*
 * An open ConstraintLayout that turns on its own drawing and hands its corner-radius and stroke
 * settings to a private SFUIFacadeImpl helper. Construction runs in declaration order: drawing is
 * enabled first, then the helper is created and initialised with this view and its attributes.
 * After that, the helper follows size changes and is called with the canvas before and after the
 * layout and its children draw.
 */
package com.evrario.lib.sfdesign.styles.roundrect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.evrario.lib.sfdesign.styles.roundrect.facade.SFUIFacadeImpl

open class RoundRectConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RoundRectViewExpose {

    /**
     * Because this override is final, no subclass can replace it, so the call in the init block
     * below always runs this version. That call happens before any subclass fields are
     * initialised.
     */
    final override fun setWillNotDraw(willNotDraw: Boolean) {
        super.setWillNotDraw(willNotDraw)
    }

    init {
        // ViewGroups skip draw() by default; the facade needs it to paint the shape
        setWillNotDraw(false)
    }

    /**
     * Kotlin runs property initialisers and init blocks from top to bottom, so this helper does
     * not exist yet when setWillNotDraw(false) runs above.
     */
    private val easyViewFacadeImpl = SFUIFacadeImpl()

    init {
        easyViewFacadeImpl.init(context, this, attrs)
    }

    /**
     * For a ViewGroup, super.draw also draws the children, so preDraw acts before any child is
     * drawn and onDraw acts after all of them.
     */
    override fun draw(canvas: Canvas) {
        easyViewFacadeImpl.preDraw(canvas)
        super.draw(canvas)
        easyViewFacadeImpl.onDraw(canvas)
    }

    /**
     * The super call comes first, so ConstraintLayout's own size handling is done before the
     * helper is given the new width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        easyViewFacadeImpl.onSizeChanged(w, h)
    }

    override fun updateRadius(dp: Float) {
        easyViewFacadeImpl.updateRadius(dp)
    }

    /**
     * The four radii are passed clockwise, starting from the top-left corner.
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
     * An unparsable string makes Color.parseColor throw, and the helper's stroke colour is left
     * unchanged.
     */
    override fun updateStrokeColor(argb: String) {
        easyViewFacadeImpl.updateStrokeColor(Color.parseColor(argb))
    }

    override fun updateStrokeWidthColor(widthDp: Float, color: Int) {
        easyViewFacadeImpl.updateStrokeWidthColor(widthDp, color)
    }
}
