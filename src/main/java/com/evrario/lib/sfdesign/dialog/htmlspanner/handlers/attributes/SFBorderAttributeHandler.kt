/*
 * Adds a list-item marker span over a node's text range before the wrapped style handler runs. A
 * node whose parent is `ol` gets a numbered marker, one whose parent is `ul` gets an unnumbered
 * marker, and other nodes get no marker.
 */
package com.evrario.lib.sfdesign.dialog.htmlspanner.handlers.attributes

import android.text.SpannableStringBuilder
import com.evrario.lib.sfdesign.dialog.htmlspanner.SpanStack
import com.evrario.lib.sfdesign.dialog.htmlspanner.handlers.StyledTextHandler
import com.evrario.lib.sfdesign.dialog.htmlspanner.spans.ListItemSpan
import com.evrario.lib.sfdesign.dialog.htmlspanner.style.Style
import org.htmlcleaner.TagNode

class SFBorderAttributeHandler(val handler: StyledTextHandler) : WrappingStyleHandler(handler) {

    /**
     * Gives a 1-based position counting only `li` siblings that come before the node, so for
     * children li, p, li the second li returns 2. Returns -1 when the node has no parent or is not
     * found among the parent's children.
     */
    private fun getMyIndex(node: TagNode): Int {
        val parentNode = node.parent ?: return -1

        var index = 1
        for (childNode in parentNode.children) {
            if (node === childNode) {
                return index
            }
            if (childNode != null && "li".equals(childNode.name)) {
                index++
            }
        }
        return -1
    }

    private fun getParentName(node: TagNode): String? {
        return node.parent?.name
    }

    override fun handleTagNode(node: TagNode, builder: SpannableStringBuilder, start: Int, end: Int, useStyle: Style, spanStack: SpanStack) {
        if ("ol".equals(getParentName(node))) {
            spanStack.pushSpan(ListItemSpan(getMyIndex(node)), start, end)
        } else if ("ul".equals(getParentName(node))) {
            spanStack.pushSpan(ListItemSpan(), start, end)
        }
        super.handleTagNode(node, builder, start, end, useStyle, spanStack)
    }

}
