/*
 * Draws a horizontal scroll indicator: a rounded background bar across the whole view, with a
 * rounded thumb on top whose width share is ratio and whose position is progress. bindRecyclerView
 * links a RecyclerView so that scrolling updates progress and layout changes recompute ratio. Each
 * setter calls invalidate, so onDraw repaints with the new values. Colours start from theme
 * attributes, can be overridden by XML attributes, and can be changed later. onDraw depends on the
 * width and rectangle stored in onSizeChanged.
 */
package com.evrario.lib.sfdesign.styles.grid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evrario.lib.sfdesign.styles.R
import com.evrario.lib.sfdesign.styles.getColor
import com.evrario.lib.sfdesign.styles.sfd

@Suppress("UNUSED")
class GridIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBgRect = RectF()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mBgColor: Int =
        context.theme.sfd.getColor(R.attr.lib_sfd_color_bg_page)
    private var mIndicatorColor: Int =
        context.theme.sfd.getColor(R.attr.lib_sfd_color_brand_normal)
    private var mRadius: Float = 0f
    private var mRect: RectF = RectF()
    private var viewWidth: Int = 0

    /**
     * Fraction of the scrollable distance already travelled, from 0 at the start to 1 at the end.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Thumb width as a fraction of the view width.
     */
    var ratio: Float = .5f
        set(value) {
            field = value
            invalidate()
        }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.GridIndicator)
        mBgColor =
            attributes.getColor(R.styleable.GridIndicator_lib_sfd_grid_indicator_bg_color, mBgColor)
        mIndicatorColor =
            attributes.getColor(
                R.styleable.GridIndicator_lib_sfd_grid_indicator_color,
                mIndicatorColor
            )
        attributes.recycle()
        mBgPaint.color = mBgColor
        mBgPaint.style = Paint.Style.FILL
        mPaint.color = mIndicatorColor
        mPaint.style = Paint.Style.FILL
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        mBgRect.set(0f, 0f, w.toFloat(), h.toFloat())
        // Half the height gives fully rounded ends on both bars.
        mRadius = h / 2f
    }

    fun setBgColor(color: Int) {
        mBgPaint.color = color
        invalidate()
    }

    fun setIndicatorColor(color: Int) {
        mPaint.color = color
        invalidate()
    }

    fun bindRecyclerView(recyclerView: RecyclerView) {
        changeRatio(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val offset = recyclerView.computeHorizontalScrollOffset()
                val range = recyclerView.computeHorizontalScrollRange()
                val extent = recyclerView.computeHorizontalScrollExtent()
                // Offset 300, range 1000 and extent 400 give 300 / 600 = 0.5; content that fits
                // without scrolling yields 0.
                progress = if (range > extent) offset * 1f / (range - extent) else 0f
            }
        })
        // Range and extent change when items or sizes change, so ratio is recomputed after each
        // layout.
        recyclerView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            changeRatio(recyclerView)
        }
    }

    private fun changeRatio(recyclerView: RecyclerView) {
        val range = recyclerView.computeHorizontalScrollRange()
        val extent = recyclerView.computeHorizontalScrollExtent()
        // The visible share of the content, for example extent 400 over range 1000 gives 0.4.
        ratio = extent * 1f / range
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRoundRect(mBgRect, mRadius, mRadius, mBgPaint)
        // The thumb travels over the width it leaves free: viewWidth 200, ratio 0.25 and progress
        // 0.5 give startX 75 and endX 125.
        val startX = ((viewWidth * (1 - ratio)) * progress) + mBgRect.left
        val endX = startX + (viewWidth * ratio)
        mRect.set(startX, mBgRect.top, endX, mBgRect.bottom)
        canvas?.drawRoundRect(mRect, mRadius, mRadius, mPaint)
    }
}
