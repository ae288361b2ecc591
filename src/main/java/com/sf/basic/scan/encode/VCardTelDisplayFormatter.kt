/*
 * Formats a telephone value for display by passing it through Android's
 * PhoneNumberUtils.formatNumber and then prefixing labels taken from the metadata list entry at
 * the same index. format picks that entry, and formatMetadata writes the values of each non-empty
 * set in the map, comma-joined, then one space, then the number.
 */
package com.sf.basic.scan.encode

import android.telephony.PhoneNumberUtils

/**
 * 标准格式：
 * [ tag [ ;param-type=value​] [ ;param-attr-name=value​] [ ;...] ] :param-value​ [; param-attr-value] [;...]​
 *
 * 根据标准：当前TEL标签值中，可同时携带多重Type​、Attribute​。Type​、Attribute​类型值在vcard 2.1及vcard3.0中定义。
 *
 */
public class VCardTelDisplayFormatter(private val metadataForIndex: List<Map<String, Set<String>>>? = null) : Formatter {
    override fun format(value: CharSequence, index: Int): CharSequence {
        val formatNumber: CharSequence = PhoneNumberUtils.formatNumber(value.toString())
        val meta: Map<String, Set<String>>? =
            if (metadataForIndex != null && metadataForIndex.size > index) metadataForIndex[index] else null
        return formatMetadata(formatNumber, meta)
    }

    private fun formatMetadata(value: CharSequence, metadata: Map<String, Set<String>>?): CharSequence {
        if (metadata != null && metadata.isNotEmpty()) {
            val strBuilder = StringBuilder()
            val metaMap = metadata.entries
            for (entry in metaMap) {
                val set = entry.value
                // Empty sets are skipped before next() is called, so the iterator is never read
                // while empty.
                if (set == null || set.isEmpty()) {
                    continue
                }
                val setItr: Iterator<String> = set.iterator()
                strBuilder.append(setItr.next())
                while (setItr.hasNext()) {
                    strBuilder.append(',').append(setItr.next())
                }
            }
            // The space is added only if some label was written; for example {TYPE=[CELL, VOICE]}
            // gives "CELL,VOICE " followed by the number.
            if (strBuilder.length > 0) {
                strBuilder.append(' ')
            }
            strBuilder.append(value)
            return strBuilder
        }
        return value
    }
}
