/*
 * Draws a white 270-degree arc and turns it 10 degrees per frame for as long as setShow(true)
 * holds.
 */
package com.evrario.lib_ui_view_loadingprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A turning arc, shown while a loading dialog is up.
 */
class LoadingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val oval = RectF()
    private var startAngle = 0f
    private var isShow = false

    /**
     * true starts the turning, false stops it.
     */
    fun setShow(show: Boolean) {
        isShow = show
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isShow) return
        // Inset by the full stroke width, so the half of the round-capped stroke beyond the oval
        // stays inside the view.
        val inset = paint.strokeWidth
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(oval, startAngle, 270f, false, paint)
        // Requesting the next frame from onDraw drives the spin: a full turn takes 36 frames, and
        // the modulo keeps the angle in 0..350.
        startAngle = (startAngle + 10f) % 360f
        postInvalidateOnAnimation()
    }
}
