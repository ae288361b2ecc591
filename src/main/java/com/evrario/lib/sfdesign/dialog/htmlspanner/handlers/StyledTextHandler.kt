package com.evrario.lib.sfdesign.dialog.htmlspanner.handlers

import android.text.SpannableStringBuilder
import com.evrario.lib.sfdesign.dialog.htmlspanner.SpanStack
import com.evrario.lib.sfdesign.dialog.htmlspanner.style.Style
import org.htmlcleaner.TagNode

/**
 * Handles one tag whose text spans start..end of the builder.
 */
open class StyledTextHandler {
    open fun handleTagNode(node: TagNode, builder: SpannableStringBuilder, start: Int, end: Int, useStyle: Style, spanStack: SpanStack) {}
}
