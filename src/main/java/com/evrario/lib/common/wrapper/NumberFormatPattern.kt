/*
 * Holds a DecimalFormat pattern string: Decimal builds one from a length, and Custom passes one
 * through.
 */
package com.evrario.lib.common.wrapper

sealed class NumberFormatPattern(internal val pattern: String) {
    /**
     * Length 0 gives "#", which rounds to a whole number; any other length gives a pattern that
     * starts with "0.".
     */
    class Decimal(length: Int = 2) : NumberFormatPattern(if (length == 0) "#" else "0." + (length - 1).sf.fold("") { acc, _ -> acc + "0" })
    class Custom(pattern: String) : NumberFormatPattern(pattern)
}
