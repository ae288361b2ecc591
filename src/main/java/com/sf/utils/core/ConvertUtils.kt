/*
 * Converts between byte arrays and upper-case hexadecimal text, two characters per byte, high
 * nibble first.
 */
package com.sf.utils.core

/**
 * 字节与十六进制串互转
 */
object ConvertUtils {

    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    @JvmStatic
    fun bytes2HexString(bytes: ByteArray?): String {
        if (bytes == null) return ""
        val ret = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // Masking with 0xFF maps signed bytes to 0..255, so byte -1 becomes 255 and prints as
            // FF.
            val v = bytes[i].toInt() and 0xFF
            ret[i * 2] = HEX_DIGITS[v ushr 4]
            ret[i * 2 + 1] = HEX_DIGITS[v and 0x0F]
        }
        return String(ret)
    }

    /**
     * 奇数长度时前面补 0；含非十六进制字符时返回 null
     */
    @JvmStatic
    fun hexString2Bytes(hexString: String): ByteArray? {
        var hex = hexString
        if (UtilsBridge.isSpace(hex)) return ByteArray(0)
        // An odd-length input gets a leading zero: "ABC" becomes "0ABC" and decodes to {0x0A,
        // 0xBC}. Any non-hex pair ends the loop with null.
        if (hex.length % 2 != 0) hex = "0$hex"
        val ret = ByteArray(hex.length / 2)
        for (i in ret.indices) {
            val hi = Character.digit(hex[i * 2], 16)
            val lo = Character.digit(hex[i * 2 + 1], 16)
            if (hi < 0 || lo < 0) return null
            ret[i] = ((hi shl 4) or lo).toByte()
        }
        return ret
    }
}
