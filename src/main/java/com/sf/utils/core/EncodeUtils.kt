/*
 * Base64-encodes and decodes byte arrays without line breaks. Null or empty input returns an empty
 * array without reaching android.util.Base64, while malformed input to decode makes that class
 * throw IllegalArgumentException.
 */
package com.sf.utils.core

import android.util.Base64

/**
 * Base64 编解码（不换行）
 */
object EncodeUtils {

    @JvmStatic
    fun base64Encode(input: ByteArray?): ByteArray {
        if (input == null || input.isEmpty()) return ByteArray(0)
        return Base64.encode(input, Base64.NO_WRAP)
    }

    @JvmStatic
    fun base64Decode(input: ByteArray?): ByteArray {
        if (input == null || input.isEmpty()) return ByteArray(0)
        return Base64.decode(input, Base64.NO_WRAP)
    }
}
