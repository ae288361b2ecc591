/*
 * Formats a BigDecimal with the shared decimalFormat, holding decimalLock because applyPattern
 * changes that formatter before format reads it.
 */
package com.evrario.lib.common.wrapper

import java.math.BigDecimal

val BigDecimal.sf: ExtensionWrapper<Number>
    get() = ExtensionWrapper(this)

/**
 * 按照指定的格式化样式对数字进行格式化
 */
fun ExtensionWrapper<out BigDecimal>.formatDecimals(pattern: NumberFormatPattern): String {
    synchronized(decimalLock) {
        decimalFormat.applyPattern(pattern.pattern)
        return decimalFormat.format(origin)
    }
}
