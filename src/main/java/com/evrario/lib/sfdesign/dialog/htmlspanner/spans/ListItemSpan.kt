package com.evrario.lib.sfdesign.dialog.htmlspanner.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * List item margin: "number." for ordered lists, a bullet when number is -1.
 */
class ListItemSpan(private val number: Int = -1) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 40

    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
                                   text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?) {
        // Only the first line of the item gets the marker.
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        c.drawText(if (number != -1) "$number." else "\u2022", x.toFloat() + dir * 10, baseline.toFloat(), p)
    }
}
