/*
 * Keeps corner radii and stroke width in pixels, scaled from dp by the density read in init, and
 * rebuilds one rounded-rect Path after every size, radius or width change. preDraw saves and
 * clips, onDraw restores and strokes the same path, so the two must be called as a pair; init must
 * come before any update call, since they all touch view.
 */
package com.evrario.lib.sfdesign.styles.roundrect.facade

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Clips a view to a rectangle with rounded corners and draws an optional stroke along its edge.
 * Radii and stroke width are given in dp; corners go top-left, top-right, bottom-right,
 * bottom-left.
 */
class SFUIFacadeImpl : SFUIBaseRRFacade() {

    private lateinit var view: View
    private var density = 1f
    /**
     * Eight slots, an x and y radius per corner; corner index i fills slots 2i and 2i+1, so
     * bottom-right (2) sets slots 4 and 5.
     */
    private val radii = FloatArray(8)
    private val clipPath = Path()
    private val rect = RectF()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var strokeWidthPx = 0f

    override fun init(context: Context, view: View, attrSet: AttributeSet?) {
        this.view = view
        this.density = context.resources.displayMetrics.density
        // Clears the will-not-draw flag so the view's own onDraw runs; layouts set that flag by
        // default and would skip it.
        view.setWillNotDraw(false)
    }

    override fun onSizeChanged(width: Int, height: Int) {
        rebuildPath(width, height)
    }

    override fun preDraw(canvas: Canvas) {
        canvas.save()
        // With every radius zero no clip is applied, but save still runs so the restore in onDraw
        // stays balanced.
        if (radii.any { it > 0f }) canvas.clipPath(clipPath)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.restore()
        if (strokeWidthPx > 0f) {
            strokePaint.strokeWidth = strokeWidthPx
            canvas.drawPath(clipPath, strokePaint)
        }
    }

    override fun updateRadius(dp: Float) = updateRadius(dp, dp, dp, dp)

    override fun updateTopRadius(dp: Float) = setCorners(dp, 0, 1)
    override fun updateLeftRadius(dp: Float) = setCorners(dp, 0, 3)
    override fun updateRightRadius(dp: Float) = setCorners(dp, 1, 2)
    override fun updateBottomRadius(dp: Float) = setCorners(dp, 2, 3)
    override fun updateTopLeftRadius(dp: Float) = setCorners(dp, 0)
    override fun updateTopRightRadius(dp: Float) = setCorners(dp, 1)
    override fun updateBottomLeftRadius(dp: Float) = setCorners(dp, 3)
    override fun updateBottomRightRadius(dp: Float) = setCorners(dp, 2)

    override fun updateRadius(topLeftDp: Float, topRightDp: Float, bottomRightDp: Float, bottomLeftDp: Float) {
        setCorners(topLeftDp, 0)
        setCorners(topRightDp, 1)
        setCorners(bottomRightDp, 2)
        setCorners(bottomLeftDp, 3)
    }

    override fun updateStrokeColor(argb: String) = updateStrokeColor(Color.parseColor(argb))

    override fun updateStrokeColor(color: Int) {
        strokePaint.color = color
        view.invalidate()
    }

    override fun updateStrokeWidth(dp: Float) {
        // The width changes the inset, so the path is rebuilt, not only redrawn.
        strokeWidthPx = dp * density
        rebuildPath(view.width, view.height)
    }

    override fun updateStrokeWidthColor(widthDp: Float, color: Int) {
        strokePaint.color = color
        updateStrokeWidth(widthDp)
    }

    private fun setCorners(dp: Float, vararg corners: Int) {
        corners.forEach {
            radii[it * 2] = dp * density
            radii[it * 2 + 1] = dp * density
        }
        rebuildPath(view.width, view.height)
    }

    private fun rebuildPath(width: Int, height: Int) {
        // Inset by half the stroke so the stroke, centred on the path, stays inside the bounds:
        // 2dp at density 3 is 6px wide and inset 3px per side.
        val half = strokeWidthPx / 2
        rect.set(half, half, width - half, height - half)
        clipPath.reset()
        clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        view.invalidate()
    }
}
