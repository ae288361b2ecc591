/*
 * Forwards each tag, with the same builder range, style and span stack, to the handler it wraps,
 * so handlers can be chained; an overriding handler can push spans before calling super.
 */
package com.evrario.lib.sfdesign.dialog.htmlspanner.handlers.attributes

import android.text.SpannableStringBuilder
import com.evrario.lib.sfdesign.dialog.htmlspanner.SpanStack
import com.evrario.lib.sfdesign.dialog.htmlspanner.handlers.StyledTextHandler
import com.evrario.lib.sfdesign.dialog.htmlspanner.style.Style
import org.htmlcleaner.TagNode

/**
 * Adds its own spans, then hands the tag on to the wrapped handler.
 */
open class WrappingStyleHandler(private val wrappedHandler: StyledTextHandler) : StyledTextHandler() {
    /**
     * start and end pass through unchanged, so the wrapped handler styles exactly the same text.
     */
    override fun handleTagNode(node: TagNode, builder: SpannableStringBuilder, start: Int, end: Int, useStyle: Style, spanStack: SpanStack) {
        wrappedHandler.handleTagNode(node, builder, start, end, useStyle, spanStack)
    }
}
