/*
 * Computes lowercase hex MD5 digests of a string's UTF-8 bytes or of a file's contents. The string
 * form rethrows a missing algorithm as RuntimeException, while the file form returns null for a
 * null, missing or unreadable file.
 */
package com.telrifen.adplayer.utils

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {

    fun getMD5(input: String?): String? {
        if (input == null) return null
        try {
            val md = MessageDigest.getInstance("MD5")
            val digest: ByteArray = md.digest(input.toByteArray())
            return bytesToHex(digest)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("MD5 algorithm not found", e)
        }
    }

    fun getMD5(file: File?): String? {
        if (file == null) return null
        if (!file.exists()) return null
        try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { fis ->
                val buffer = ByteArray(8192) // Buffer size for reading file
                var bytesRead: Int
                while (fis.read(buffer).also { bytesRead = it } != -1) {
                    // Only bytesRead bytes go into the digest, since the last read usually fills
                    // just part of the 8 KB buffer.
                    digest.update(buffer, 0, bytesRead) // Update digest with read bytes
                }
            }
            val md5Bytes = digest.digest() // Get the final digest
            return bytesToHex(md5Bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun bytesToHex(bytes: ByteArray): String {
        // Each byte becomes two lowercase hex digits, so a 16-byte digest yields 32 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
