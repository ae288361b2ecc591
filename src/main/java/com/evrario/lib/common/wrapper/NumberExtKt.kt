/*
 * Formats any Number through one shared DecimalFormat guarded by a lock, because DecimalFormat is
 * not thread-safe.
 */
package com.evrario.lib.common.wrapper

import java.text.DecimalFormat

val Number.sf: ExtensionWrapper<Number>
    get() = ExtensionWrapper(this)

val decimalFormat = DecimalFormat()
val decimalLock = Any()
fun ExtensionWrapper<out Number>.formatDecimals(pattern: NumberFormatPattern): String {
    synchronized(decimalLock) {
        // The pattern is applied on every call because the shared instance keeps the last caller's
        // pattern.
        decimalFormat.applyPattern(pattern.pattern)
        return decimalFormat.format(origin)
    }
}
