package com.evrario.lib.sfdesign.dialog.htmlspanner

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Spans collected while walking the tags, applied to the builder once the text is complete.
 */
class SpanStack {
    private val spans = ArrayList<Triple<Any, Int, Int>>()

    fun pushSpan(span: Any, start: Int, end: Int) {
        // Empty ranges carry no text to style.
        if (end > start) spans.add(Triple(span, start, end))
    }

    fun applySpans(builder: SpannableStringBuilder) {
        spans.forEach { (span, start, end) -> builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
