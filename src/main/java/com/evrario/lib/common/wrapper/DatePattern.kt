/*
 * Date-format pattern strings: three fixed layouts, plus Custom for any caller-supplied pattern.
 */
package com.evrario.lib.common.wrapper

sealed class DatePattern(val pattern:String) {
    object YMDHMS :DatePattern("yyyy/MM/dd HH:mm:ss")
    object YMD:DatePattern("yyyy/MM/dd")
    object HMS:DatePattern("HH:mm:ss")
    class Custom(pattern: String): DatePattern(pattern)
}
