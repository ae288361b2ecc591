/*
 * Turns a byte array into uppercase hex text, two characters per byte, high nibble first, by
 * looking each nibble up in hexDigits.
 */
package com.evrario.lib.common.wrapper

val hexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'A', 'B', 'C', 'D', 'E', 'F'
)

val ByteArray.sf
    get() = ExtensionWrapper(this)

/**
 * 转换为大写十六进制字符串，空数组返回null
 */
fun ExtensionWrapper<out ByteArray>.toHexString(): String? {
    if (origin.isEmpty()) return null
    val len = origin.size
    // Two characters per byte, so 3 bytes give 6 characters.
    val out = CharArray(len shl 1)
    var i = 0
    var j = 0
    while (i < len) {
        // Byte 0xAB becomes Int 0xFFFFFFAB; ushr(4) and the 0xF mask leave 10, giving 'A', and the
        // next line's mask leaves 11, giving 'B'.
        out[j++] = hexDigits[0xF and (origin[i].toInt().ushr(4))]
        out[j++] = hexDigits[0xF and origin[i].toInt()]
        i++
    }
    return String(out)
}
