/*
 * Limits how many characters can be in the field, keeping as much of an insertion as fits.
 * Returning null accepts the input unchanged, an empty string rejects it, and a subsequence keeps
 * only the part that fits.
 */
package com.solrodor.base.unifiedlogin.widget

import android.text.InputFilter
import android.text.Spanned

class NumberInputFilter @JvmOverloads constructor(private val maxLength: Int = Int.MAX_VALUE) : InputFilter {
    private val numberCharArray =
        listOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9').toCharArray()

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source.isNullOrEmpty()) {
            return source
        }
        // Room left after removing the replaced range. Example: maxLength 11, dest length 9 and no
        // replaced characters leave 2. Pasting "12345" then keeps "12".
        val validNumberLength = maxLength - (dest!!.length - (dend - dstart))
        if (validNumberLength <= 0) {
            return ""
        }
        if (validNumberLength >= end - start) {
            // Full accept the inputting
            return null
        }
        var keepEnd = start + validNumberLength
        // Stepping back over a high surrogate avoids keeping half of a surrogate pair; if nothing
        // is left, the input is rejected.
        if (source[keepEnd - 1].isHighSurrogate()) {
            keepEnd--
            if (keepEnd == start) {
                return ""
            }
        }
        return source.subSequence(start, keepEnd)
    }

    private fun Char.isValid() = numberCharArray.contains(this)
}
