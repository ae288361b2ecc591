/*
 * Cleans the HTML into a tag tree with HtmlCleaner, walks it depth-first appending text to one
 * builder, and sets each tag's span over the text its subtree added once that subtree is done.
 * Whitespace runs collapse to one space, br and block tags add newlines, and trailing newlines are
 * trimmed at the end.
 */
package com.evrario.lib.nxdesign.dialog.htmlspanner

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import org.htmlcleaner.ContentNode
import org.htmlcleaner.HtmlCleaner
import org.htmlcleaner.TagNode

/**
 * Turns the HTML of a dialog's title or message into styled text: b/strong, i/em, u, s/strike,
 * a href, font color, br, and p/div/li as line breaks. Other tags keep only their text.
 */
class HtmlSpanner {

    private val cleaner = HtmlCleaner().apply {
        properties.isOmitComments = true
    }

    fun fromHtml(html: String): Spannable {
        val builder = SpannableStringBuilder()
        handleContent(builder, cleaner.clean(html))
        // Trailing line breaks of the last block are dropped.
        while (builder.isNotEmpty() && builder[builder.length - 1] == '\n') {
            builder.delete(builder.length - 1, builder.length)
        }
        return builder
    }

    /**
     * start is taken before the children are appended, so start..end is exactly this subtree's
     * text and nested tags get nested spans: <b>x<i>y</i></b> gives italic over y and bold over
     * xy.
     */
    private fun handleContent(builder: SpannableStringBuilder, node: TagNode) {
        val start = builder.length
        if (node.name == "br") {
            builder.append('\n')
            return
        }
        for (child in node.allChildren) {
            when (child) {
                is ContentNode -> builder.append(child.content.replace(Regex("\\s+"), " "))
                is TagNode -> handleContent(builder, child)
            }
        }
        val end = builder.length
        val span: Any? = when (node.name) {
            "b", "strong" -> StyleSpan(Typeface.BOLD)
            "i", "em" -> StyleSpan(Typeface.ITALIC)
            "u" -> UnderlineSpan()
            "s", "strike", "del" -> StrikethroughSpan()
            "a" -> node.getAttributeByName("href")?.let { URLSpan(it) }
            "font" -> node.getAttributeByName("color")?.let { parseColor(it) }?.let { ForegroundColorSpan(it) }
            else -> null
        }
        // An empty tag such as <b></b> has end equal to start and gets no span.
        if (span != null && end > start) {
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // No break is added when the text already ends in one, so <div><p>a</p></div> yields a
        // single newline, and none is added while the builder is empty.
        if (node.name in BLOCK_TAGS && builder.isNotEmpty() && builder[builder.length - 1] != '\n') {
            builder.append('\n')
        }
    }

    /**
     * Bad colour strings give null, leaving the font text uncoloured instead of throwing.
     */
    private fun parseColor(color: String): Int? = try {
        Color.parseColor(color.trim())
    } catch (e: IllegalArgumentException) {
        null
    }

    companion object {
        private val BLOCK_TAGS = setOf("p", "div", "li", "h1", "h2", "h3", "h4", "h5", "h6")
    }
}
