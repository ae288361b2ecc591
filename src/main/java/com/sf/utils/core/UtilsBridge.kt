/*
 * Gives Java callers a single static entry point, via @JvmStatic, to the hex, Base64 and file
 * helpers in ConvertUtils, EncodeUtils and FileUtils. Most methods pass their arguments straight
 * through. Two add their own logic: hexString2Bytes turns a null input or a null result into an
 * empty array, and isSpace does its whitespace check locally.
 */
package com.sf.utils.core

import java.io.File
import java.io.InputStream

object UtilsBridge {

    @JvmStatic
    fun bytes2HexString(bytes: ByteArray?): String {
        return ConvertUtils.bytes2HexString(bytes)
    }

    @JvmStatic
    fun hexString2Bytes(hexString: String?): ByteArray {
        // The elvis return exits early with an empty array for null input. A null result from
        // ConvertUtils also becomes an empty array, so callers never receive null.
        return ConvertUtils.hexString2Bytes(hexString ?: return ByteArray(0)) ?: ByteArray(0)
    }

    @JvmStatic
    fun base64Encode(input: ByteArray?): ByteArray {
        return EncodeUtils.base64Encode(input)
    }

    @JvmStatic
    fun base64Decode(input: ByteArray?): ByteArray {
        return EncodeUtils.base64Decode(input)
    }

    @JvmStatic
    fun writeFileFromIS(filePath: String?, inputStream: InputStream?): Boolean {
        return FileUtils.writeFileFromIS(filePath, inputStream)
    }

    @JvmStatic
    fun isFileExists(file: File?): Boolean {
        return FileUtils.isFileExists(file)
    }

    @JvmStatic
    fun getFileByPath(filePath: String?): File? {
        return FileUtils.getFileByPath(filePath)
    }

    @JvmStatic
    fun createOrExistsDir(file: File?): Boolean {
        return FileUtils.createOrExistsDir(file)
    }

    @JvmStatic
    fun createOrExistsFile(file: File?): Boolean {
        return FileUtils.createOrExistsFile(file)
    }

    /**
     * True for null, empty, or all-whitespace strings. For example, " \t" gives true, while " a"
     * gives false at index 1.
     */
    @JvmStatic
    fun isSpace(s: String?): Boolean {
        if (s == null) return true
        var i = 0
        val len = s.length
        while (i < len) {
            // Character.isWhitespace follows Java's definition, which excludes non-breaking space,
            // so a string of only U+00A0 returns false.
            if (!Character.isWhitespace(s[i])) {
                return false
            }
            ++i
        }
        return true
    }

}
