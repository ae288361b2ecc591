/*
 * Arranges child views in a grid of numbersPerLine columns, with gaps and a compact flag read from
 * XML attributes or set through the setters, each of which calls requestLayout. onMeasure gives
 * every child an exact cell width and, for wrap_content height, sums the rows using the first
 * child's height. onLayout places child i at row i / numbersPerLine and column i % numbersPerLine;
 * compact mode centers the grid horizontally.
 */
package com.evrario.lib_ui_view_menulayout

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup

class MenuLayout
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var unitHeight:Int = 0
    private var unitWidth:Int = 0
    private var numbersPerLine: Int = 3
    private var deviderHorizontal: Float = 0f
    private var deviderVertical: Float = 0f
    private var isCompact: Boolean = false

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MenuLayout)
        numbersPerLine = typedArray.getInt(R.styleable.MenuLayout_numberperline, 3)
        deviderHorizontal = typedArray.getDimension(R.styleable.MenuLayout_deviderWidthHorizontal, 0f)
        deviderVertical = typedArray.getDimension(R.styleable.MenuLayout_deviderWidthVertical, 0f)
        isCompact = typedArray.getBoolean(R.styleable.MenuLayout_isCompact, false)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Example: widthSize 340, padding 10 on each side, three columns, gap 10 gives (340 - 20 -
        // 20) / 3 = 100 px per cell. Compact mode uses the first child's width only when it is an
        // explicit size, because MATCH_PARENT and WRAP_CONTENT are negative.
        val width = if (isCompact && childCount > 0 && getChildAt(0).layoutParams.width >= 0) {
            getChildAt(0).layoutParams.width
        } else {
            ((widthSize - paddingLeft - paddingRight - deviderHorizontal * (numbersPerLine - 1)) / numbersPerLine).toInt()
        }
        measureChildren(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            heightMeasureSpec
        )

        if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            if (childCount > 0) {
                // Ceiling division: 7 children in 3 columns gives (7 + 2) / 3 = 3 rows.
                val row = (childCount + numbersPerLine - 1) / numbersPerLine
                // Every row is assumed to be as tall as the first child's measured height.
                setMeasuredDimension(widthSize, (row * getChildAt(0).measuredHeight + (row - 1) * deviderVertical + paddingTop + paddingBottom).toInt())
            } else {
                setMeasuredDimension(widthSize, paddingTop + paddingBottom)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    // Passes 0 as padding, so only the cell-width spec bounds the child. With that EXACTLY spec,
    // MATCH_PARENT gets exactly the cell width, WRAP_CONTENT gets at most that width, and an
    // explicit width keeps its own value.
    override fun measureChild(
        child: View,
        parentWidthMeasureSpec: Int,
        parentHeightMeasureSpec: Int
    ) {
        Log.e("menulayout", "measurechild")
        val lp = child.layoutParams
        child.measure(
            ViewGroup.getChildMeasureSpec(
                parentWidthMeasureSpec,
                0,
                lp.width
            ),
            ViewGroup.getChildMeasureSpec(
                parentHeightMeasureSpec,
                0,
                lp.height
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        Log.e("menulayout", "onlayout")
        val childCount = childCount
        if(childCount > 0) {
            // Every child is laid out with this unit width and the first child's measured height,
            // whatever its own measured size.
            unitWidth = if (isCompact) getChildAt(0).measuredWidth else ((measuredWidth - paddingLeft - paddingRight - deviderHorizontal * (numbersPerLine - 1)) / numbersPerLine).toInt()
            unitHeight = getChildAt(0).measuredHeight
        }
        for (i in 0 until childCount) {
            // integer division: index of the row this child belongs to
            val top = (paddingTop + i / numbersPerLine * (unitHeight + deviderVertical)).toInt()

            // Compact example: measuredWidth 400, three 80 px cells, gap 10 gives a margin of (400
            // - 240 - 20) / 2 = 70, so the columns start at 70, 160 and 250. Padding is ignored in
            // this case.
            val left =
                if(isCompact) ((measuredWidth - numbersPerLine * unitWidth - (numbersPerLine - 1) * deviderHorizontal) / 2 + (i % numbersPerLine) * (unitWidth + deviderHorizontal)).toInt()
                else (paddingLeft + (i % numbersPerLine) * (unitWidth + deviderHorizontal)).toInt()
            getChildAt(i).layout(left, top, left + unitWidth, top + unitHeight)
        }
    }

    // The value must be positive, because onMeasure and onLayout divide by it.
    fun setNumberPerLine(number: Int) {
        Log.e("menulayout", "setNumberPerLine")
        numbersPerLine = number
        requestLayout()
    }

    fun setDeviderHorizontal(px: Float) {
        deviderHorizontal = px
        requestLayout()
    }

    fun setDeviderVertical(px: Float) {
        deviderVertical = px
        requestLayout()
    }

    fun setIsCompact(iscompact: Boolean) {
        isCompact = iscompact
        requestLayout()
    }
}
